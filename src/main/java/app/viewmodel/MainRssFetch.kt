/*
 * Loads the RSS posts into the content view model's posts holders and moves the loading state from
 * LOADING to DATA or ERROR. The posted list is a fresh ArrayList copy of the result.
 */
package app.viewmodel

import app.state.LoadState

class MainRssFetch(
    private val viewModel: ContentViewModel
) {
    suspend fun fetch() {
        try {
            viewModel.getLoadingPosts().postValue(LoadState.LOADING)
            val response = viewModel.rssRepo.value.fetchRss()
            if (response.isSuccessful()) {
                val data = response.body
                // Success needs both a "success" status and a non-empty result. Anything else,
                // including a null body, posts ERROR and leaves the previously posted posts
                // untouched.
                if (data?.status == "success" && data.result.isNotEmpty()) {
                    viewModel.emptyPostsLazy.value.postValue(ArrayList(data.result))
                    viewModel.getLoadingPosts().postValue(LoadState.DATA)
                } else {
                    viewModel.getLoadingPosts().postValue(LoadState.ERROR)
                }
            } else {
                viewModel.getLoadingPosts().postValue(LoadState.ERROR)
            }
        } catch (_: Exception) {
            viewModel.getLoadingPosts().postValue(LoadState.ERROR)
        }
    }
}
