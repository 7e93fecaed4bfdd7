package app.support

import android.app.Activity
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun viewHolder() = object : RecyclerView.ViewHolder(View(ctx)) {}

    @Test fun c1FailsMarkedResultsAndCompletions() {
        val holder = TaggedHolder(15)
        val result = object : BasePendingResult<Status>(Looper.getMainLooper()) {
            override fun createFailedResult(status: Status) = status
        }
        val skipped = N4.j()
        val failed = N4.j()
        (holder.first as MutableMap<Any, Any>)[result] = true
        (holder.second as MutableMap<Any, Any>).putAll(mapOf(skipped to false, failed to true))
        holder.failPendingResults(false, Status.RESULT_INTERNAL_ERROR)
        assertTrue(result.isReady)
        assertEquals(Status.RESULT_INTERNAL_ERROR, (failed.source.task.exception as ApiException).status)
        assertFalse(skipped.source.task.isComplete)
    }

    @Test fun c2ReadsNameTablesAndFindsKotlinClasses() {
        val kinds = Y7.J_2.Kind.values()
        val names = Y7.K_2(listOf(Y7.J_2(-1, 0, kinds[1]), Y7.J_2(0, 1, kinds[1]), Y7.J_2(1, 2, kinds[0]), Y7.J_2(2, 3, kinds[0]), Y7.J_2(3, 4, kinds[2])))
        val holder = TaggedHolder(Y7.L_2(listOf("a", "b", "C", "D", "run")), names)
        assertEquals("a/b/C.D", holder.l(3))
        assertEquals("a/b/C.D.run", holder.l(4))
        assertFalse(holder.i(3))
        assertTrue(holder.i(4))
        val finder = TaggedHolder(javaClass.classLoader!!)
        assertNull(finder.findKotlinClass(d8.b_2("java.lang", "String"), c8.f_2.g))
        assertNotNull(TaggedHolder(finder, 0, W7.h_2()).d(d8.b_2("app.support", "TaggedRecord.Companion")))
    }

    @Test fun c3ForwardsObserverAndFetchCallbacks() {
        val events = mutableListOf<Any?>()
        val observer = object : F6.j {
            override fun b(disposable: H6.b_2?) = Unit
            override fun c(value: Any?) { events += value }
            override fun onComplete() { events += "done" }
            override fun onError(error: Throwable?) { events += error?.message }
        }
        val upstream = AtomicReference<H6.b_2>()
        val forward = TaggedHolder(observer, 1, upstream)
        val disposable = object : H6.b_2 { override fun dispose() = Unit }
        forward.b(disposable)
        forward.c(1)
        forward.onError(Exception("e"))
        forward.onComplete()
        assertSame(disposable, upstream.get())
        assertEquals(listOf(1, "e", "done"), events)

        val callback = object : o3.E_2.Callback {
            override fun a() { events += "reschedule" }
            override fun b(sourceKey: Key?, data: Any?, fetcher: s3.o_2.Fetcher?, dataSource: DataSource?, attemptedKey: Key?) { events += "ready $data" }
            override fun d(attemptedKey: Key?, exception: Exception?, fetcher: s3.o_2.Fetcher?, dataSource: DataSource?) { events += exception?.message }
        }
        val load = s3.o_2(ObjectKey("k"), HttpUrlFetcher(GlideUrl("https://example.com/a.png"), 100))
        val cached = o3.E_2(callback, DiskCacheStrategy.DATA).apply { E = load }
        val direct = o3.E_2(callback, DiskCacheStrategy.NONE).apply { E = load }
        events.clear()
        TaggedHolder(load, 0, cached).f("bytes")
        TaggedHolder(load, 0, direct).f("raw")
        TaggedHolder(load, 0, cached).e(Exception("lost"))
        direct.E = null
        TaggedHolder(load, 0, direct).e(Exception("stale"))
        assertEquals("bytes", cached.D)
        assertEquals(listOf("reschedule", "ready raw", "lost"), events)
    }

    @Test fun c4WrapsActionModeCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val callback = object : m.a_2 {
            override fun g(mode: E7.k0_2?, menu: android.view.Menu?) = calls.add("prepare")
            override fun h(mode: E7.k0_2?, menu: n.l_2?) = calls.add("create")
            override fun j(mode: E7.k0_2?) { calls += "destroy" }
            override fun m(mode: E7.k0_2?, item: android.view.MenuItem?) = calls.add("click")
        }
        val delegate = i.x_2(activity.window).apply { U = View(activity).also(activity::setContentView); T = E7.k0_2() }
        val holder = TaggedHolder(callback, 0, delegate)
        assertTrue(holder.h(delegate.T, null) && holder.g(delegate.T, null) && holder.m(delegate.T, null))
        holder.j(delegate.T)
        assertEquals(listOf("create", "prepare", "click", "destroy"), calls)
        assertNull(delegate.T)
        assertNotNull(delegate.X)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(View.GONE, delegate.U!!.visibility)
        assertNull(delegate.X)
    }

    @Test fun c5KeepsLayoutRecords() {
        val store = TaggedHolder(12)
        val holder = viewHolder()
        val info = RecyclerView.ItemAnimator.ItemHolderInfo()
        store.addToPostLayout(holder, info)
        assertNull(store.popFromLayoutStep(holder, 4))
        store.removeFromDisappearedInLayout(holder)
        assertThrows(IllegalArgumentException::class.java) { store.popFromLayoutStep(holder, 9) }
        store.addToPostLayout(holder, info)
        assertSame(info, store.popFromLayoutStep(holder, 8))
        assertNull(store.popFromLayoutStep(holder, 8))
        val changed = store.second as t.l_2
        changed.put(7, holder)
        store.addToPostLayout(holder, info)
        store.removeViewHolder(holder)
        assertEquals(0, changed.j())
        assertNull(store.popFromLayoutStep(holder, 8))
    }

    @Test fun c6BuildsAttributes() {
        val kept = v6.a_2("kept")
        val dropped = v6.a_2("dropped")
        val base = v6.b_2(IdentityHashMap(mapOf(kept to 1, dropped to 2)))
        val builder = TaggedHolder(base)
        builder.set(kept, 10)
        builder.discard(dropped)
        val built = builder.build()
        assertEquals(mapOf(kept to 10), HashMap(built.a))
        assertSame(built, builder.build())
        assertEquals(2, base.a[dropped])
    }

    @Test fun c7ReadsAnimationsThroughTheCache() {
        val json = """{"v":"5.7.0","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}""".toByteArray()
        val dir = File(ctx.cacheDir, "anim")
        val holder = TaggedHolder(TaggedRecord(19, dir), 0, null)
        assertNotNull(holder.fromInputStream(ctx, "https://example.com/a.json?v=1", json.inputStream(), null, "a").a)
        assertNull(holder.fromInputStream(ctx, "https://example.com/bad", "{".byteInputStream(), null, "b").a)
        assertEquals(listOf("animation_cache_httpsexamplecomajsonv1.json", "animation_cache_httpsexamplecombad.temp.json"), dir.list()!!.sorted())
        val gz = ByteArrayOutputStream().also { GZIPOutputStream(it).use { it.write(json) } }.toByteArray()
        assertNotNull(holder.fromInputStream(ctx, "https://example.com/c.tgs", gz.inputStream(), "text/plain", null).a)
        val zip = ByteArrayOutputStream().also { ZipOutputStream(it).use { it.putNextEntry(ZipEntry("d.json")); it.write(json) } }.toByteArray()
        assertNotNull(holder.fromInputStream(ctx, "https://example.com/d", zip.inputStream(), "application/zip", "d").a)
        assertTrue(File(dir, "animation_cache_httpsexamplecomd.zip").exists())
    }

    @Test fun c8OtherRoles() {
        val operation = TaggedHolder(20)
        val failure = RuntimeException("x")
        operation.register(r2.u_2(failure))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((operation.first as androidx.lifecycle.D_2).value is r2.u_2)
        assertTrue((operation.second as C2.k_2).isDone)

        val helper = TaggedHolder(StringBuilder() as Any)
        helper.addField(1, "a")
        helper.addField(null, "b")
        assertEquals("StringBuilder{a=1, b=null}", helper.toString())
        assertNotNull(TaggedHolder(Messenger(Handler(Looper.getMainLooper())).binder).first)
        assertThrows(RemoteException::class.java) { TaggedHolder(Binder()) }
        val bounds = WindowInsetsAnimation.Bounds(android.graphics.Insets.of(1, 2, 3, 4), android.graphics.Insets.NONE)
        assertTrue(TaggedHolder(bounds).toString().startsWith("Bounds{lower=Insets{left=1, top=2"))
        val editText = EditText(ctx)
        TaggedHolder(editText)
        assertTrue(editText.text is androidx.emoji2.text.SpannableBuilder)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val signIn = TaggedHolder(app.settings.M0_2(activity, null))
        assertSame(TaggedRecord.instance, signIn.second)

        val root = B0.J_2().apply { V.c = 5; attached = true }
        val seen = mutableListOf<Any?>()
        val node = object : c0.k_2(), B0.r_2 { override fun e(coordinates: Any?) { seen += coordinates } }
        node.apply { B_3 = 0x100; C = 0x100; coordinator = "coords" }
        root.U.f = node
        val child = B0.J_2().apply { d0 = true; U.f = c0.k_2() }
        root.u().c(child)
        TaggedHolder.dispatchHierarchy(root)
        assertEquals(listOf("coords"), seen)
        assertFalse(child.d0)
    }
}
