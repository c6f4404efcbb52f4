/*
 * Shows one RSS article passed in the intent under "article_item": its image, title and HTML
 * description, with a banner ad and back and read-more buttons. onCreate binds the layout, starts
 * the ads SDK and requests the banner. It fills the article views only when the extra is a
 * RssArticle; otherwise they keep their inflated content. Clicks go to listener objects built with
 * this activity and, for read-more, the article.
 */
package com.c2d.lattsaung.view.activities

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.c2d.lattsaung.R
import com.google.android.gms.ads.MobileAds
import databinding.ArticleDetailBinding
import app.util.ImageLoader
import ads.AdHelper
import rss.RssArticle
import app.ui.ArticleBackClickListener
import app.ui.ArticleNoOpListener
import app.ui.ArticleWebsiteClickListener
import java.util.regex.Matcher
import java.util.regex.Pattern

class ArticleDetailActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private lateinit var binding: ArticleDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is made before super.onCreate, and its root becomes the content view.
        binding = ArticleDetailBinding.bind(layoutInflater.inflate(R.layout.activity_article_detail,
            null,
            false))
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MobileAds.initialize(this, ArticleNoOpListener())
        binding.banner.loadAd(AdHelper.buildRequest())
        binding.back.setOnClickListener(ArticleBackClickListener(this))
        (intent
            .getSerializableExtra("article_item")
                as? RssArticle)?.let {
            it.image?.let { img ->
                ImageLoader.load(this, img, binding.img)
            } ?: run {
                // GONE makes the image take no space when the article has no image.
                binding.img.visibility = View.GONE
            }
            binding.title.text = it.title
            // Strip line breaks and image tags before rendering the HTML description
            val matcher: Matcher =
                Pattern.compile("\n").matcher(it.description ?: "")
            val textRmvNotLine: String = matcher.replaceAll("")
            // For example, "<p>Hi<img src=x></p>" becomes "<p>Hi</p>". The first alternative
            // removes the "</img" text of a closing tag.
            val pattern2: Pattern = Pattern.compile("(<(/)img)|(<img.+?>)")
            val matcher2: Matcher = pattern2.matcher(textRmvNotLine)
            val removeImg = matcher2.replaceAll("")
            val desc =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(removeImg, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(removeImg)
                }
            binding.description.text = desc
            binding.readMore.setOnClickListener(ArticleWebsiteClickListener(it, this))
        }
    }
}
