/*
 * Rewrites each request to set Accept and, only when the stored token is not blank, an
 * Authorization header.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the client token it was built with as a Bearer header; a blank token sends none.
 */
class TokenInterceptor(private val accessToken: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("Accept", "application/json")
        if (accessToken.isNotBlank()) {
            // header replaces any Authorization the request already carried instead of adding a
            // second one.
            request.header("Authorization", "Bearer $accessToken")
        }
        return chain.proceed(request.build())
    }
}
