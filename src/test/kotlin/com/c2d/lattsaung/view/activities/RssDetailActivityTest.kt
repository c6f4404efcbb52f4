/*
 * Tests RssDetailActivity with a feed path, joined to the backend's base address, in the
 * "rss_link" extra. open starts the activity and waits until loadingState leaves LOADING, so each
 * test sees either the parsed articles in emptyState or ERROR. A row tap hands the article as a
 * Serializable "article_item" to ArticleDetailActivity, and adListLoadbtn closes the screen.
 */
package com.c2d.lattsaung.view.activities

import android.content.Intent
import android.view.View
import app.state.LoadState
import backend.BackendStandIn
import app.ui.adapter.RssBlogAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rss.RssArticle

@RunWith(RobolectricTestRunner::class)
class RssDetailActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    private fun open(feed: String): RssDetailActivity {
        val intent = Intent(app, RssDetailActivity::class.java).putExtra("rss_link", BackendStandIn.start() + feed)
        val rss = start(RssDetailActivity::class.java, intent)
        waitUntil { rss.binding.item.loadingState.value != LoadState.LOADING }
        return rss
    }

    @Test
    fun listsTheFeedsArticlesAndTapOpensArticle() {
        val rss = open("feeds/study.xml")
        val articles = rss.binding.item.emptyState.value!!
        assertEquals(listOf("Spaced repetition in practice", "Taking notes by hand"), articles.map { it.title })
        // The first article's image must be the backend address followed by its image path.
        assertEquals(BackendStandIn.start() + "images/feeds/spaced.png", articles[0].image)
        assertEquals(2, rss.binding.recyclerView.adapter!!.itemCount)
        // noads is hidden after a successful load and visible after a failed one, as the last test
        // checks.
        assertEquals(View.GONE, rss.binding.noads.visibility)
        tapRow(rss.binding.recyclerView, 1)
        val article = rss.started()
        assertEquals(ArticleDetailActivity::class.java.name, article.component!!.className)
        assertEquals("Taking notes by hand", (article.getSerializableExtra("article_item") as RssArticle).title)
        rss.binding.adListLoadbtn.performClick()
        assertTrue(rss.isFinishing)
    }

    @Test
    fun rowReboundToArticleWithoutImageClearsItAndTapOutsideListOpensNothing() {
        val rss = open("feeds/study.xml")
        val list = rss.binding.recyclerView
        tapRow(list, 0)
        val row = list.findViewHolderForAdapterPosition(0) as RssBlogAdapter.RssBlogViewHolder
        // Row 0's image loads asynchronously. Waiting for it makes the later null check prove that
        // rebinding cleared the image.
        waitUntil { row.binding.ivVhBlog.drawable != null }
        // Rebinding row 0's holder to article 1, which has no image, must replace the title and
        // clear the drawable.
        list.adapter!!.bindViewHolder(row, 1)
        assertEquals("Taking notes by hand", row.binding.itemRssBlogTitle.text.toString())
        assertNull(row.binding.ivVhBlog.drawable)
        // Consumes the intent started by tapRow, so the final check only sees what onBlogClick(2)
        // starts.
        rss.started()
        // Position 2 is past the two articles, so nothing must be started.
        rss.onBlogClick(2)
        assertNull(rss.started())
    }

    @Test
    fun failedFeedShowsErrorImage() {
        val rss = open("feeds/missing.xml")
        assertEquals(LoadState.ERROR, rss.binding.item.loadingState.value)
        assertEquals(View.VISIBLE, rss.binding.noads.visibility)
    }
}
