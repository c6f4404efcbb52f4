/*
 * Exercises the URI and URL model loaders against a local HTTP server on the loopback address,
 * with a port picked by the system. Loaders come from their factories, built over a
 * MultiModelLoaderFactory. buildLoadData yields a source key and a DataFetcher, which the fetch
 * helper runs and turns into bytes or an exception. The tests check which URIs each loader claims,
 * that options reach the fetcher, and the size and frame limits of the media store loaders.
 */
package app.media.stream

import android.net.Uri
import app.image.pipeline.Options
import app.image.pipeline.VideoDecoder
import app.uri.HttpUriLoader
import app.uri.MultiModelLoaderFactory
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.data.mediastore.ThumbFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.ObjectKey
import com.sun.net.httpserver.HttpServer
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModelLoaderTest {
    private val image = byteArrayOf(1, 2, 3, 4, 5)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/image.png") { it.sendResponseHeaders(200, image.size.toLong()); it.responseBody.use { out -> out.write(image) } }
        // Sleeps one second before answering, ten times the 100 ms timeout that the second test
        // sets.
        createContext("/slow.png") { Thread.sleep(1000); it.sendResponseHeaders(200, -1); it.close() }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}/"

    @After
    fun stop() = server.stop(0)

    /**
     * Returns the bytes read, the failure's exception, or null. outcome is read right after
     * loadData returns, so only a callback made within that call is seen; cleanup runs either way
     * before returning.
     */
    private fun fetch(fetcher: DataFetcher<InputStream>): Any? {
        var outcome: Any? = null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { outcome = data!!.readBytes() }
            override fun onLoadFailed(e: Exception) { outcome = e }
        })
        fetcher.cleanup()
        return outcome
    }

    @Test
    fun httpUriDelegatesThroughTheMultiFactoryAndStreamsTheBytes() {
        val multi = MultiModelLoaderFactory()
        // The HttpUriLoader built from this factory delegates to the GlideUrl loader registered
        // here.
        multi.append(GlideUrl::class.java, InputStream::class.java, HttpUrlLoader.Factory())
        val loader = HttpUriLoader.Factory().build(multi)
        assertTrue(loader.handles(Uri.parse("https://host/a.png")))
        assertFalse(loader.handles(Uri.parse("ftp://host/a.png")))
        // Only http and https URIs are claimed; ftp and a URI without a scheme are not.
        assertFalse(loader.handles(Uri.parse("/a.png")))

        val data = loader.buildLoadData(Uri.parse(base + "image.png"), 100, 100, Options())!!
        assertEquals(GlideUrl(base + "image.png"), data.sourceKey)
        assertArrayEquals(image, fetch(data.fetcher) as ByteArray)
    }

    @Test
    fun timeoutOptionReachesTheFetcherAndEqualUrlsShareOneCachedModel() {
        val loader = HttpUrlLoader.Factory().build(MultiModelLoaderFactory())
        val first = GlideUrl(base + "slow.png")
        val options = Options().apply { values[HttpUrlLoader.timeoutOption] = 100 }
        val data = loader.buildLoadData(first, 1, 1, options)!!
        assertTrue(data.fetcher is HttpUrlFetcher)
        // With a 100 ms timeout against the one-second handler, the load fails with a
        // SocketTimeoutException as its cause.
        assertTrue((fetch(data.fetcher) as Exception).cause is SocketTimeoutException)

        // An equal GlideUrl built later gets back the first instance as its source key, so equal
        // URLs share one cached model.
        assertSame(first, loader.buildLoadData(GlideUrl(base + "slow.png"), 1, 1, Options())!!.sourceKey)
    }

    @Test
    fun mediaStoreLoadersClaimTheirUrisAndRefuseLargeSizes() {
        val context = RuntimeEnvironment.getApplication()
        val imageUri = Uri.parse("content://media/external/images/media/1")
        val videoUri = Uri.parse("content://media/external/video/media/1")
        val images = ImageUriLoader.Factory(context).build(MultiModelLoaderFactory())
        val videos = VideoUriLoader.Factory(context).build(MultiModelLoaderFactory())
        assertTrue(images.handles(imageUri))
        assertFalse(images.handles(videoUri))
        assertTrue(videos.handles(videoUri))
        assertFalse(videos.handles(imageUri))
        assertFalse(images.handles(Uri.parse("content://other/images/1")))

        val data = images.buildLoadData(imageUri, 512, 384, Options())!!
        assertEquals(ObjectKey(imageUri), data.sourceKey)
        assertTrue(data.fetcher is ThumbFetcher)
        // 512 by 384 is the largest size accepted: one more pixel of width, or a negative width,
        // gives null.
        assertNull(images.buildLoadData(imageUri, 513, 384, Options()))
        assertNull(images.buildLoadData(imageUri, Int.MIN_VALUE, 100, Options()))
        assertNull(videos.buildLoadData(videoUri, 512, 385, Options()))

        assertNotNull(videos.buildLoadData(videoUri, 512, 384, Options()))
        val frame = Options().apply { values[VideoDecoder.TARGET_FRAME] = 5L }
        // A video load that asks for a given frame through TARGET_FRAME is refused, even at an
        // accepted size.
        assertNull(videos.buildLoadData(videoUri, 512, 384, frame))
    }
}
