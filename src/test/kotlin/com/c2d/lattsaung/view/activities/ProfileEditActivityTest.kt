/*
 * Tests ProfileEditActivity, which opens filled from the profile in store and sends the edited
 * name and email to the backend. The lazy activity saves a profile before starting it, so the form
 * is already filled at creation. A test's first use of activity triggers both steps.
 */
package com.c2d.lattsaung.view.activities

import android.view.View
import app.state.LoadState
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileEditActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    private val activity by lazy {
        store.saveProfile(backendProfile(name = "Cy", email = "cy@example.com"))
        start(ProfileEditActivity::class.java)
    }

    @Test
    fun updateSendsNameAndEmailStoresAnswerAndLeaves() {
        assertEquals("Cy", activity.binding.profileEditName.text.toString())
        assertEquals("cy@example.com", activity.binding.profileEditEmail.text.toString())
        activity.binding.profileEditName.setText("Dee")
        activity.binding.profileEditUpdate.performClick()
        // LOADING is set by hand to check the spinner and the hidden button. The real answer later
        // restores the button, toasts, stores the new name and finishes the activity.
        activity.viewModel.getStatus().value = LoadState.LOADING
        assertEquals(View.VISIBLE, activity.binding.profileEditProgress.visibility)
        assertEquals(View.GONE, activity.binding.profileEditUpdate.visibility)
        waitForToast("Profile updated")
        assertEquals("Dee", store.profile!!.name)
        assertEquals(View.VISIBLE, activity.binding.profileEditUpdate.visibility)
        waitUntil { activity.isFinishing }
    }

    @Test
    fun eachEmptyFieldIsRequired() {
        // Each field is checked alone. Blanking the name flags only the name layout. Refilling it
        // and blanking the email then flags the email layout.
        activity.binding.profileEditName.setText("")
        activity.binding.profileEditUpdate.performClick()
        assertEquals("Required", activity.binding.profileEditNameLayout.error)
        assertNull(activity.binding.profileEditEmailLayout.error)
        activity.binding.profileEditName.setText("Dee")
        activity.binding.profileEditEmail.setText("")
        activity.binding.profileEditUpdate.performClick()
        assertEquals("Required", activity.binding.profileEditEmailLayout.error)
    }
}
