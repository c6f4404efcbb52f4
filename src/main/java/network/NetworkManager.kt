/*
 * Gives repositories one ApiService to call, however it was built.
 */
package network

interface NetworkManager {
    val apiService: ApiService
}
