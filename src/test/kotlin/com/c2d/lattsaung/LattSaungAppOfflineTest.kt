/*
 * Starts the app with its base-URL system property pointing at a closed local port. It checks that
 * start-up then reports an error, keeps loading set and saves no token.
 */
package com.c2d.lattsaung

import android.os.Looper
import app.session.PrefsSessionStore
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LattSaungAppOfflineTest {
    companion object {
        private var previous: String? = null

        /** Points the app at a port of this machine that nothing listens on. */
        @BeforeClass
        @JvmStatic
        fun refuseBackend() {
            previous = System.getProperty("backend.baseUrl")
            // Binding port 0 lets the system pick a free port, and closing the socket right away
            // leaves nothing listening on it.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("backend.baseUrl", "http://127.0.0.1:$port/")
        }

        @AfterClass
        @JvmStatic
        fun restore() {
            // Puts back the earlier value, or clears the property if there was none, so later
            // classes see their own setting.
            previous?.let { System.setProperty("backend.baseUrl", it) } ?: System.clearProperty("backend.baseUrl")
        }
    }

    @Test
    fun refusedBackendLeavesErrorAndLoadingSet() {
        val app = RuntimeEnvironment.getApplication() as LattSaungApp
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(app.errorState.value)
        assertEquals(true, app.loadingState.value)
        assertNull(PrefsSessionStore(app).token)
    }
}
