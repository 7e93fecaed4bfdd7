package app.imagecache

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.robolectric.RuntimeEnvironment
import cacheutil.KeyHasher
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.t1_2
import imageload.SuccessResult
import load.CacheKey
import load.EncodeOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import scheduler.HandlerScheduler
import work.WorkToken
import writer.CacheWriter
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiskLruCacheWrapperTest {
    private val writer = { text: String -> CacheWriter({ d, f, _ -> f.writeText(d as String); true }, text, EncodeOptions()) }

    @Test
    fun putStoresOncePerKeyAndGetReadsIt() {
        val cache = DiskLruCacheWrapper().apply {
            directory = Files.createTempDirectory("dc").toFile(); maxSize = 1000; holder = KeyHasher(); lock = Y1_2()
        }
        val key = CacheKey { it.update("k".toByteArray()) }
        cache.put(key, writer("first"))
        cache.put(key, writer("second"))
        assertEquals("first", cache.get(key)!!.readText())
        assertEquals(null, cache.get(CacheKey { it.update("other".toByteArray()) }))
        assertTrue((cache.lock as Y1_2).A.isEmpty())
    }

    @Test
    fun scheduleCancelAndBatches() {
        val stopped = ArrayList<Any?>()
        val timer = DiskLruCacheWrapper().apply {
            directory = { t: Any? -> stopped.add(t) }; lock = Any(); cache = LinkedHashMap<WorkToken, Runnable>()
            holder = HandlerScheduler(Handler(Looper.getMainLooper())); maxSize = 100
        }
        val kept = WorkToken("a")
        timer.schedule(kept)
        WorkToken("b").let { timer.schedule(it); timer.cancel(it); timer.cancel(it) }
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf(kept), stopped)

        val batch = DiskLruCacheWrapper(ConfigSource(mapOf("batch_size_limit" to 1000, "batch_count_limit" to 3)))
        assertTrue(batch.addIfWithinLimit(1, t1_2(7_200_000, ByteArray(900))))
        assertTrue(!batch.addIfWithinLimit(2, t1_2(10_799_999, ByteArray(100))))
        assertTrue(!batch.addIfWithinLimit(3, t1_2(10_800_000, ByteArray(1))))
        assertTrue(batch.addIfWithinLimit(4, t1_2(7_300_000, ByteArray(10))))
        assertEquals(listOf(1L, 4L), batch.directory)
    }

    @Test
    fun savesClearTimeAndBuildsModifier() {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceStore(context, "clear")
        store.getPreferences().edit().putString("a", "1").commit()
        DiskLruCacheWrapper().apply { cache = store; directory = "a"; lock = "b"; holder = "t" }.saveLastClearTime()
        assertTrue(!store.getPreferences().contains("a") && store.getPreferences().getLong("t", 0) > 0)

        val view = ImageView(context).apply { setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888))) }
        var built: Any? = null
        DiskLruCacheWrapper().apply {
            cache = view; directory = unit.PixelDensity(1f); holder = "FULL_WIDTH"; maxSize = Color.Red.value.toLong(); lock = { m: Any? -> built = m }
        }.onResourceReady(SuccessResult())
        val expected = Modifier.fillMaxHeight().wrapContentSize().clip(RoundedCornerShape(5.dp)).background(Color.Red, RectangleShape)
        assertEquals(expected, built)
    }
}
