/*
 * Each fetchCategories makes one request and wraps the raw response in ApiResult.
 */
package repository

import network.NetworkManager

/**
 * Loads the categories from the backend.
 */
class CategoryRepository(private val networkManager: NetworkManager) {
    suspend fun fetchCategories() = ApiResult(networkManager.apiService.fetchCategories())
}
