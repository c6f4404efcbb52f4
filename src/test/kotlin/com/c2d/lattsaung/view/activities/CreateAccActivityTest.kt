/*
 * Exercises CreateAccActivity's form against the backend. Valid input stores the created profile
 * and leads home, an empty field shows "Required" on its own layout, and back finishes. The
 * activity is built lazily on first use, so each test instance gets a fresh one.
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
class CreateAccActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    private val activity by lazy { start(CreateAccActivity::class.java) }

    /**
     * The email goes into usernameField and the name into passwordField. This matches the later
     * checks on store.profile's email and name.
     */
    private fun submit(email: String, name: String) {
        activity.binding.usernameField.setText(email)
        activity.binding.passwordField.setText(name)
        activity.binding.createBtn.performClick()
    }

    @Test
    fun createsProfileThenGoesHomeForGood() {
        submit("bo@example.com", "Bo")
        // Setting the status to LOADING by hand checks that the spinner replaces the button
        // without depending on how long the request takes.
        activity.viewModel.getStatus().value = LoadState.LOADING
        assertEquals(View.VISIBLE, activity.binding.progress.visibility)
        assertEquals(View.GONE, activity.binding.createBtn.visibility)
        waitForToast("Account created")
        assertEquals("Bo", store.profile!!.name)
        assertEquals("bo@example.com", store.profile!!.email)
        // Finishing and starting HomeActivity come after the toast, so they are awaited rather
        // than checked at once.
        waitUntil { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, activity.started().component!!.className)
    }

    @Test
    fun eachEmptyFieldIsRequired() {
        submit("", "Bo")
        assertEquals("Required", activity.binding.usernameLayout.error)
        assertNull(activity.binding.passwordLayout.error)
        submit("bo@example.com", "")
        assertEquals("Required", activity.binding.passwordLayout.error)
    }

    @Test
    fun backLeaves() {
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }
}
