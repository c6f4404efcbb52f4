/*
 * A list view-model extension that loads an RSS feed in viewModelScope. It reports progress on
 * loadingState and the items on emptyState.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.state.LoadState
import kotlinx.coroutines.launch
import rss.RssParser

/**
 * Loads the feed at url into emptyState. A failure or a feed without items ends in ERROR.
 */
fun ListViewModel.loadRssFeed(parser: RssParser, url: String) {
    viewModelScope.launch {
        try {
            loadingState.value = LoadState.LOADING
            // The parsed articles are copied into an ArrayList before they are published.
            val articles = ArrayList(parser.getArticles(url))
            // emptyState is set before the state changes, so observers that react to DATA already
            // find the list. On an exception it keeps its previous value.
            emptyState.value = articles
            loadingState.value = if (articles.isEmpty()) LoadState.ERROR else LoadState.DATA
        } catch (_: Exception) {
            loadingState.value = LoadState.ERROR
        }
    }
}
