/*
 * Checks how Options reads values and feeds them to a disk cache key: each Option carries a
 * default and a CacheKeyUpdater, which is called with the option's key bytes and its stored value.
 */
package app.image.pipeline

import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptionsTest {
    @Test
    fun getAndDiskCacheKeyFollowTheStoredValues() {
        val fed = mutableListOf<String>()
        val updater = Option.CacheKeyUpdater<Any?> { key, value, _ -> fed += "${String(key)}=$value" }
        val width = Option<Any?>("width", 1, updater)
        val label = Option<Any?>("label", "none", updater)
        val options = Options()
        assertEquals(1, options.get(width))
        options.values[width] = 7
        options.values[label] = null
        assertEquals(7, options.get(width))
        // A stored null is returned as null; it does not fall back to the option's default.
        assertNull(options.get(label))

        options.updateDiskCacheKey(MessageDigest.getInstance("SHA-256"))
        assertEquals(setOf("width=7", "label=null"), fed.toSet())
    }
}
