/*
 * Opens the "website_link" extra in a WebView with JavaScript and DOM storage enabled, alongside a
 * banner ad and a back button. PageWebViewClient keeps every navigation inside this same WebView
 * and hides the progress indicator once a page first becomes visible.
 */
package com.c2d.lattsaung.view.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityWebBinding
import app.ui.CreateAccBackClickListener
import com.c2d.lattsaung.R
import com.c2d.lattsaung.view.viewpods.AdsViewPod

class WebViewActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val inflate = layoutInflater.inflate(R.layout.activity_web, null, false)
        binding = ActivityWebBinding.bind(inflate)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (binding.webBannerAds1.root as AdsViewPod).setUpAds(this)
        val websiteLink = intent?.getStringExtra("website_link")
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = PageWebViewClient()
        // A null link loads nothing, so the progress indicator is never hidden.
        websiteLink?.let { binding.webView.loadUrl(it) }
        binding.btnWebBack.setOnClickListener(CreateAccBackClickListener(this, 1))
    }

    inner class PageWebViewClient : WebViewClient() {
        /**
         * Loading the request URL here and returning true keeps followed links in this WebView
         * instead of passing them to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // Runs on every page commit, so the indicator stays hidden after later navigations
            // too.
            binding.webProgress.visibility = View.GONE
        }
    }
}
