/*
 * Wraps a Retrofit Response; body is null when the call returned an error status.
 */
package repository

import retrofit2.Response

/**
 * What the repositories hand to the view models: whether the call succeeded and the parsed body.
 */
class ApiResult<T>(private val response: Response<T>) {
    fun isSuccessful(): Boolean = response.isSuccessful
    val body: T? get() = response.body()
}
