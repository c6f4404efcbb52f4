/*
 * Checks that ActionHandler and DualCallbackHandler forward to the callbacks they hold. A failure
 * passes on the value the error was built with, k passes values to both targets, and a_6 calls the
 * given function with both stored targets.
 */
package app.binding

import com.google.android.gms.ads.AdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import q7.b20
import q7.e20
import q7.gs0
import q7.kq1
import q7.pq1

@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    private val error = AdError("parcel")

    @Test
    fun failuresForwardTheErrorParcel() {
        var got: Any? = null
        ActionHandler(null, e20 { got = it }, null).onFailure(error)
        assertSame("parcel", got)
        got = null
        DualCallbackHandler(b20 { got = it }, null).onFailure(error)
        assertSame("parcel", got)
    }

    @Test
    fun dualCallbacksForwardToTheirTargets() {
        val calls = mutableListOf<Any>()
        val item = kq1 { calls.add(it) }
        DualCallbackHandler(pq1 { calls.add(it) }, item).k(RuntimeException())
        // calls must hold false and then the item object itself, so the order of the two forwards
        // matters.
        assertEquals(listOf(false, item), calls)
        DualCallbackHandler("first", "second").a_6(gs0 { a, b -> calls.add(a + b) })
        assertEquals("firstsecond", calls.last())
    }
}
