package network

/**
 * tokenService carries no token; apiService sends the client token.
 */
class ApiNetworkRepository(
    override val tokenService: ApiService,
    override val apiService: ApiService
) : NetworkManager
