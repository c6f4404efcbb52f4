/*
 * Checks LoginActivity's single-field login against the backend. A known secret key stores the
 * returned profile and its points, then the activity finishes. An unknown key toasts a failure and
 * brings the form back. An empty key is flagged on its layout. The activity is built lazily on
 * first use, so each test gets its own instance, and the create-account button leads to
 * CreateAccActivity.
 */
package com.c2d.lattsaung.view.activities

import android.view.View
import app.state.LoadState
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    private val activity by lazy { start(LoginActivity::class.java) }

    private fun submit(key: String) {
        activity.binding.inputField.setText(key)
        activity.binding.loginButton.performClick()
    }

    @Test
    fun secretKeyLogsInStoresProfileAndLeaves() {
        // backendProfile's secret key is one the backend accepts. After login its 7 points must
        // appear as the local "user_point" value.
        val profile = backendProfile(points = 7)
        submit(profile.secretKey!!)
        waitForToast("Logged in")
        assertEquals(profile.secretKey, store.profile!!.secretKey)
        assertEquals(7, store.getInt(0, "user_point"))
        waitUntil { activity.isFinishing }
    }

    @Test
    fun unknownKeyToastsFailureAndBringsFormBack() {
        submit("no-such-key")
        waitForToast("Something went wrong")
        // The button returns only after the failed request completes, so it is awaited. Then the
        // spinner must be hidden and no profile stored.
        waitUntil { activity.binding.loginButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.submitProgress.visibility)
        assertNull(store.profile)
    }

    @Test
    fun emptyKeyIsRequired() {
        submit("")
        assertEquals("Required", activity.binding.inputLayout.error)
    }

    @Test
    fun progressReplacesButtonsWhileLoading() {
        // The status is set by hand so the swap is checked without a request: the spinner shows
        // and both buttons hide.
        activity.profileViewModel.getCreateStatus().value = LoadState.LOADING
        assertEquals(View.VISIBLE, activity.binding.submitProgress.visibility)
        assertEquals(View.GONE, activity.binding.loginButton.visibility)
        assertEquals(View.GONE, activity.binding.createAccount.visibility)
    }

    @Test
    fun createAccountOpensCreateScreenAndBackLeaves() {
        activity.binding.createAccount.performClick()
        assertEquals(CreateAccActivity::class.java.name, activity.started().component!!.className)
        activity.binding.loginBtnBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
