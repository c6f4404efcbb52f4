/*
 * Checks that PrefsSessionStore keeps a profile, a token and named ints in shared preferences,
 * where a second store over the same context reads them back. It also checks that missing, blank
 * or malformed stored text reads as null.
 */
package app.session

import android.app.Application
import com.c2d.lattsaung.model.data.ItemProfile
import com.c2d.lattsaung.model.data.ItemToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsSessionStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = PrefsSessionStore(context)

    @Test
    fun profileTokenAndPointsRoundTrip() {
        val profile = ItemProfile("k1", "7", "ann@mail.test", "Ann", "150", "Rank-2", "", "Learner", "rank_2.png", 2, "Pixel", "09:00")
        val token = ItemToken("abc", "Bearer", 3600, "read")
        store.saveProfile(profile)
        store.saveToken(token)
        store.putInt(42, "user_point")

        val again = PrefsSessionStore(context)
        assertEquals(profile, again.profile)
        assertEquals(token, again.token)
        assertEquals(42, again.getInt(0, "user_point"))
    }

    @Test
    fun absentBlankOrUnreadableValuesReadAsNothing() {
        assertNull(store.profile)
        assertNull(store.token)
        // With nothing stored, getInt returns the default it is given.
        assertEquals(5, store.getInt(5, "user_point"))

        // These write straight to the preferences under the store's keys: whitespace-only and
        // empty text must both read as no value.
        store.prefs.edit().putString("user_profile_object", "  ").putString("token", "").apply()
        assertNull(store.profile)
        assertNull(store.token)

        // Broken JSON.
        store.prefs.edit().putString("user_profile_object", "{\"name\":").putString("token", "{").apply()
        assertNull(store.profile)
        assertNull(store.token)
    }
}
