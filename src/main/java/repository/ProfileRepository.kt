/*
 * Both calls go straight to ApiService and wrap the Response in ApiResult. Nothing is cached, so
 * each login makes a new request.
 */
package repository

import com.c2d.lattsaung.model.data.ItemProfileRequest
import network.NetworkManager

/**
 * Saves profiles to the backend and finds one by its secret key.
 */
class ProfileRepository(private val networkManager: NetworkManager) {
    suspend fun saveProfile(request: ItemProfileRequest) =
        ApiResult(networkManager.apiService.saveProfile(request))

    suspend fun login(secretKey: String) = ApiResult(networkManager.apiService.login(secretKey))
}
