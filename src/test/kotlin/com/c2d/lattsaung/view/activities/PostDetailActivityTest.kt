/*
 * Tests PostDetailActivity with a post given as JSON in the "post_item" extra. It checks the
 * title, the HTML content as plain text, the countdown, the web-link button and back. postJson
 * writes JSON null, not a quoted string, for a missing video or link, and the tests check that
 * both null and an empty link hide the web-link button.
 */
package com.c2d.lattsaung.view.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A post as the lists hand it over (the "post_item"/"video_item" JSON). */
fun postJson(webLink: String?, video: String? = null) =
    """{"postId":1,"tag":"t","userImg":"","userTitle":"Title","pricing":"free","content":"<p><b>Bold</b> text</p><p>more</p>",""" +
        """"contentVideo":${video?.let { "\"$it\"" }},"webLink":${webLink?.let { "\"$it\"" }},"createdAt":"2024-01-01"}"""

@RunWith(RobolectricTestRunner::class)
class PostDetailActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    /**
     * Each call starts a fresh activity, so one test can open two posts with different links.
     */
    private fun open(webLink: String?) =
        start(PostDetailActivity::class.java, Intent(app, PostDetailActivity::class.java).putExtra("post_item", postJson(webLink)))

    @Test
    fun showsPostCountsDownAndOpensWebLink() {
        val activity = open("https://example.org/read")
        assertEquals("Title", activity.binding.postDetailTitle.text.toString())
        // The bold tag is dropped and the two paragraphs are separated by a blank line, so only
        // the plain words remain.
        assertEquals("Bold text\n\nmore", activity.binding.postDetailContent.text.toString().trim())
        assertEquals(View.GONE, activity.binding.postDetailImg.visibility)
        // The counter reads 30 or 29, depending on whether a second has already ticked during
        // setup.
        assertTrue(activity.binding.countdownView.text.matches(Regex("(30|29) s")))
        // Advancing the main looper by 30 seconds runs the whole countdown, after which the
        // counter text is empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("", activity.binding.countdownView.text.toString())
        activity.binding.postDetailWebLink.performClick()
        val web = activity.started()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.org/read", web.getStringExtra("website_link"))
        activity.binding.btnPostDetailBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noWebLinkHidesItsButton() {
        assertEquals(View.GONE, open(null).binding.postDetailWebLink.visibility)
        assertEquals(View.GONE, open("").binding.postDetailWebLink.visibility)
    }
}
