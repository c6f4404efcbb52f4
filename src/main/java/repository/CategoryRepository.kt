package repository

import network.NetworkManager

class CategoryRepository(private val networkManager: NetworkManager) {
    suspend fun fetchCategories() = ApiResult(networkManager.apiService.fetchCategories())
}
