/*
 * Checks MiscHelper's small helpers one value at a time: interpolation, hex and string conversion,
 * buffer pool sizing, the read flag, and opening an HTTP connection to a local server.
 */
package app.imagecache

import com.google.android.gms.internal.measurement.u4_2
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class MiscHelperTest {
    @Test
    fun helpersAndFlags() {
        val xs = floatArrayOf(1f, 2f)
        val ys = floatArrayOf(10f, 20f)
        // The line through 1→10 and 2→20 has slope 10, so -1.5 gives 10 + (-2.5) × 10 = -15, and 4
        // gives 10 + 3 × 10 = 40.
        assertEquals(-15f, MiscHelper.interpolate(-1.5f, xs, ys), 0f)
        assertEquals(40f, MiscHelper.interpolate(4f, xs, ys), 0f)
        // 0x0a is 10 and 0xFF is -1 as a signed byte; upper and lower case both parse.
        assertArrayEquals(byteArrayOf(10, -1), MiscHelper.hexToBytes("0aFF").data)
        // An odd number of hex digits is refused.
        assertThrows(IllegalArgumentException::class.java) { MiscHelper.hexToBytes("abc") }
        assertEquals("hé", MiscHelper.stringToByteString("hé").cachedString)
        // 100 gives a buffer of 4096, and 2,000,000 gives 1,048,576.
        assertEquals(4096, MiscHelper.createBufferPool(100).buffer.size)
        assertEquals(1048576, MiscHelper.createBufferPool(2_000_000).buffer.size)
        u4_2.b.value = true
        // With the flag on, MiscHelper(0) reads true and MiscHelper(5) reads false.
        assertEquals(listOf(true, false), listOf(MiscHelper(0).read(), MiscHelper(5).read()))

        // Port 0 lets the system choose a free port, read back from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // 204 with length -1 sends no body.
        server.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        server.start()
        val resource = MiscHelper.openConnection2("http://localhost:${server.address.port}/")
        // Reading responseCode sends the request and waits for the answer.
        assertEquals(204, (resource.value as HttpURLConnection).responseCode)
        server.stop(0)
    }
}
