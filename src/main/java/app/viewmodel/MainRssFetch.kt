package app.viewmodel

import app.state.LoadState

class MainRssFetch(
    private val viewModel: ContentViewModel
) {
    /**
     * Drives the posts load state. An empty result is reported as ERROR, not as DATA with no
     * items.
     */
    suspend fun fetch() {
        try {
            viewModel.getLoadingPosts().value = LoadState.LOADING
            val response = viewModel.rssRepo.value.fetchRss()
            if (response.isSuccessful()) {
                val data = response.body
                if (data?.status == "success" && data.result.isNotEmpty()) {
                    // A fresh ArrayList copy is stored before DATA is announced.
                    viewModel.emptyPostsLazy.value.value = ArrayList(data.result)
                    viewModel.getLoadingPosts().value = LoadState.DATA
                } else {
                    viewModel.getLoadingPosts().value = LoadState.ERROR
                }
            } else {
                viewModel.getLoadingPosts().value = LoadState.ERROR
            }
        } catch (_: Exception) {
            viewModel.getLoadingPosts().value = LoadState.ERROR
        }
    }
}
