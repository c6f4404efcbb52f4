/*
 * Plays a video post with ExoPlayer and shows its HTML content, title, optional web link and two
 * ad slots. The post comes from a JSON string in the "video_item" extra, which Moshi decodes into
 * PostItemWithoutAd. releasePlayer saves the position, media item index and playWhenReady flag
 * into fields that initializePlayer reads back, so a rebuilt player resumes from the same spot. On
 * SDK 23 and below the player lives from onResume to onPause; above that, it lives from onStart to
 * onStop.
 */
package com.c2d.lattsaung.view.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import app.binding.ActivityVideoPostBinding
import app.ui.VideoWebsiteClickListener
import com.c2d.lattsaung.R
import com.c2d.lattsaung.model.data.PostItemWithoutAd
import com.c2d.lattsaung.view.viewpods.AdsViewPod
import com.squareup.moshi.Moshi

class VideoPostActivity: AppCompatActivity() {

    /**
     * Start state for the next player. releasePlayer overwrites these fields and initializePlayer
     * applies them.
     */
    private var playWhenReady = true
    private var playbackPosition = 0L
    private var mediaItemIndex = INITIAL_VALUE
    private var player: ExoPlayer? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    @Suppress("UsePropertyAccessSyntax")
    lateinit var binding: ActivityVideoPostBinding
    /**
     * Builds a new player, attaches it to the view and fills the screen from the decoded post. If
     * the extra is missing or does not decode, the player is left with no media and the text stays
     * unset.
     */
    private fun initializePlayer() {
        player = ExoPlayer.Builder(this)
            .build()
            .also { exoPlayer ->
                binding.postVideoItem.player = exoPlayer
                val postItem = intent?.getStringExtra("video_item")
                    ?.let { it1 -> Moshi.Builder().build().adapter(PostItemWithoutAd::class.java).fromJson(it1) }
                if (postItem != null) {
                    // A null contentVideo skips setMediaItem, but the player is still configured
                    // and prepared.
                    postItem.contentVideo?.let { MediaItem.fromUri(Uri.parse(it)) }
                        ?.let { exoPlayer.setMediaItem(it) }

                    exoPlayer.playWhenReady = playWhenReady
                    // On first creation this seeks to index 0 at position 0. After a release, it
                    // seeks to the index and position saved there.
                    exoPlayer.seekTo(mediaItemIndex, playbackPosition)
                    exoPlayer.prepare()

                    binding.postVideoContent.text = HtmlCompat.fromHtml(postItem.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.postVideoTitle.text = postItem.userTitle

                    // A null or empty link hides the button entirely, so no click listener is
                    // attached.
                    if (postItem.webLink.isNullOrEmpty()) {
                        binding.postVideoWebLink.visibility = View.GONE
                    } else {
                        binding.postVideoWebLink.visibility = View.VISIBLE
                        binding.postVideoWebLink.setOnClickListener(VideoWebsiteClickListener(postItem, this))
                    }
                }
            }
    }

    /**
     * The fields must be read before release(), because the player's state is gone afterwards.
     * Nulling player lets onResume detect that a rebuild is needed.
     */
    private fun releasePlayer() {
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            mediaItemIndex = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }
        player = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityVideoPostBinding.bind(layoutInflater.inflate(R.layout.activity_video_post, null, false))
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (binding.vpVdPostAd1.root as AdsViewPod).setUpAds(this)
        (binding.vpVdPostAd2.root as AdsViewPod).setUpAds(this)
    }

    override fun onPause() {
        super.onPause()
        @Suppress("UsePropertyAccessSyntax")
        if (Util.SDK_INT <= 23) releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        @Suppress("UsePropertyAccessSyntax")
        if (Util.SDK_INT <= 23 || player == null) initializePlayer()
    }

    override fun onStart() {
        super.onStart()
        @Suppress("UsePropertyAccessSyntax")
        if (Util.SDK_INT > 23) initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        @Suppress("UsePropertyAccessSyntax")
        if (Util.SDK_INT > 23) releasePlayer()
    }
}
