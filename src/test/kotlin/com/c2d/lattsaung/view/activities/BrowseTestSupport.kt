/*
 * Shared helpers for the activity tests. They launch an activity through Robolectric's full setup,
 * launch the home screen and wait for its loads, tap list rows, and read the next intent an
 * activity started. Tests call started both to check a target and, by calling it once, to consume
 * an intent they do not care about.
 */
package com.c2d.lattsaung.view.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.state.LoadState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts an activity as the app does. AndroidViewModelFactory keeps the application it was first made with in a static,
 * and every test has a new application, so that static is cleared first.
 */
fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Starts the launcher activity (HomeActivity) as the app does and waits until its three loads are shown. */
fun startHome(): HomeActivity {
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val home = start(HomeActivity::class.java, launch)
    waitUntil { home.viewModel.loadingFeed.value == LoadState.DATA && home.viewModel.loadingRss.value == LoadState.DATA && home.viewModel.loadingPosts.value == LoadState.DATA }
    return home
}

/** Taps row [position] of a list, laying it out first. */
fun tapRow(list: RecyclerView, position: Int) {
    // Width is exactly 1080 and height at most 4000, so the list lays out as many rows as fit.
    // Without a layout pass, findViewHolderForAdapterPosition finds no holder and the !! throws.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * Returns one started intent and removes it, or null when none is left, so each call consumes one.
 */
fun Activity.started() = shadowOf(this).nextStartedActivity

