package repository

import com.c2d.lattsaung.model.data.ItemProfileRequest
import network.NetworkManager

class ProfileRepository(private val networkManager: NetworkManager) {
    suspend fun saveProfile(request: ItemProfileRequest) =
        ApiResult(networkManager.apiService.saveProfile(request))

    suspend fun login(secretKey: String) = ApiResult(networkManager.apiService.login(secretKey))
}
