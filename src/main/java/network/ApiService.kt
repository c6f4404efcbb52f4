/*
 * Declares the backend calls as Retrofit suspend functions. Each returns the raw Response, so
 * callers can check the status before reading the body. requestToken posts a form field, two calls
 * fill a path segment, and saveProfile sends its request object as the body.
 */
package network

import com.c2d.lattsaung.model.data.ItemProfile
import com.c2d.lattsaung.model.data.ItemProfileRequest
import com.c2d.lattsaung.model.data.ItemRss
import com.c2d.lattsaung.model.data.ItemToken
import com.c2d.lattsaung.model.data.PostItemWithoutAd
import com.c2d.lattsaung.model.data.Respond
import com.c2d.lattsaung.model.data.RespondDuty
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun requestToken(@Field("grant_type") grantType: String): Response<ItemToken>

    @GET("posts/trending")
    suspend fun fetchTrending(): Response<Respond<List<PostItemWithoutAd>>>

    @GET("categories")
    suspend fun fetchCategories(): Response<RespondDuty>

    @GET("rss")
    suspend fun fetchRss(): Response<Respond<List<ItemRss>>>

    @GET("categories/{code}/community")
    suspend fun fetchCommunity(@Path("code") categoryId: String): Response<Respond<List<PostItemWithoutAd>>>

    @POST("profile")
    suspend fun saveProfile(@Body request: ItemProfileRequest): Response<Respond<ItemProfile>>

    /**
     * The key becomes a path segment, which Retrofit URL-encodes.
     */
    @GET("profile/{secretKey}")
    suspend fun login(@Path("secretKey") secretKey: String): Response<Respond<ItemProfile>>
}
