/*
 * Checks the size-bounded bitmap map that passes evicted entries to a store, and the lookup that
 * wraps cached configs.
 */
package app.imagecache

import android.graphics.Bitmap
import bitmap.*
import cacheutil.StoreHolder
import com.google.android.gms.internal.measurement.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceLookupAdapterTest {
    @Test
    fun evictsIntoStoreAndLooksUpConfigs() {
        val evicted = ArrayList<Any>()
        // The store only records which keys it is handed.
        val store = object : MiscHelper(0) {
            override fun store(key: BitmapKey, bitmap: Bitmap, extras: Map<*, *>, size: Int) { evicted.add(key) }
        }
        // Capacity 10: two records of size 6 add up to 12, so the older entry "a" is moved to the
        // store.
        val bitmaps = ResourceLookupAdapter(10, StoreHolder(store))
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        bitmaps.put(BitmapKey("a"), BitmapRecord(bitmap, emptyMap<Any, Any>(), 6))
        bitmaps.put(BitmapKey("b"), BitmapRecord(bitmap, emptyMap<Any, Any>(), 6))
        assertEquals(listOf(BitmapKey("a")), evicted)

        val configs = ConfigCache { null }
        val config = b1_2(listOf(1))
        configs.configs["c"] = config
        configs.configs["e"] = b1_2(emptyList())
        val lookup = ResourceLookupAdapter(configs)
        // The lookup wraps the very same config object.
        assertSame(config, (lookup.get("c") as w_2).config)
        // A config built from an empty list gives no result.
        assertNull(lookup.get("e"))
    }
}
