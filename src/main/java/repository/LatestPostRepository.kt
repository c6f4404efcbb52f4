/*
 * Each fetchTrending makes a new request and wraps its response in ApiResult.
 */
package repository

import network.NetworkManager

/**
 * Loads the trending posts from the backend.
 */
class LatestPostRepository(private val networkManager: NetworkManager) {
    suspend fun fetchTrending() = ApiResult(networkManager.apiService.fetchTrending())
}
