package app.bytes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ByteArrayResourceTest {
    @Test
    fun keepsTheArrayAndRefusesNull() {
        val bytes = ByteArray(1024)
        val resource = ByteArrayResource(bytes)
        assertSame(bytes, resource.get())
        assertEquals(1024, resource.size)
        assertThrows(NullPointerException::class.java) { ByteArrayResource(null) }
    }
}
