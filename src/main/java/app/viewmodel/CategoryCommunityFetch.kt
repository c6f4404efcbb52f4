/*
 * Loads one category's community list into a CommunityViewModel and reports progress as LOADING,
 * then DATA or ERROR. On success the result is copied into a new ArrayList and posted before DATA,
 * so observers receive the list first.
 */
package app.viewmodel

import app.state.LoadState

class CategoryCommunityFetch(
    private val viewModel: CommunityViewModel,
    private val categoryId: String
) {
    suspend fun fetch() {
        try {
            viewModel.loadingState.postValue(LoadState.LOADING)
            val response = viewModel.communityRepo.value.fetchCommunity(categoryId)
            if (response.isSuccessful()) {
                val data = response.body
                // A null body, a non-success status or an empty result each end in ERROR, so an
                // empty category never reaches DATA.
                if (data?.status == "success" && data.result.isNotEmpty()) {
                    viewModel.emptyStateLazy.value.postValue(ArrayList(data.result))
                    viewModel.loadingState.postValue(LoadState.DATA)
                } else {
                    viewModel.loadingState.postValue(LoadState.ERROR)
                }
            } else {
                viewModel.loadingState.postValue(LoadState.ERROR)
            }
        } catch (_: Exception) {
            viewModel.loadingState.postValue(LoadState.ERROR)
        }
    }
}
