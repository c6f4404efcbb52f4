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
import repository.AuthRepository
import repository.AuthRepositoryBase
import repository.CartRepository
import repository.CartRepositoryBase
import repository.CheckoutRepository
import repository.OrderRepository
import repository.OrderRepositoryImpl
import repository.ProductRepository
import repository.ProductRepositoryBase
import repository.ProfileRepository
import repository.ProfileRepositoryBase
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.session.PrefsSessionStore
import app.session.SessionStore
import settings.PreferredColorProvider

class LattSaungApp : Application() {

    companion object {
        val instance: LattSaungApp by lazy { LattSaungApp() }
    }

    lateinit var networkManager: NetworkManager
    /**
     * This client carries only HeaderInterceptor, with no token, so it can request the token
     * itself. It is later passed to ApiNetworkRepository as well.
     */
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

    private val tokenStoreHolder = lazy<SessionStore> { PrefsSessionStore(context = this@LattSaungApp) }
    /**
     * Reading this also opens the database through daoHolder.
     */
    private val sessionFlagHolder = lazy { PreferredColorProvider(this, daoHolder.value) }
    private val checkoutHolder = lazy {
        CheckoutRepository(
            context = this@LattSaungApp,
            networkManager = networkManager,
            tokenStore = tokenStoreHolder.value
        )
    }

    /**
     * Starts true and stays true after any failure; it only changes after a token is saved.
     */
    private val loadingStateHolder = lazy { MutableLiveData<Boolean>(true) }
    val loadingState: MutableLiveData<Boolean> = loadingStateHolder.value
    private val errorStateHolder = lazy { MutableLiveData<String?>() }
    val errorState: MutableLiveData<String?> = errorStateHolder.value

    lateinit var productRepository: ProductRepositoryBase
    lateinit var authRepository: AuthRepositoryBase
    lateinit var cartRepository: CartRepositoryBase
    lateinit var orderRepository: OrderRepository
    lateinit var profileRepository: ProfileRepositoryBase
    lateinit var apiService: ApiService

    override fun onCreate() {
        super.onCreate()
        // Fetch a client token before the authenticated API client is built
        runBlocking {
            authenticate()
        }

        // The token is read once, so TokenInterceptor keeps this string; a token saved later does
        // not reach apiService until it is rebuilt.
        val accessToken = tokenStoreHolder.value.getToken()?.accessToken ?: ""
        apiService = createApiService<ApiService>(
            this@LattSaungApp,
            createRetrofit(
                this@LattSaungApp,
                OkHttpClient.Builder().addInterceptor(TokenInterceptor(accessToken)).build()
            )
        )
        // checkoutHolder reads networkManager when first used, so it must not be touched before
        // this assignment, or the lateinit read throws.
        networkManager = ApiNetworkRepository(apiServiceHolder.value, apiService)
        productRepository = ProductRepository(networkManager)
        authRepository = AuthRepository(networkManager)
        cartRepository = CartRepository(networkManager)
        Moshi.Builder().build()
        orderRepository = OrderRepositoryImpl(networkManager)
        profileRepository = ProfileRepository(networkManager)
        d0.g_2.k(this) {}
        AppOpenManager(this)
    }

    private suspend fun authenticate() {
        try {
            val responses = apiServiceHolder.value.requestToken("client_credentials")
            if(responses.isSuccessful){
                // A successful response with a null body counts as a failure, like a non-success
                // code.
                responses.body()?.let {
                    tokenStoreHolder.value.saveToken(token = it)
                    loadingStateHolder.value.k(false)
                } ?: run {
                    errorStateHolder.value.k(responses.message())
                    loadingStateHolder.value.k(true)
                }
            } else {
                errorStateHolder.value.k(responses.message())
                loadingStateHolder.value.k(true)
            }
        } catch (e: Exception) {
            errorStateHolder.value.k(e.message ?: "Something Wrong")
            loadingStateHolder.value.k(true)
        }

    }

    private inline fun <reified T> createApiService(
        app: LattSaungApp, retrofit: Retrofit
    ): T = retrofit.create(T::class.java)

    /**
     * Each call builds a new Retrofit and Moshi; both clients share the base URL and differ only
     * in their interceptor.
     */
    @PublishedApi
    internal fun createRetrofit(app: LattSaungApp, client: OkHttpClient): Retrofit {
        return Retrofit.Builder().baseUrl("https://backend.example/").client(client).addConverterFactory(
            MoshiConverterFactory.create(Moshi.Builder().build())
        ).build()
    }
}
