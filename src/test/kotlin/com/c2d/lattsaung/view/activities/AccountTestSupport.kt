/*
 * Helpers for the account activity tests: polling the main looper for a condition or a toast,
 * reaching the running LattSaungApp and a session store over it, and creating a profile on the
 * backend.
 */
package com.c2d.lattsaung.view.activities

import android.os.Looper
import app.session.PrefsSessionStore
import com.c2d.lattsaung.LattSaungApp
import com.c2d.lattsaung.model.data.ItemProfile
import com.c2d.lattsaung.model.data.ItemProfileRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs the main looper (and its clock, for frames) until the condition holds; background work answers from other threads. */
fun waitUntil(condition: () -> Boolean) {
    // The condition is checked before the ten-second deadline, so a condition met on the last
    // round still passes.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Each round moves the looper clock on by 20 ms, and the real 20 ms sleep below then gives
        // other threads time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

val app get() = RuntimeEnvironment.getApplication() as LattSaungApp

/**
 * A getter, so each use builds a new PrefsSessionStore over the app.
 */
val store get() = PrefsSessionStore(app)

/** A profile created on the backend through the app's repository. */
fun backendProfile(name: String = "Ann", email: String = "ann@example.com", points: Int = 0): ItemProfile =
    runBlocking { app.userRepo.saveProfile(ItemProfileRequest("", email, name, points, "", 0, "dev", "1")) }.body!!.result
