/*
 * Checks that HandlerFactory.createHandler builds a Handler bound to the looper it is given, and
 * that messages sent through that handler come out marked asynchronous.
 */
package app.handler

import android.os.Looper
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandlerFactoryTest {
    @Test
    fun handlerSendsAsynchronousMessages() {
        val handler = HandlerFactory.createHandler(Looper.getMainLooper())
        assertSame(Looper.getMainLooper(), handler.looper)
        val message = handler.obtainMessage(1)
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)
    }
}
