/*
 * Sets up the app's networking, storage and repositories once when the process starts. onCreate
 * blocks on a client-credentials token request sent through a Retrofit client that only adds
 * HeaderInterceptor. It saves the token, then builds a second client that sends the access token
 * through TokenInterceptor. Both clients go into one ApiNetworkRepository, which every repository
 * shares. loadingState and errorState report how the token request ended, and the other holders
 * build their objects on first access.
 */
package com.c2d.lattsaung

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.c2d.lattsaung.model.database.LattSaungDb
import com.c2d.lattsaung.view.utils.AppOpenManager
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import network.ApiNetworkRepository
import network.ApiService
import network.HeaderInterceptor
import network.NetworkManager
import network.TokenInterceptor
import okhttp3.OkHttpClient
import repository.CategoryRepository
import repository.CheckoutRepository
import repository.CommunityRepository
import repository.LatestPostRepository
import repository.ProfileRepository
import repository.RssRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.session.PrefsSessionStore
import app.session.SessionStore
import settings.PreferredColorProvider

class LattSaungApp : Application() {

    companion object {
        /**
         * The running application, set when onCreate starts.
         */
        lateinit var instance: LattSaungApp
    }

    /**
     * Assigned near the end of onCreate, after the token request; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkManager: NetworkManager
    private val apiServiceHolder = lazy {
        createApiService<ApiService>(
            this@LattSaungApp,
            createRetrofit(
                this@LattSaungApp,
                OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
            )
        )
    }

    private val databaseHolder = lazy {
        LattSaungDb.DatabaseProvider.getInstance(this@LattSaungApp)
    }

    private val daoHolder = lazy {
        databaseHolder.value.getDao()
    }

    private val tokenStoreHolder = lazy<SessionStore> { PrefsSessionStore(this@LattSaungApp) }
    private val sessionFlagHolder = lazy { PreferredColorProvider(this, daoHolder.value) }
    /**
     * The lazy block reads networkManager, so it must first be forced after onCreate has assigned
     * it.
     */
    private val checkoutHolder = lazy {
        CheckoutRepository(
            context = this@LattSaungApp,
            networkManager = networkManager,
            tokenStore = tokenStoreHolder.value
        )
    }

    /**
     * The loadingState initializer below forces this holder while the app object is built, so the
     * LiveData exists before onCreate. It starts true, and only a saved token switches it to
     * false.
     */
    private val loadingStateHolder = lazy { MutableLiveData<Boolean>(true) }
    @JvmField
    val loadingState: MutableLiveData<Boolean> = loadingStateHolder.value
    private val errorStateHolder = lazy { MutableLiveData<String?>() }
    @JvmField
    val errorState: MutableLiveData<String?> = errorStateHolder.value

    lateinit var latestPostRepo: LatestPostRepository
    lateinit var categoryRepo: CategoryRepository
    lateinit var rssRepo: RssRepository
    lateinit var communityRepository: CommunityRepository
    lateinit var userRepo: ProfileRepository
    lateinit var apiService: ApiService

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Fetch a client token before the authenticated API client is built
        runBlocking {
            // Blocks the main thread until the token call returns. authenticate catches its own
            // exceptions, so onCreate always continues to the client setup.
            authenticate()
        }

        // If no token was saved, the interceptor gets an empty string and the client is still
        // built.
        val accessToken = tokenStoreHolder.value.getToken()?.access_token ?: ""
        apiService = createApiService<ApiService>(
            this@LattSaungApp,
            createRetrofit(
                this@LattSaungApp,
                OkHttpClient.Builder().addInterceptor(TokenInterceptor(accessToken)).build()
            )
        )
        // The first argument is the header-only client used for the token request; the second is
        // the token-bearing client.
        networkManager = ApiNetworkRepository(apiServiceHolder.value, apiService)
        latestPostRepo = LatestPostRepository(networkManager)
        categoryRepo = CategoryRepository(networkManager)
        rssRepo = RssRepository(networkManager)
        Moshi.Builder().build()
        communityRepository = CommunityRepository(networkManager)
        userRepo = ProfileRepository(networkManager)
        // Starts the ads SDK with a completion listener that does nothing.
        com.google.android.gms.ads.MobileAds.initialize(this) {}
        AppOpenManager(this)
    }

    /**
     * A token is stored only for a successful response with a non-null body. A null body, an HTTP
     * error or a thrown exception each post a message to errorState and keep loadingState true.
     */
    private suspend fun authenticate() {
        try {
            val responses = apiServiceHolder.value.requestToken("client_credentials")
            if(responses.isSuccessful){
                responses.body()?.let {
                    tokenStoreHolder.value.saveToken(it)
                    // postValue hands the update to the main thread, so observers see it after
                    // that thread next runs.
                    loadingStateHolder.value.postValue(false)
                } ?: run {
                    errorStateHolder.value.postValue(responses.message())
                    loadingStateHolder.value.postValue(true)
                }
            } else {
                errorStateHolder.value.postValue(responses.message())
                loadingStateHolder.value.postValue(true)
            }
        } catch (e: Exception) {
            errorStateHolder.value.postValue(e.message ?: "Something Wrong")
            loadingStateHolder.value.postValue(true)
        }

    }

    /**
     * The reified T lets Retrofit get the interface class, so one helper serves any service type.
     */
    private inline fun <reified T> createApiService(
        app: LattSaungApp, retrofit: Retrofit
    ): T = retrofit.create(T::class.java)

    /**
     * Each call builds a new Retrofit and Moshi; both clients share the base URL (system property
     * backend.baseUrl, else the shipped one) and differ only in their interceptor.
     */
    @PublishedApi
    internal fun createRetrofit(app: LattSaungApp, client: OkHttpClient): Retrofit {
        val baseUrl = System.getProperty("backend.baseUrl") ?: "https://backend.example/"
        return Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(
            MoshiConverterFactory.create(Moshi.Builder().build())
        ).build()
    }
}
