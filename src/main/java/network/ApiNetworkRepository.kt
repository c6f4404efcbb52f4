package network

/**
 * apiService sends the client token; the token client it is also given is not kept.
 */
class ApiNetworkRepository(
    tokenService: ApiService,
    override val apiService: ApiService
) : NetworkManager
