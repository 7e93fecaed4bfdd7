/*
 * Runs TaggedHolder under Robolectric in the roles its constructors select: failing pending
 * results, resolving entries of a name table, forwarding observer and load callbacks, wrapping an
 * action-mode callback, storing RecyclerView layout records, building attributes, caching
 * downloaded animation files, and a few smaller roles. Several tests append callback values to the
 * shared log and then assert its exact order. JUnit makes a new test instance for each method, so
 * log starts empty in every test.
 */
package app.support

import android.app.Activity
import android.graphics.Insets
import android.os.*
import android.view.*
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.*
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.common.api.*
import com.google.android.gms.common.api.internal.BasePendingResult
import java.io.*
import java.util.zip.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val log = mutableListOf<Any?>()
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test fun failsPendingResults() {
        // Tag 15 gives a holder whose first map is keyed by pending results and whose second map
        // is keyed by task sources.
        val holder = TaggedHolder(15)
        val result = object : BasePendingResult<Status>(Looper.getMainLooper()) {
            // Returning the status itself as the failed result lets the result become ready once
            // it is failed.
            override fun createFailedResult(s: Status) = s
        }
        val (skipped, failed) = N4.j() to N4.j()
        (holder.first as MutableMap<Any, Any>)[result] = true
        (holder.second as MutableMap<Any, Any>).putAll(mapOf(skipped to false, failed to true))
        // Called with false, this fails only the entries mapped to true. skipped is mapped to
        // false, so its task stays incomplete. failed carries the given status inside an
        // ApiException.
        holder.failPendingResults(false, Status.RESULT_INTERNAL_ERROR)
        assertTrue(result.isReady)
        assertEquals(Status.RESULT_INTERNAL_ERROR, (failed.source.task.exception as ApiException).status)
        assertFalse(skipped.source.task.isComplete)
    }

    @Test fun nameTables() {
        val (cls, pkg, local) = Y7.J_2.Kind.values()
        // Entry 3 resolves to "a/b/C.D": the two package names are joined by slashes and the two
        // class names by dots. Only entry 4 uses the local kind, and i answers true only for it.
        val names = listOf(Y7.J_2(-1, 0, pkg), Y7.J_2(0, 1, pkg), Y7.J_2(1, 2, cls), Y7.J_2(2, 3, cls), Y7.J_2(3, 4, local))
        val holder = TaggedHolder(Y7.L_2(listOf("a", "b", "C", "D", "run")), Y7.K_2(names))
        assertEquals("a/b/C.D", holder.l(3))
        assertEquals(listOf(false, true), listOf(holder.i(3), holder.i(4)))
        // The test checks only that the lookup of TaggedRecord.Companion in app.support returns
        // something.
        assertNotNull(TaggedHolder(TaggedHolder(javaClass.classLoader!!), 0, W7.h_2()).d(d8.b_2("app.support", "TaggedRecord.Companion")))
    }

    @Test fun callbacks() {
        val observer = object : F6.j {
            override fun b(d: H6.b_2?) = Unit
            override fun c(value: Any?) { log += value }
            override fun onComplete() { log += "done" }
            override fun onError(e: Throwable?) = Unit
        }
        // c and onComplete reach the observer and add 1 and "done" to log. The observer ignores
        // b(null).
        with(TaggedHolder(observer, 1, java.util.concurrent.atomic.AtomicReference<H6.b_2>())) {
            b(null)
            c(1)
            onComplete()
        }
        val callback = object : o3.E_2.Callback {
            override fun a() { log += "again" }
            override fun b(k: Key?, data: Any?, f: s3.o_2.Fetcher?, s: DataSource?, a: Key?) { log += data }
            override fun d(k: Key?, e: Exception?, f: s3.o_2.Fetcher?, s: DataSource?) { log += e?.message }
        }
        val load = s3.o_2(ObjectKey("k"), HttpUrlFetcher(GlideUrl("http://x.io/a.png"), 100))
        val cached = o3.E_2(callback, DiskCacheStrategy.DATA).apply { E = load }
        val direct = o3.E_2(callback, DiskCacheStrategy.NONE).apply { E = load }
        // Trace of the five calls below. With DATA caching, f("bytes") does not hand the data on;
        // it calls a(), which logs "again". With NONE, f("raw") passes "raw" straight to b. The
        // error "lost" reaches d. After direct.E is cleared, the last error adds nothing, because
        // the load no longer matches.
        TaggedHolder(load, 0, cached).f("bytes")
        TaggedHolder(load, 0, direct).f("raw")
        TaggedHolder(load, 0, cached).e(Exception("lost"))
        direct.E = null
        TaggedHolder(load, 0, direct).e(Exception())
        assertEquals(listOf(1, "done", "again", "raw", "lost"), log)
    }

    @Test fun actionMode() {
        val activity = activity()
        val callback = object : m.a_2 {
            override fun g(o: E7.k0_2?, u: Menu?) = log.add("prepare")
            override fun h(o: E7.k0_2?, u: n.l_2?) = log.add("create")
            override fun j(o: E7.k0_2?) { log += "destroy" }
            override fun m(o: E7.k0_2?, i: MenuItem?) = log.add("click")
        }
        // The delegate's view is set as the activity's content, so its visibility can be read
        // after destroy.
        val delegate = i.x_2(activity.window).apply { U = View(activity).also(activity::setContentView) }
        with(TaggedHolder(callback, 0, delegate)) {
            // Each call forwards to the matching callback method, so log records the calls in the
            // order they are made.
            h(null, null)
            g(null, null)
            m(null, null)
            j(null)
        }
        assertEquals(listOf("create", "prepare", "click", "destroy"), log)
        // The view is hidden only after queued main-looper work runs; idling two seconds lets it
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(View.GONE, delegate.U!!.visibility)
    }

    @Test fun layoutRecords() {
        // Tag 12 gives a store of layout records for each view holder.
        val store = TaggedHolder(12)
        val holder = object : RecyclerView.ViewHolder(View(ctx)) {}
        val info = RecyclerView.ItemAnimator.ItemHolderInfo()
        store.addToPostLayout(holder, info)
        store.removeFromDisappearedInLayout(holder)
        // Step flag 9 is rejected with IllegalArgumentException. After the record is added again,
        // flag 8 returns the stored info.
        assertThrows(IllegalArgumentException::class.java) { store.popFromLayoutStep(holder, 9) }
        store.addToPostLayout(holder, info)
        assertSame(info, store.popFromLayoutStep(holder, 8))
        // Putting the holder in the changed map lets removeViewHolder be checked on both
        // structures: it empties that map and drops the post-layout record.
        val changed = (store.second as t.l_2).apply { put(7, holder) }
        store.addToPostLayout(holder, info)
        store.removeViewHolder(holder)
        assertEquals(0, changed.j())
        assertNull(store.popFromLayoutStep(holder, 8))
    }

    @Test fun attributes() {
        val (kept, dropped) = v6.a_2("kept") to v6.a_2("dropped")
        // Identity-keyed, so the two keys stay distinct whatever their equals does.
        val base = v6.b_2(java.util.IdentityHashMap(mapOf(kept to 1, dropped to 2)))
        val builder = TaggedHolder(base)
        builder.set(kept, 10)
        builder.discard(dropped)
        // The built map holds the overridden value and leaves out the discarded key. A second
        // build returns the same instance. The base map keeps its old entries.
        val built = builder.build()
        assertEquals(mapOf(kept to 10), HashMap(built.a))
        assertSame(built, builder.build())
        assertEquals(2, base.a[dropped])
    }

    @Test fun animationFiles() {
        // A minimal animation document with no layers, enough to parse.
        val json = """{"v":"5.7.0","fr":1,"ip":0,"op":1,"w":1,"h":1,"layers":[]}""".toByteArray()
        val dir = File(ctx.cacheDir, "anim")
        val holder = TaggedHolder(TaggedRecord(19, dir), 0, null)
        fun read(u: String, b: ByteArray, t: String?, k: String?) = holder.fromInputStream(ctx, u, b.inputStream(), t, k).a
        assertNotNull(read("http://x.io/a.json?v=1", json, null, "a"))
        assertNull(read("http://x.io/bad", "{".toByteArray(), null, "b"))
        assertEquals(listOf("animation_cache_httpxioajsonv1.json", "animation_cache_httpxiobad.temp.json"), dir.list()!!.sorted())
        val gz = ByteArrayOutputStream().also { GZIPOutputStream(it).use { it.write(json) } }.toByteArray()
        // The gzip bytes decode even though the content type is text/plain and the cache key is
        // null.
        assertNotNull(read("http://x.io/c.tgs", gz, "text/plain", null))
        val zip = ByteArrayOutputStream().also { ZipOutputStream(it).use { it.putNextEntry(ZipEntry("d.json")); it.write(json) } }.toByteArray()
        assertNotNull(read("http://x.io/d", zip, "application/zip", "d"))
    }

    @Test fun otherRoles() {
        val operation = TaggedHolder(20)
        // Tag 20: registering this value marks the future held in second as done.
        operation.register(r2.u_2(RuntimeException()))
        assertTrue((operation.second as C2.k_2).isDone)
        val helper = TaggedHolder(StringBuilder() as Any)
        helper.addField(1, "a")
        helper.addField(null, "b")
        // The output is the simple class name, then name=value pairs in braces, with a null value
        // shown as "null".
        assertEquals("StringBuilder{a=1, b=null}", helper.toString())
        // Building a holder around a plain Binder throws RemoteException.
        assertThrows(RemoteException::class.java) { TaggedHolder(Binder()) }
        val bounds = TaggedHolder(WindowInsetsAnimation.Bounds(Insets.of(1, 2, 3, 4), Insets.NONE))
        assertTrue("$bounds".startsWith("Bounds{lower=Insets{left=1"))
        TaggedHolder(android.widget.EditText(ctx))
        assertNotNull(G1.a_2.b)
        assertSame(TaggedHolder(app.settings.M0_2(activity(), null)).second, TaggedRecord.instance)
        // The root is attached and its delegate's c is 5. The node's two flag fields are both
        // 0x100, and its coordinator is "xy".
        val root = B0.J_2().apply { V.c = 5; attached = true }
        val node = object : c0.k_2(), B0.r_2 { override fun e(coordinates: Any?) { log += coordinates } }
        root.U.f = node.apply { B_3 = 0x100; C = 0x100; coordinator = "xy" }
        val child = B0.J_2().apply { d0 = true }
        root.u().c(child)
        // The node's e receives its coordinator, so log gets "xy". The child's d0 flag is cleared.
        TaggedHolder.dispatchHierarchy(root)
        assertEquals(listOf("xy"), log)
        assertFalse(child.d0)
    }
}
