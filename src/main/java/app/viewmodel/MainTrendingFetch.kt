package app.viewmodel

import app.state.LoadState

class MainTrendingFetch(
    private val viewModel: ContentViewModel
) {
    /**
     * Drives the feed load state. Any failure, empty result or thrown exception leaves it at
     * ERROR.
     */
    suspend fun fetch() {
        try {
            viewModel.getLoadingFeed().value = LoadState.LOADING
            val response = viewModel.latestPostRepo.value.fetchTrending()
            if (response.isSuccessful()) {
                val data = response.body
                if (data?.status == "success" && data.result.isNotEmpty()) {
                    // DATA is set before the copied list is stored into emptyFeedLazy.
                    viewModel.getLoadingFeed().value = LoadState.DATA
                    viewModel.emptyFeedLazy.value.value = ArrayList(data.result)
                } else {
                    viewModel.getLoadingFeed().value = LoadState.ERROR
                }
            } else {
                viewModel.getLoadingFeed().value = LoadState.ERROR
            }
        } catch (_: Exception) {
            viewModel.getLoadingFeed().value = LoadState.ERROR
        }
    }
}
