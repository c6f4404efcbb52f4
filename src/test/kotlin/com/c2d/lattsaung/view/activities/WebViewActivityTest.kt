/*
 * Robolectric test of WebViewActivity: the URL given as website_link is loaded into webView,
 * webProgress shows until the page commits, and the back button finishes the activity.
 */
package com.c2d.lattsaung.view.activities

import android.content.Intent
import android.view.View
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    @Test
    fun loadsLinkHidesProgressOnPageAndGoesBack() {
        val link = "https://example.org/page"
        val activity = start(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("website_link", link))
        val web = shadowOf(activity.binding.webView)
        assertEquals(link, web.lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.binding.webProgress.visibility)
        // Robolectric's WebView loads no pages, so the client's onPageCommitVisible is called by
        // hand to stand for the page appearing.
        web.webViewClient.onPageCommitVisible(activity.binding.webView, link)
        assertEquals(View.GONE, activity.binding.webProgress.visibility)
        activity.binding.btnWebBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
