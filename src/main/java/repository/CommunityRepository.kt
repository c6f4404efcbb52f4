/*
 * Puts the category id into the request path and wraps the response in ApiResult without checking
 * it.
 */
package repository

import network.NetworkManager

/**
 * Loads the community posts of one category from the backend.
 */
class CommunityRepository(private val networkManager: NetworkManager) {
    suspend fun fetchCommunity(categoryId: String) =
        ApiResult(networkManager.apiService.fetchCommunity(categoryId))
}
