/*
 * Provides a single class that implements many callback, store and factory interfaces with
 * do-nothing bodies; the constructor's `kind` changes only `toString` and which flag `read`
 * returns. As a `DiskStore` or `BitmapStore` it never stores anything and every lookup misses. The
 * companion adds standalone helpers: piecewise-linear table interpolation, a clamped buffer pool,
 * hex decoding, string-to-bytes conversion and opening an HTTP GET connection.
 */
package app.imagecache

import android.content.Context
import android.graphics.Bitmap

import bitmap.BitmapKey
import bitmap.BitmapStore
import bitmap.CachedBitmap
import buffers.BufferPool
import bytes.ByteSequence
import java.io.ByteArrayOutputStream as WriteBuffer
import callbacks.CompletionCallback
import callbacks.ProgressCallback
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.F4_2
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.g4
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.z4_2
import consumer.ValueConsumer
import diskcache.DiskStore
import factory.InstanceFactory
import hex.HexDigits
import load.CacheKey
import menu.MenuCallback
import menu.MenuModel
import model.EmptyModel
import request.ResolveRequest
import source.TaggedResource
import text.TextEncodings
import writer.CacheWriter

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays

public open class MiscHelper : FlagReader, CompletionCallback, InstanceFactory, BitmapStore, MenuCallback,
                               ProgressCallback, DiskStore, ValueConsumer {

    /**
     * Fixed by the constructor. The `extra` argument of the second constructor is ignored, and the
     * `Context` constructor always uses 8.
     */
    @JvmField
    val kind: Int

    public constructor(kind: Int) { this.kind = kind }

    public constructor(kind: Int, extra: Any?) { this.kind = kind }

    public constructor(context: Context) {
        kind = 8
        // The application context is read but not kept.
        context.applicationContext
    }

    override public fun onCode(code: Int) {}

    override public fun accept(value: Any?) {}

    /**
     * Returns a new `EmptyModel` on every call.
     */
    override public fun create(): Any = EmptyModel()

    override public fun onClose(menu: MenuModel, closingAll: Boolean) {}

    override public fun find(key: BitmapKey): CachedBitmap? = null

    override public fun onResult(value: Any?) {}

    override public fun put(key: CacheKey, writer: CacheWriter) {}

    override public fun store(key: BitmapKey, bitmap: Bitmap, extras: Map<*, *>,
                              size: Int) {}

    override public fun get(key: CacheKey): File? = null

    override public fun onOpenSubmenu(menu: MenuModel) = false

    /**
     * Returns 1.0 for any input.
     */
    public fun factorFor(x: Float, y: Float) = 1.0f

    public fun resolve(request: ResolveRequest): Any? = null

    override fun toString() : String {
        return when (kind) {
            7 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    // The supplier is queried before its flag is read.
    override fun read(): Any = when (kind) {
            // Kinds 0 to 4 each pick their own supplier and flag. Kinds 3 and 4 share `z4_2.A` but
            // read different flags, and every other kind falls to the else branch. The cast throws
            // if the flag holds a non-Boolean.
            0 -> {
                s4_2.A.get()
                u4_2.b.a() as Boolean
            }
            1 -> {
                F4_2.A.get()
                H4_2.a.a() as Boolean
            }
            2 -> {
                D3_2.A.get()
                F3_2.b.a() as Boolean
            }
            3 -> {
                z4_2.A.get()
                B4_2.b.a() as Boolean
            }
            4 -> {
                z4_2.A.get()
                B4_2.a.a() as Boolean
            }
            else -> {
                g4.A.get()
                i4_2.a.a() as Boolean
            }
        }

    companion object {

        /**
         * Looks up |x| in `xpd`, which must be sorted ascending and non-empty, with `ypd` at least
         * as long. The sign of x is reapplied to the result. An exact hit returns `signum *
         * ypd[index]`.
         */
        @JvmStatic
        public fun interpolate(x: Float, xpd: FloatArray,
                        ypd: FloatArray): Float {
            val absX = Math.abs(x)
            val signum = Math.signum(x)
            val index = Arrays.binarySearch(xpd, absX)
            if (index >= 0) {
                return signum * ypd.get(index)
            } else {
                // Recovers the insertion point from the negative result `-(insertion + 1)` of
                // `binarySearch`.
                val interval = -(index + 1)
                val lowerIndex = interval - 1
                // Past the last point, this uses the slope from the origin to the last point,
                // times the signed x. For example, with `xpd` [1,2], `ypd` [10,30] and x = 4, the
                // result is 30/2*4 = 60.
                if (lowerIndex >= xpd.size - 1) {
                    // extrapolate data beyond table:
                    val lastX = xpd.get(xpd.size - 1)
                    val lastY = ypd.get(xpd.size - 1)
                    return if (lastX != 0.0f) lastY / lastX * x else 0.0f
                } else {
                    val lowerX: Float
                    val upperX: Float
                    val lowerValue: Float
                    val upperValue: Float
                    // Below the first point, interpolation runs from (0,0). For example, x = -0.5
                    // gives 0.5*10 = 5, then -5.
                    if (lowerIndex == -1) {
                        upperX = xpd.get(0)
                        upperValue = ypd.get(0)
                        lowerX = 0.0f
                        lowerValue = 0.0f
                    } else {
                        lowerX = xpd.get(lowerIndex)
                        upperX = xpd.get(interval)
                        lowerValue = ypd.get(lowerIndex)
                        upperValue = ypd.get(interval)
                    }
                    // Clamped to [0,1], and 0 when both ends coincide to avoid dividing by zero.
                    // For example, x = 1.5 gives 0.5, and the result is 10 + 20*0.5 = 20.
                    val relativeX = Math.max(0.0f, Math.min(1.0f,
                            if (lowerX == upperX) 0.0f else (absX - lowerX) / (upperX - lowerX)))
                    return signum * ((upperValue - lowerValue) * relativeX + lowerValue)
                }
            }
        }

        /**
         * Creates a buffer pool whose size is clamped to between 4096 and 1048576 bytes.
         */
        @JvmStatic
        fun createBufferPool(size: Int): BufferPool {
            // For example, 100 becomes 4096, and 2,000,000 becomes 1048576.
            val min = Math.min(1048576, Math.max(4096, size))
            return BufferPool(WriteBuffer(), min)
        }

        @JvmStatic
        public fun hexToBytes(hex: String): ByteSequence {
            // An odd length is rejected before any work. Each pair of digits becomes `d1*16 + d2`,
            // so 1 and 15 give 31, while 15 and 15 give 255, which wraps to -1 as a byte.
            if (hex.length % 2 != 0) throw IllegalArgumentException("Unexpected hex string: $hex")

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.decodeDigit(hex[i * 2])
                val d2 = HexDigits.decodeDigit(hex[i * 2 + 1])
                result[i] = (d1.shl(4) + d2).toByte()
            }
            return ByteSequence(result)
        }

        @JvmStatic
        public inline fun stringToByteString(string: String): ByteSequence {
            // Stores the source string on the sequence alongside its encoded bytes.
            val bytes = string.toByteArray(TextEncodings.DEFAULT)
            return ByteSequence(bytes).apply { cachedString = string }
        }

        @JvmStatic
        @Throws(IOException::class)
        public inline fun openConnection2(imageUrl: String): TaggedResource {
            // The cast throws for URLs whose connection is not HTTP. An `IOException` from
            // `connect` propagates. The open connection is handed to the caller inside the
            // `TaggedResource`.
            val connection = URL(imageUrl).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return TaggedResource(1, connection)
        }
    }
}
