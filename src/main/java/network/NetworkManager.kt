package network

interface NetworkManager {
    val tokenService: ApiService
    val apiService: ApiService
}
