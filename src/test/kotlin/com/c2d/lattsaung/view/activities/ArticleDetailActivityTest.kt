/*
 * Drives ArticleDetailActivity under Robolectric with an RssArticle passed in the "article_item"
 * extra, then checks what it shows and which screen the read-more button starts. The helper open
 * builds the article and launches it through start. The helper text reads a TextView by id. The
 * helper readMore clicks the button and returns the next started intent, which is null when
 * nothing was started. The three tests vary which of link, url and image are set, to cover the
 * preference for link over url, the hidden image and the case with no target at all.
 */
package com.c2d.lattsaung.view.activities

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rss.RssArticle

@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {

    private fun open(link: String?, url: String?, image: String?): ArticleDetailActivity {
        val article = RssArticle().apply {
            title = "Taking notes"
            this.link = link
            this.url = url
            this.image = image
            // The description holds a newline and an img tag. The first test expects "Writeslowly"
            // after trim, so the shown text keeps neither the tags nor the newline.
            description = "<p>Write\nslowly<img src=\"a.png\"></p>"
        }
        return start(ArticleDetailActivity::class.java, Intent(app, ArticleDetailActivity::class.java).putExtra("article_item", article))
    }

    private fun ArticleDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun ArticleDetailActivity.readMore(): Intent? {
        findViewById<View>(com.c2d.lattsaung.R.id.read_more).performClick()
        return started()
    }

    @Test
    fun showsArticleAndReadMoreOpensItsLink() {
        val article = open("https://blog.example/notes", "https://blog.example/guid", "https://blog.example/n.png")
        assertEquals("Taking notes", article.text(com.c2d.lattsaung.R.id.title))
        assertEquals("Writeslowly", article.text(com.c2d.lattsaung.R.id.description).trim())
        assertEquals(View.VISIBLE, article.findViewById<ImageView>(com.c2d.lattsaung.R.id.img).visibility)
        val web = article.readMore()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // Both link and url are set here, and the extra carries the link, so link takes precedence
        // over url.
        assertEquals("https://blog.example/notes", web.getStringExtra("website_link"))
        article.findViewById<View>(com.c2d.lattsaung.R.id.back).performClick()
        assertTrue(article.isFinishing)
    }

    @Test
    fun withoutImageHidesItAndReadMoreFallsBackToUrl() {
        val article = open(null, "https://blog.example/guid", null)
        assertEquals(View.GONE, article.findViewById<ImageView>(com.c2d.lattsaung.R.id.img).visibility)
        assertEquals("https://blog.example/guid", article.readMore()!!.getStringExtra("website_link"))
    }

    @Test
    fun withoutLinkOrUrlReadMoreOpensNothingButStillChecksAccess() {
        val article = open(null, null, null)
        // loadFailure is set before the click so its message is expected as a toast even though no
        // page opens. It is reset in finally because the field is static and would otherwise reach
        // later tests.
        MobileAds.loadFailure = LoadAdError("No ad")
        try {
            assertNull(article.readMore())
            waitForToast("No ad")
        } finally {
            MobileAds.loadFailure = null
        }
    }
}
