/*
 * Each block sets up a fresh DiskLruCacheWrapper only through its properties directory, cache,
 * holder, lock and maxSize, then calls one operation. The blocks cover storing and reading files
 * by key, scheduling and cancelling tokens on the main looper, batching under size and count
 * limits, clearing preferences with a timestamp, and building a Modifier for a ready image.
 */
package app.imagecache

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.*
import androidx.compose.ui.unit.dp
import cacheutil.KeyHasher
import com.google.android.gms.internal.measurement.*
import load.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper
import work.WorkToken
import writer.CacheWriter
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DiskLruCacheWrapperTest {
    @Test
    fun putStoresOncePerKeyAndGetReadsIt() {
        val cache = DiskLruCacheWrapper().apply {
            // The files go into a new temporary directory with a size limit of 1000.
            directory = Files.createTempDirectory("dc").toFile(); maxSize = 1000; holder = KeyHasher(); lock = Y1_2()
        }
        // A key is told apart by the value its lambda passes to update, so update(2) below makes a
        // different key.
        val key = CacheKey { it.update(1) }
        for (text in listOf("first", "second"))
            // Both writes use the same key; the writer stores the string as the file's text.
            cache.put(key, CacheWriter({ d, f, _ -> f.writeText(d as String); true }, text, EncodeOptions()))
        // The second put does not replace the first entry for the key.
        assertEquals("first", cache.get(key)!!.readText())
        assertEquals(null, cache.get(CacheKey { it.update(2) }))
    }

    @Test
    fun scheduleCancelBatchesClearTimeAndModifier() {
        val stopped = ArrayList<Any?>()
        val timer = DiskLruCacheWrapper().apply {
            // directory holds the callback that receives each token whose work runs.
            directory = { t: Any? -> stopped.add(t) }; lock = Any(); cache = LinkedHashMap<WorkToken, Runnable>()
            holder = scheduler.HandlerScheduler(Handler(Looper.getMainLooper())); maxSize = 100
        }
        val kept = WorkToken("a")
        timer.schedule(kept)
        WorkToken("b").let { timer.schedule(it); timer.cancel(it) }
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // After 100 ms only the token that stayed scheduled has reached the callback; the
        // cancelled one never does.
        assertEquals(listOf(kept), stopped)

        // Limits: 1000 in total size and 3 entries.
        val batch = DiskLruCacheWrapper(ConfigSource(mapOf("batch_size_limit" to 1000, "batch_count_limit" to 3)))
        val added = listOf(7_200_000L to 900, 10_799_999L to 100, 10_800_000L to 1, 7_300_000L to 10)
            .mapIndexed { i, (t, n) -> batch.addIfWithinLimit(i.toLong(), t1_2(t, ByteArray(n))) }
        // Entries are time-to-size pairs: 900 at 7,200,000 is taken, 100 at 10,799,999 and 1 at
        // 10,800,000 are refused, and 10 at 7,300,000 is taken.
        assertEquals(listOf(true, false, false, true), added)
        // directory ends up holding the indices of the taken entries, 0 and 3.
        assertEquals(listOf(0L, 3L), batch.directory)

        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceStore(context, "clear")
        store.getPreferences().edit().putString("a", "1").commit()
        // cache is the store, directory names the key to remove and holder the key for the time.
        DiskLruCacheWrapper().apply { cache = store; directory = "a"; lock = "b"; holder = "t" }.saveLastClearTime()
        // After the call "a" is gone and "t" holds a positive time.
        assertEquals(listOf(false, true), listOf(store.getPreferences().contains("a"), store.getPreferences().getLong("t", 0) > 0))

        val view = ImageView(context)
        view.setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888)))
        var built: Any? = null
        DiskLruCacheWrapper().apply {
            // lock receives the built Modifier; the image is 10 by 20 pixels at density 1.
            cache = view; directory = unit.PixelDensity(1f); holder = "FULL_WIDTH"; maxSize = Color.Red.value.toLong(); lock = { m: Any? -> built = m }
        }.onResourceReady(imageload.SuccessResult())
        // The Modifier must equal this chain exactly, red background included.
        assertEquals(Modifier.fillMaxHeight().wrapContentSize().clip(RoundedCornerShape(5.dp)).background(Color.Red, RectangleShape), built)
    }
}
