/*
 * Lists the blog entries of one RSS feed and opens a chosen entry in ArticleDetailActivity; the
 * feed's address arrives in the "rss_link" intent extra. onCreate asks the view model to load the
 * feed through the lazily built parser. It then wires an empty RssBlogAdapter, a banner ad and the
 * load button into the binding, which receives the view model and this activity as lifecycle
 * owner. Clicks come back through onBlogClick, which reads the entries from the view model's
 * emptyState value.
 */
package com.c2d.lattsaung.view.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.ui.adapter.RssBlogAdapter
import ads.AdHelper
import app.binding.AbstractAdListBinding
import rss.RssParser
import app.util.ToastHelper
import app.viewmodel.loadRssFeed
import app.session.PrefsSessionStore
import app.ui.BackNavigationClickListener
import app.viewmodel.ListViewModel

class RssDetailActivity : AppCompatActivity(), RssBlogAdapter.OnBlogClickListener {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private val viewModel: ListViewModel by viewModels()
    lateinit var binding: AbstractAdListBinding
    val parser by lazy {
        RssParser(null, Charsets.UTF_8, this, 8640000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = AbstractAdListBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without the extra no load is started and the lazy parser is never built.
        intent.getStringExtra("rss_link")?.let {
            viewModel.loadRssFeed(parser, it)
        }

        binding.run {
            adListAds.loadAd(AdHelper.buildRequest())
            val adapter = RssBlogAdapter(
                this@RssDetailActivity,
                ArrayList(),
                this@RssDetailActivity
            )
            recyclerView.adapter = adapter
            adListLoadbtn.setOnClickListener(BackNavigationClickListener(this@RssDetailActivity, 1))
            lifecycleOwner = this@RssDetailActivity
            setItem(viewModel)
        }
    }

    override fun onBlogClick(position: Int) {
        val blogs = viewModel.emptyState.value
        // getOrNull turns a position outside the list into null instead of throwing, e.g. position
        // 5 on a three-entry list.
        val selectedBlog = blogs?.getOrNull(position)
        val intent = if (blogs != null && selectedBlog != null) {
            Intent(this@RssDetailActivity, ArticleDetailActivity::class.java).apply {
                putExtra("article_item", selectedBlog)
            }
        } else {
            null
        }
        // No article screen is started when the list or the position holds no article.
        if (intent != null) {
            startActivity(intent)
        }

        // The access check runs on every click, whether or not an article was opened, and shows
        // its failure message as a toast.
        AdHelper.checkAccess(this,
            PrefsSessionStore(this),
            { },
            { ToastHelper.show(this, it) })
    }
}
