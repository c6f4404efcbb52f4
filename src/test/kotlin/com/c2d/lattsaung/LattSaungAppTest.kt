/*
 * Starts the app against BackendStandIn and checks what start-up leaves behind: a stored bearer
 * client token, cleared loading and error states, and LattSaungApp.instance set to the running
 * application.
 */
package com.c2d.lattsaung

import android.os.Looper
import app.session.PrefsSessionStore
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LattSaungAppTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { BackendStandIn.start() }
    }

    private val app = RuntimeEnvironment.getApplication() as LattSaungApp

    @Test
    fun startUpStoresTheClientTokenAndClearsLoading() {
        // Idling the main looper runs the start-up results posted back to it before the states are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, app.loadingState.value)
        assertNull(app.errorState.value)
        val token = PrefsSessionStore(app).token!!
        assertEquals("Bearer", token.token_type)
        assertTrue(token.access_token.isNotBlank())
        assertSame(app, LattSaungApp.instance)
    }
}
