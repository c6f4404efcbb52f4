/*
 * Shows a single post that arrives as JSON: onCreate inflates the layout by hand, looks up each
 * child view by ID and builds the binding from them. It then fills the title, image, HTML content
 * and an optional web-link button from the decoded post. The ad banner, countdown timer and back
 * button are set up whether or not a post arrives, and views the post does not cover keep their
 * layout state.
 */
package com.c2d.lattsaung.view.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.c2d.lattsaung.R
import com.c2d.lattsaung.model.data.PostItemWithoutAd
import com.c2d.lattsaung.view.viewpods.AdsViewPod
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.moshi.Moshi
import app.binding.ActivityPostDetailBinding
import app.binding.AdsIncludeBinding
import app.ui.PostBackClickListener
import app.ui.PostCountdownTimer
import app.ui.PostWebsiteClickListener
import app.ui.HtmlFormatter
import app.util.ImageLoader

class PostDetailActivity : AppCompatActivity() {

    companion object{
        const val DEFAULT = 0
    }

    lateinit var binding: ActivityPostDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val layoutInflater = layoutInflater
        val inflateRoot = null
        val attachToRoot = false
        
        // Inflating with no parent and attachToRoot false returns the layout's own root view,
        // which the binding below casts to NestedScrollView.
        val rootView = layoutInflater.inflate(R.layout.activity_post_detail, inflateRoot, attachToRoot)

        // Every child view of the layout is required; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup ends in missingView, whose Nothing return type lets the elvis expression
        // yield a non-null view of the requested type.
        val btnPostDetailBack = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btnPostDetailBack)
            ?: missingView(R.id.btnPostDetailBack)
        val postDetailContent = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.postDetailContent)
            ?: missingView(R.id.postDetailContent)
        val postDetailImg = ViewBindings.findChildViewById<ShapeableImageView>(rootView, R.id.postDetailImg)
            ?: missingView(R.id.postDetailImg)
        // The included banner is found as a plain View and passed to its own binding class, so it
        // sits in the parent binding as adsBanner.
        val adsBanner = AdsIncludeBinding.bind(
            ViewBindings.findChildViewById<View>(rootView, R.id.postDetailOneBanner)
                ?: missingView(R.id.postDetailOneBanner))
        val postDetailTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.postDetailTitle)
            ?: missingView(R.id.postDetailTitle)
        val postDetailWebLink = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.postDetailWebLink)
            ?: missingView(R.id.postDetailWebLink)
        val tvPostDetailTimer = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvPostDetailTimer)
            ?: missingView(R.id.tvPostDetailTimer)

        // The argument order must match the binding constructor, and the cast needs the layout's
        // root element to be a NestedScrollView, otherwise it throws ClassCastException.
        binding = ActivityPostDetailBinding(
        rootView as NestedScrollView,
        btnPostDetailBack,
        postDetailContent,
        postDetailImg,
        adsBanner,
        postDetailTitle,
        postDetailWebLink,
        tvPostDetailTimer)
        // The binding is complete before super.onCreate, so setContentView right after attaches
        // the tree that is already built.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (binding.adsBanner.root as AdsViewPod).setUpAds(this)

        PostCountdownTimer(this).start()

        // A missing extra leaves post null, so title, content and link keep their layout defaults,
        // while malformed JSON makes Moshi's fromJson throw rather than return null.
        val postItemJson = intent.getStringExtra("post_item")
        val post = postItemJson?.let { Moshi.Builder().build().adapter(PostItemWithoutAd::class.java).fromJson(it) }
        post?.let {
            binding.postDetailTitle.text = it.userTitle
            val picture = it.contentImg
            // A null image URL removes the image view from the layout; any other value, even an
            // empty one, goes to the loader.
            when(picture){
                null -> binding.postDetailImg.visibility = View.GONE
                else -> ImageLoader.load(this, picture, binding.postDetailImg)
            }
            // The content is stored as HTML and converted to styled text before display.
            binding.postDetailContent.text = HtmlFormatter.parseHtml(it.content)
            val webLink = it.webLink
            // Both null and empty links hide the button; the listener gets the whole post, not
            // just the link string.
            if(!webLink.isNullOrEmpty()){
                binding.postDetailWebLink.visibility = View.VISIBLE
                binding.postDetailWebLink.setOnClickListener(
                    PostWebsiteClickListener(
                        it,
                        this
                    )
                )
            }
            else{
                binding.postDetailWebLink.visibility = View.GONE
            }
        }

        // This listener is set outside the post block, so the back button works even when no post
        // was decoded.
        binding.btnPostDetailBack.setOnClickListener(PostBackClickListener(this))


    }


}
