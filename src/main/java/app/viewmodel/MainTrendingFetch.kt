/*
 * Loads trending posts from the latest-post repository into the content view model's feed holders
 * and reports LOADING, then DATA or ERROR.
 */
package app.viewmodel

import app.state.LoadState

class MainTrendingFetch(
    private val viewModel: ContentViewModel
) {
    suspend fun fetch() {
        try {
            viewModel.getLoadingFeed().postValue(LoadState.LOADING)
            val response = viewModel.latestPostRepo.value.fetchTrending()
            if (response.isSuccessful()) {
                val data = response.body
                // DATA is posted before the copied list. A null body, non-success status or empty
                // list gives ERROR instead, and exceptions from the call are also reported as
                // ERROR.
                if (data?.status == "success" && data.result.isNotEmpty()) {
                    viewModel.getLoadingFeed().postValue(LoadState.DATA)
                    viewModel.emptyFeedLazy.value.postValue(ArrayList(data.result))
                } else {
                    viewModel.getLoadingFeed().postValue(LoadState.ERROR)
                }
            } else {
                viewModel.getLoadingFeed().postValue(LoadState.ERROR)
            }
        } catch (_: Exception) {
            viewModel.getLoadingFeed().postValue(LoadState.ERROR)
        }
    }
}
