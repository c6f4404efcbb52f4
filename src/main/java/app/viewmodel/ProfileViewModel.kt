/*
 * Holds profile-related LiveData for the UI and sends the signed-in user's profile to the server.
 * updateProfile builds a request from the session store's stored profile and points and sends it
 * on the IO dispatcher. On success it writes the returned points and profile back to the store and
 * publishes the profile. Each MutableLiveData holder is forced at construction by the property
 * beside it, and the get methods return those same instances. ProfileCreateFetch reads this view
 * model's repository, store and holders as well.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.PrefsSessionStore
import app.session.SessionStore
import app.state.LoadState
import com.c2d.lattsaung.LattSaungApp
import com.c2d.lattsaung.model.data.ItemProfile
import com.c2d.lattsaung.model.data.ItemProfileRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    val app = application as LattSaungApp

    /**
     * The session store is created on first use and shared with helpers such as
     * ProfileCreateFetch.
     */
    val preferences: SessionStore by lazy {
        PrefsSessionStore(application.applicationContext)
    }
    val userRepo = lazy { app.userRepo }

    val profileLiveData = lazy { MutableLiveData<ItemProfile?>() }
    /**
     * Reading .value here forces the lazy at construction, so profileValue and
     * profileLiveData.value are the same object.
     */
    val profileValue = profileLiveData.value
    /**
     * Starts as LOADING, so observers see LOADING before any update has run.
     */
    val updateStatusHolder = lazy { MutableLiveData(LoadState.LOADING) }
    private val updateStatus = updateStatusHolder.value
    val syncStatusHolder = lazy { MutableLiveData<LoadState>() }
    private val syncStatus = syncStatusHolder.value
    val loadStatusHolder = lazy { MutableLiveData<LoadState>() }
    private val loadStatus = loadStatusHolder.value
    val trendingHolder = lazy { MutableLiveData<Any?>() }
    val trendingLive = trendingHolder.value
    val createStatusHolder = lazy { MutableLiveData<LoadState>() }
    private val createStatus = createStatusHolder.value
    val categoriesHolder = lazy { MutableLiveData<Any?>() }
    val categoriesLive = categoriesHolder.value
    val statusHolder = lazy { MutableLiveData<LoadState>() }
    private val statusLive = statusHolder.value

    fun updateProfile(
        context: Context,
        device: String?,
        lastLoginTime: String
    ) {
        // Nothing is sent unless both a token and a stored profile exist. Otherwise the method
        // returns without posting any status.
        val secretKey = preferences.getToken()
        // Points come from the separately stored user_point value, with 0 when absent. Certificate
        // count comes from the stored profile, also with 0 when absent.
        val userPoint = preferences.getInt(0, "user_point")
        val profileResult = preferences.getProfile()
        val certificateCount = profileResult?.certificateCount ?: 0

        if (secretKey != null && profileResult != null) {
            // The token only gates the call. The request carries the stored profile's own
            // secretKey, and rank is always sent empty.
            val request = ItemProfileRequest(
                secretKey = profileResult.secretKey,
                email = profileResult.email,
                name = profileResult.name,
                points = userPoint,
                rank = "",
                certificateCount = certificateCount,
                device = device,
                lastLoginTime = lastLoginTime
            )
            // The network call and store writes run off the main thread, so every status here is
            // posted with postValue.
            viewModelScope.launch(Dispatchers.IO) {
                getUpdateStatus().postValue(LoadState.LOADING)
                try {
                    val result = userRepo.value.saveProfile(request)
                    if (result.isSuccessful()) {
                        val data = result.body
                        if (data?.status == "success") {
                            val profile = data.result!!
                            // The returned points replace the local user_point value, then the
                            // full profile is saved and posted before DATA.
                            preferences.putInt(profile.points?.toInt() ?: 0, "user_point")
                            preferences.saveProfile(profile)
                            profileLiveData.value.postValue(profile)
                            getUpdateStatus().postValue(LoadState.DATA)
                        } else {
                            getUpdateStatus().postValue(LoadState.ERROR)
                        }
                    } else {
                        getUpdateStatus().postValue(LoadState.ERROR)
                    }
                } catch (_: Exception) {
                    getUpdateStatus().postValue(LoadState.ERROR)
                }
            }
        }
    }

    fun getStatus(): MutableLiveData<LoadState> = statusHolder.value

    fun getCreateStatus(): MutableLiveData<LoadState> = createStatusHolder.value

    fun getLoadStatus(): MutableLiveData<LoadState> = loadStatusHolder.value

    fun getUpdateStatus(): MutableLiveData<LoadState> = updateStatusHolder.value

}
