package repository

import network.NetworkManager

class RssRepository(private val networkManager: NetworkManager) {
    suspend fun fetchRss() = ApiResult(networkManager.apiService.fetchRss())
}
