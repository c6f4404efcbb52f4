package repository

import network.NetworkManager

class LatestPostRepository(private val networkManager: NetworkManager) {
    suspend fun fetchTrending() = ApiResult(networkManager.apiService.fetchTrending())
}
