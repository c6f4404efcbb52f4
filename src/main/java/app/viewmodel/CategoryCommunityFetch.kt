package app.viewmodel

import app.state.LoadState

class CategoryCommunityFetch(
    private val viewModel: CommunityViewModel,
    private val categoryId: String
) {
    /**
     * Every outcome except a "success" response with a non-empty result ends in ERROR. This
     * includes a null body, an empty result and any thrown exception.
     */
    suspend fun fetch() {
        try {
            viewModel.loadingState.value = LoadState.LOADING
            val response = viewModel.communityRepo.value.fetchCommunity(categoryId)
            if (response.isSuccessful()) {
                val data = response.body
                if (data?.status == "success" && data.result.isNotEmpty()) {
                    // The copied list is stored before DATA is set, so observers reacting to DATA
                    // read the new items.
                    viewModel.emptyStateLazy.value.value = ArrayList(data.result)
                    viewModel.loadingState.value = LoadState.DATA
                } else {
                    viewModel.loadingState.value = LoadState.ERROR
                }
            } else {
                viewModel.loadingState.value = LoadState.ERROR
            }
        } catch (_: Exception) {
            viewModel.loadingState.value = LoadState.ERROR
        }
    }
}
