/*
 * Each fetchRss makes one request and wraps its response in ApiResult.
 */
package repository

import network.NetworkManager

/**
 * Loads the blog sites from the backend.
 */
class RssRepository(private val networkManager: NetworkManager) {
    suspend fun fetchRss() = ApiResult(networkManager.apiService.fetchRss())
}
