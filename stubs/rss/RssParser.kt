/*
 * Stands in for the RSS library the app calls as RssParser(client, charset, context, expiry) (no
 * registry serves one with this API). Fetches a feed with OkHttp (the given client, or a new one)
 * and reads the items of an RSS 2.0 channel with the platform's XmlPullParser. With a context and
 * an expiry, the raw feed is kept in the cache folder and reused while it is younger than the expiry.
 */
package rss

import android.content.Context
import android.util.Xml
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.nio.charset.Charset

class RssParser(
    private val callFactory: OkHttpClient?,
    private val charset: Charset,
    private val context: Context?,
    private val cacheExpirationMillis: Long?
) {

    suspend fun getArticles(url: String): List<RssArticle> = withContext(Dispatchers.IO) {
        parse(fetch(url))
    }

    private fun fetch(url: String): String {
        val cached = if (context != null && cacheExpirationMillis != null) {
            File(context.cacheDir, "rss_" + Integer.toHexString(url.hashCode()) + ".xml")
        } else null
        if (cached != null && cached.exists() &&
            System.currentTimeMillis() - cached.lastModified() < cacheExpirationMillis!!
        ) {
            return cached.readText(charset)
        }
        val client = callFactory ?: OkHttpClient()
        val xml = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            String(response.body!!.bytes(), charset)
        }
        cached?.writeText(xml, charset)
        return xml
    }

    private fun parse(xml: String): List<RssArticle> {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        val articles = ArrayList<RssArticle>()
        var article: RssArticle? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "item") {
                article?.let { articles.add(it) }
                article = null
            }
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if (parser.name == "item") {
                article = RssArticle()
                continue
            }
            val item = article ?: continue
            when (parser.name) {
                "title" -> item.title = parser.nextText()
                "link" -> item.link = parser.nextText()
                "guid" -> item.url = parser.nextText()
                "description" -> item.description = parser.nextText()
                "enclosure" -> item.image = parser.getAttributeValue(null, "url")
            }
        }
        return articles
    }
}
