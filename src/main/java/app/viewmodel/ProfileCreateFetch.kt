/*
 * Saves a prepared profile request through the user repository. On success it stores the returned
 * points and profile in the session store before publishing the profile. Progress goes to the view
 * model's statusHolder as LOADING, then DATA or ERROR.
 */
package app.viewmodel

import app.state.LoadState
import com.c2d.lattsaung.model.data.ItemProfileRequest

class ProfileCreateFetch(
    private val viewModel: ProfileViewModel,
    private val request: ItemProfileRequest
) {
    suspend fun fetch() {
        // LOADING is posted before the try, so it is reported even if the call fails at once.
        viewModel.statusHolder.value.postValue(LoadState.LOADING)
        try {
            val response = viewModel.userRepo.value.saveProfile(request)
            if (response.isSuccessful()) {
                val data = response.body
                if (data?.status == "success") {
                    // A success status with a null result throws here, and the catch below turns
                    // that into ERROR.
                    val result = data.result!!
                    val preferences = viewModel.preferences
                    // Missing points are stored as 0 under the user_point key.
                    preferences.putInt(result.points?.toInt() ?: 0, "user_point")
                    preferences.saveProfile(result)
                    viewModel.categoriesHolder.value.postValue(result)
                    viewModel.statusHolder.value.postValue(LoadState.DATA)
                } else {
                    viewModel.statusHolder.value.postValue(LoadState.ERROR)
                }
            } else {
                viewModel.statusHolder.value.postValue(LoadState.ERROR)
            }
        } catch (_: Exception) {
            viewModel.statusHolder.value.postValue(LoadState.ERROR)
        }
    }
}
