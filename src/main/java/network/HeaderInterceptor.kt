/*
 * Adds an Accept header to every request the client sends, replacing any Accept value already set.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers of the token client: it asks for JSON and carries no token.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
