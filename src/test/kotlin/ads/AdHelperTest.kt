package ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model.PostItem
import app.session.PrefsSessionStore
import backend.BackendStandIn
import com.c2d.lattsaung.view.activities.HomeActivity
import com.c2d.lattsaung.view.activities.start
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdHelperTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    @After
    fun reset() { MobileAds.loadFailure = null }

    @Test
    fun stepsEndWithOnDoneAndTheRewardIsRecorded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val store = PrefsSessionStore(activity)
        store.putInt2(4, "user_point")
        var done = 0
        val errors = mutableListOf<String>()
        AdHelper.checkAccessNoStore(activity, { done++ }, { m: String -> errors.add(m) })
        assertEquals(1, done)
        assertEquals(4, store.getInt2(0, "user_point"))
        AdHelper.checkAccess(activity, store, { done++ }, { m: String -> errors.add(m) })
        assertEquals(2, done)
        assertEquals(5, store.getInt2(0, "user_point"))
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun failedStepShowsItsMessageOnTheScreen() {
        val home = start(HomeActivity::class.java)
        for (pricing in listOf("premium", "free")) {
            MobileAds.loadFailure = LoadAdError("No $pricing ad")
            home.onItemClick(PostItem(7, "tag", "", "user", pricing, "text", "", "", "", "", "", "", 2))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(texts(home.window.decorView).contains("No $pricing ad"))
        }
        assertEquals(0, PrefsSessionStore(home).getInt2(0, "user_point"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
