package repository

import network.NetworkManager

class CommunityRepository(private val networkManager: NetworkManager) {
    suspend fun fetchCommunity(categoryId: String) =
        ApiResult(networkManager.apiService.fetchCommunity(categoryId))
}
