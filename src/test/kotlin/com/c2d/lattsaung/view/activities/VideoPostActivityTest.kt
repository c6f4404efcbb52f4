/*
 * Robolectric tests of VideoPostActivity, which gets its post as JSON in the video_item extra. The
 * first test follows the screen from setup to destroy. The ExoPlayer on postVideoItem must hold
 * the given video URL, and the title and content must show. The web link button must start a
 * screen carrying website_link, and the player must be released once the activity is destroyed.
 * The second test checks that a post without a link hides that button.
 */
package com.c2d.lattsaung.view.activities

import android.content.Intent
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoPostActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    @Test
    fun preparesPlayerOnVideoAndReleasesItWithScreen() {
        // A second call to start returns the base URL already running; here it builds the video
        // address.
        val video = BackendStandIn.start() + "video.mp4"
        val intent = Intent(app, VideoPostActivity::class.java).putExtra("video_item", postJson("https://example.org/v", video))
        val controller = Robolectric.buildActivity(VideoPostActivity::class.java, intent).setup()
        val activity = controller.get()
        val player = activity.binding.postVideoItem.player as ExoPlayer
        assertEquals(video, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("Title", activity.binding.postVideoTitle.text.toString())
        assertEquals("Bold text\n\nmore", activity.binding.postVideoContent.text.toString().trim())
        activity.binding.postVideoWebLink.performClick()
        assertEquals("https://example.org/v", activity.started().getStringExtra("website_link"))
        // Driving the lifecycle through pause and stop to destroy is what should release the
        // player.
        controller.pause().stop().destroy()
        assertTrue(player.isReleased)
    }

    @Test
    fun noWebLinkHidesItsButton() {
        val intent = Intent(app, VideoPostActivity::class.java).putExtra("video_item", postJson(null))
        assertEquals(View.GONE, start(VideoPostActivity::class.java, intent).binding.postVideoWebLink.visibility)
    }
}
