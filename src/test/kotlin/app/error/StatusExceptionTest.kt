/*
 * Checks that the message is the status code, a colon and a space, then the status message, with
 * nothing after the space when the status has none.
 */
package app.error

import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusExceptionTest {
    @Test
    fun messageIsCodeAndStatusMessage() {
        assertEquals("7: ", StatusException(Status(7)).message)
        assertEquals("8: boom", StatusException(Status(8, "boom")).message)
    }
}
