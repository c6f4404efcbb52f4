/*
 * Loads the main categories into the content view model's RSS-named holders. It posts LOADING
 * first, then DATA with the list. A failed response, null body, non-success status, empty result
 * or any thrown exception posts ERROR instead.
 */
package app.viewmodel

import app.state.LoadState

class MainCategoriesFetch(
    private val viewModel: ContentViewModel
) {
    suspend fun fetch() {
        try {
            viewModel.getLoadingRss().postValue(LoadState.LOADING)
            val response = viewModel.categoryRepo.value.fetchCategories()
            if (response.isSuccessful()) {
                val data = response.body
                if (data?.status == "success" && data.result.isNotEmpty()) {
                    // Here DATA is posted before the list, and the list is posted as returned,
                    // without copying.
                    viewModel.getLoadingRss().postValue(LoadState.DATA)
                    viewModel.emptyRssLazy.value.postValue(data.result)
                } else {
                    viewModel.getLoadingRss().postValue(LoadState.ERROR)
                }
            } else {
                viewModel.getLoadingRss().postValue(LoadState.ERROR)
            }
        } catch (_: Exception) {
            viewModel.getLoadingRss().postValue(LoadState.ERROR)
        }
    }
}
