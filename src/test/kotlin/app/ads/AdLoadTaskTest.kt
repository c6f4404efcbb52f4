/*
 * Robolectric tests of the two kinds of AdLoadTask. Kind 0 runs with a stub remote loader
 * installed through RewardedInterstitialLoader.remoteForTests. Those tests check what reaches the
 * loader, what is logged under the Ads tag when the loader throws, and what the callback receives.
 * Any other kind is checked to hand its listener's source and target, the callback and the request
 * to the factory, in that order.
 */
package app.ads

import android.os.RemoteException
import com.google.android.gms.ads.AdRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import shared.LoadCallback
import shared.LoadCallbackBridge
import shared.LoadListener
import shared.RemoteAdLoader
import shared.RemoteFactory
import shared.RequestParcel
import shared.RewardedInterstitialLoader

@RunWith(RobolectricTestRunner::class)
class AdLoadTaskTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set only by callback.onAdLoaded, so null afterwards shows no ad was delivered.
     */
    private var loaded: Any? = null
    private val callback = object : RewardedAdBase() {
        override fun onAdLoaded(ad: Any?) { loaded = ad }
    }

    @After
    fun reset() { RewardedInterstitialLoader.remoteForTests = null }

    private fun runKind0(remote: RemoteAdLoader) {
        RewardedInterstitialLoader.remoteForTests = remote
        AdLoadTask(context, "unit", AdRequest.Builder().build(), callback, 0).run()
    }

    @Test
    fun kind0HandsConvertedRequestAndBridgeToRemote() {
        var parcel: RequestParcel? = null
        var bridge: LoadCallbackBridge? = null
        // The stub records its arguments. Calling the bridge afterwards acts as the remote side
        // reporting a load, which must give the callback a loader carrying the test context.
        runKind0 { p, b -> parcel = p; bridge = b }
        assertNotNull(parcel)
        bridge!!.onAdLoaded()
        assertSame(context, (loaded as RewardedInterstitialLoader).context)
    }

    @Test
    fun kind0LogsRemoteFailureAndReportsIllegalState() {
        runKind0 { _, _ -> throw RemoteException("down") }
        // A RemoteException is logged with this fixed message only. An IllegalStateException is
        // logged with the call name and the exception itself, and in neither case is an ad
        // delivered.
        assertEquals("#007 Could not call remote method.", ShadowLog.getLogsForTag("Ads").single().msg)
        ShadowLog.clear()
        val error = IllegalStateException("bad")
        runKind0 { _, _ -> throw error }
        val report = ShadowLog.getLogsForTag("Ads").single()
        assertEquals("RewardedInterstitialAd.load", report.msg)
        assertSame(error, report.throwable)
        assertNull(loaded)
    }

    @Test
    fun otherKindHandsListenerCallbackAndRequestToFactory() {
        val listener = LoadListener().apply { source = "source"; target = "target" }
        val loadCallback = object : LoadCallback {}
        val request = RequestParcel()
        var got: List<Any?>? = null
        val factory = RemoteFactory { s, t, c, r -> got = listOf(s, t, c, r) }
        AdLoadTask(listener, factory, loadCallback, request, 1).run()
        assertEquals(listOf("source", "target", loadCallback, request), got)
    }
}
