/*
 * Runs one login by secret key against the view model's user repository and writes the outcome
 * into preferences and the view model's LiveData.
 */
package app.viewmodel

import app.state.LoadState

/**
 * Logs in by secret key: the stored profile and points are replaced by the backend's, and the
 * login screen gets the profile (null on failure) and the status.
 */
class ProfileLoginFetch(
    private val viewModel: ProfileViewModel,
    private val secretKey: String
) {
    suspend fun fetch() {
        try {
            val response = viewModel.userRepo.value.login(secretKey)
            val data = response.body
            // Success needs both an HTTP success and a body status of "success". Any other case,
            // or an exception, falls through to the error posts below.
            if (response.isSuccessful() && data?.status == "success") {
                val result = data.result!!
                val preferences = viewModel.preferences
                // The backend's points are converted to an Int, or 0 when absent, and stored under
                // "user_point".
                preferences.putInt(result.points?.toInt() ?: 0, "user_point")
                preferences.saveProfile(result)
                viewModel.trendingHolder.value.postValue(result)
                // postValue is used, so this may run off the main thread.
                viewModel.getCreateStatus().postValue(LoadState.DATA)
                return
            }
        } catch (_: Exception) {
        }
        // Reached only when the success branch did not return.
        viewModel.trendingHolder.value.postValue(null)
        viewModel.getCreateStatus().postValue(LoadState.ERROR)
    }
}
