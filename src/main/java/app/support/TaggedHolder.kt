/*
 * Packs many unrelated helpers into one class. Its behaviour depends on the `kind` tag chosen by
 * the constructor and on two untyped slots, `first` and `second`. The constructors fill the slots,
 * and the methods cast them back to the types they expect. A method called on an instance built
 * for a different kind fails with a ClassCastException, so each caller must use only the methods
 * that match its constructor. Instance state lives only in the two slots; the companion's
 * `dispatchHierarchy` uses no instance and walks a layout-node tree recursively.
 */
package app.support

import A2.i_2
import A2.p_2

import B0.J_2
import B0.g
import B0.n_2

import C2.k_2

import E7.k0_2

import F6.j
import F6.r_2

import H4.r1_2

import W7.h_2

import Y7.K_2
import Y7.L_2

import a8.f_2

import android.content.Context
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.WindowInsetsAnimation
import android.widget.EditText

import androidx.lifecycle.MutableLiveData

import app.settings.M0_2

import c2.A_2
import c2.e0_2

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.C_2

import e7.m_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.LinkedList
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import m3.d_2

import o3.E_2

import q8.e_2

import r2.u_2
import r2.w_2
import r2.x_2

import s3.o_2

import t.G_2
import t.l_2

import u1.Q_2

/**
 * Implements several callback interfaces at once. Each override reads whichever slot its kind
 * placed the matching object in, and some overrides check for kind 7 to decide which slot to use.
 */
@Suppress("UNCHECKED_CAST")
class TaggedHolder(val kind: Int, var second: Any?, var first: Any?, unused: Boolean) : r_2, j, e_2, f_2, C_2, m.a_2, d_2, x_2 {

    /**
     * Fills the slots for kinds built from the tag alone. Kind 2 gets two counters, 12 gets a
     * record map plus a second container, and 15 gets two synchronized weak maps. Kind 20 gets a
     * LiveData plus a k_2 target with an initial registration. Any other number puts a 16-slot
     * R.d_2 in `first` and leaves `second` null.
     */
    constructor(kind: Int) : this(kind, null, null, unused = false) {
        when (kind) {
            2 -> {
                first = AtomicLong()
                second = AtomicLong()
            }
            12 -> {
                first = G_2()
                second = l_2()
            }
            15 -> {
                // Weak keys let an entry disappear once nothing else holds its key. The
                // synchronized wrapper is the lock that failPendingResults takes while copying
                // each map.
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            20 -> {
                first = MutableLiveData<Any?>()
                second = k_2()
                // register posts to `first` and forwards to `second`, so it can only run after
                // both slots are set; x_2.y is the first value posted.
                register(x_2.y)
            }
            else -> first = R.d_2(arrayOfNulls<J_2>(16))
        }
    }

    constructor(owner: p_2) : this(6, owner, N.p_2(owner), unused = false)

    constructor(source: r1_2) : this(4, source, null, unused = false)

    /**
     * The argument order is swapped on purpose: the string table goes to `first` and the qualified
     * names to `second`, which is how a, l and traverseIds read them.
     */
    constructor(strings: L_2, qualifiedNames: K_2) : this(10, qualifiedNames, strings, unused = false)

    /**
     * Kind 19 keeps the context in `first` and a fixed cache directory name in `second`.
     */
    constructor(context: Context?) : this(19, "image_manager_disk_cache", context, unused = false)

    /**
     * Accepts only two binder descriptors. A plain messenger goes into `first`; the compat one is
     * wrapped by d4.h_2 into `second`. Exactly one slot is non-null afterwards, and any other
     * descriptor is logged and rejected with RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(14, null, null, unused = false) {
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            first = Messenger(binder)
            second = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            second = d4.h_2(binder)
            first = null
        }
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) : this(21, null, null, unused = false) {
        first = l1.e_2.c(bounds.lowerBound)
        second = l1.e_2.c(bounds.upperBound)
    }

    /**
     * Attaches a text watcher to the field and installs a shared editable factory. The factory is
     * created once per process through double-checked locking on G1.a_2.a, so every later
     * construction reuses the same instance.
     */
    constructor(editText: EditText) : this(3, null, null, unused = false) {
        first = editText
        val textWatcher = G1.i_2(editText)
        second = textWatcher
        editText.addTextChangedListener(textWatcher)
        if (G1.a_2.b == null) {
            val lock = G1.a_2.a
            synchronized(lock) {
                if (G1.a_2.b == null) {
                    val factory = G1.a_2()
                    try {
                        // Passing initialize=false to Class.forName only looks the class up. If
                        // the lookup fails, G1.a_2.c stays unset, but the factory is still stored
                        // below.
                        G1.a_2.c = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false,
                                G1.a_2::class.java.classLoader)
                    } catch (ignored: Throwable) {
                        // The watcher class stays unset when it cannot be loaded.
                    }
                    // The factory is stored after the lookup attempt, so once it is set the outer
                    // null check keeps later callers from repeating the lookup.
                    G1.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(G1.a_2.b)
    }

    /**
     * `first` is the data object and `second` is the process-wide TaggedRecord.instance. The
     * record is created only on the first such construction, using that object's activity. Later
     * constructions reuse the first record and its callback, whatever their own arguments.
     */
    constructor(dataObject: M0_2) : this(11, null, dataObject, unused = false) {
        val googleServerId: String? = app.settings.AppSettings.read(dataObject.a).googleServerId
        // The server id comes from the app's settings file; without one this null check fails.
        googleServerId!!
        // The callback captures this holder, but it reaches the record only when the record is
        // created on the next lines.
        val callback = Q8.h_2(18, this)
        val activity = dataObject.a
        if (TaggedRecord.instance == null) {
            TaggedRecord.instance = TaggedRecord(activity, callback, dataObject.W)
        }
        second = TaggedRecord.instance
    }

    /**
     * findKotlinClass resolves class names against the loader stored in `first`.
     */
    constructor(classLoader: ClassLoader) : this(5, r8.d_2(), classLoader, unused = false)

    /**
     * Kind 16 collects name=value strings from addField into `first` for toString. h4.C_2.i is
     * applied to the target before it is stored.
     */
    constructor(target: Any?) : this(16, null, null, unused = false) {
        h4.C_2.i(target)
        second = target
        first = ArrayList<String>()
    }

    /**
     * This generic form takes the first value, then the kind, then the second value, and passes
     * them to the primary constructor as second before first.
     */
    constructor(first: Any?, kind: Int, second: Any?) : this(kind, second, first, unused = false)

    constructor(storage: p7.k_2) : this(23, ConcurrentHashMap<Any, Any>(), storage, unused = false)

    /**
     * Kind 22 starts with the base map in `first` and no pending edits. set creates the edit map
     * lazily, and build merges it in.
     */
    constructor(base: v6.b_2) : this(22, null, base, unused = false)

    /**
     * Copies each map while holding its lock and then iterates the copies, so the callbacks fired
     * below never run under the lock. The map values are flags. With includeAll false, only
     * entries whose value is true are failed: for {r1=true, r2=false} only r1 is failed. With
     * includeAll true, both are failed.
     */
    fun failPendingResults(includeAll: Boolean, status: Status) {
        val results = synchronized(first as Map<*, *>) {
            HashMap(first as Map<Any?, Any?>)
        }
        val completions = synchronized(second as Map<*, *>) {
            HashMap(second as Map<Any?, Any?>)
        }
        for ((key, value) in results) {
            if (!includeAll && !(value as Boolean)) {
                continue
            }
            (key as BasePendingResult<*>).forceFailureUnlessReady(status)
        }
        // The keys of the second map are completion handles. Each one receives an exception built
        // from the status by e4.c_2.
        for ((key, value) in completions) {
            if (!includeAll && !(value as Boolean)) {
                continue
            }
            (key as N4.j).c(e4.c_2(status))
        }
    }

    /**
     * Reads the string at this index from the table in `first`; an index out of range throws from
     * the list.
     */
    override fun a(index: Int): String {
        return (first as L_2).A.get(index) as String
    }

    /**
     * Kind 7 keeps its disposable reference in `first` and passes it to L6.a_2.d. Every other kind
     * uses `second` with L6.a_2.f.
     */
    override fun b(disposable: H6.b_2?) {
        when (kind) {
            7 -> L6.a_2.d(first as AtomicReference<H6.b_2>, disposable)
            else -> L6.a_2.f(second as AtomicReference<H6.b_2>, disposable)
        }
    }

    /**
     * Kind 7 forwards to the observer in `second`, and every other kind to the one in `first`.
     * onError uses the same split, but onComplete always uses `first`.
     */
    override fun c(value: Any?) {
        when (kind) {
            7 -> (second as r_2).c(value)
            else -> (first as j).c(value)
        }
    }

    /**
     * Looks up the binary class through h9.d_2.A, passing the TaggedHolder in `first` and the
     * metadata version c8.f_2.g. The result goes to the resolver in `second`; a failed lookup
     * returns null.
     */
    override fun d(classId: d8.b_2): q8.d_2? {
        val resolver = second as h_2
        resolver.c().c
        val metadataVersion = c8.f_2.g
        val binaryClass = h9.d_2.A(first as TaggedHolder, classId, metadataVersion) ?: return null
        K7.c_2.a(binaryClass.a).equals(classId)
        return resolver.f(binaryClass)
    }

    /**
     * Reports a failed load to the generator only if the generator's current load E is this exact
     * load data. A callback from a load that has since been replaced fails the identity check and
     * is ignored.
     */
    override fun e(exception: Exception?) {
        val generator = second as E_2
        val loadData = first as o_2
        val current = generator.E
        if (current != null && current === loadData) {
            val originalKey = generator.F
            val fetcher = loadData.c
            val dataSource = fetcher.d()
            generator.A.d(originalKey, exception, fetcher, dataSource)
        }
    }

    /**
     * Uses the same identity guard as e. Non-null data whose data source the cache strategy
     * accepts is kept in D, and the generator is signalled through A.a. Otherwise, including for
     * null data, the result goes directly to A.b with the source key and the original key F.
     */
    override fun f(data: Any?) {
        val generator = second as E_2
        val loadData = first as o_2
        val current = generator.E
        if (current != null && current === loadData) {
            val diskCacheStrategy = generator.z.p
            if (data != null && diskCacheStrategy.c(loadData.c.d())) {
                generator.D = data
                generator.A.a()
            } else {
                val sourceKey = loadData.a
                val fetcher = loadData.c
                val dataSource = fetcher.d()
                val originalKey = generator.F
                generator.A.b(sourceKey, data, fetcher, dataSource, originalKey)
            }
        }
    }

    /**
     * Applies u1.C_2.c to the delegate's a0 view, then lets the wrapped callback in `first` build
     * the menu and returns its answer.
     */
    override fun g(mode: k0_2?, menu: Menu?): Boolean {
        val subDecor = (second as i.x_2).a0
        u1.C_2.c(subDecor)
        return (first as m.a_2).g(mode, menu)
    }

    override fun h(mode: k0_2?, menu: n.l_2?): Boolean {
        return (first as m.a_2).h(mode, menu)
    }

    override fun i(index: Int): Boolean {
        return traverseIds(index).third
    }

    /**
     * Once the wrapped callback finishes, cleans up the delegate. It removes the pending W
     * runnable from the decor view when V is set and cancels any running X animation. It then
     * starts a new Q_2 animation on U, set with a(0.0f), whose listener is tied to this holder.
     * Finally it clears T and refreshes a0 and the delegate through I.
     */
    override fun j(mode: k0_2?) {
        (first as m.a_2).j(mode)
        val delegate = second as i.x_2
        if (delegate.V != null) {
            delegate.K.decorView.removeCallbacks(delegate.W)
        }
        if (delegate.U != null) {
            delegate.X?.b()
            val animation = Q_2.a(delegate.U)
            animation.a(0.0f)
            delegate.X = animation
            animation.d(i.n_2(2, this))
        }
        delegate.T = null
        u1.C_2.c(delegate.a0)
        delegate.I()
    }

    /**
     * Creates a child of the i_2 in `first`, applies the operation to it under the name held in
     * `second`, and marks that name true in the child's D map before returning it.
     */
    override fun k(operation: com.google.android.gms.internal.measurement.o_2?): i_2 {
        val child = (first as i_2).Y()
        val name = second as String
        child.i0(name, operation)
        (child.D as HashMap<Any?, Any?>).put(name, true)
        return child
    }

    /**
     * Builds an internal name from an id. Package segments are joined with '/' and class segments
     * with '.'. For example, package [kotlin, collections] with class [Map, Entry] gives
     * kotlin/collections/Map.Entry; with no package segments the result is just Map.Entry.
     */
    override fun l(index: Int): String {
        val ids = traverseIds(index)
        val packageSegments = ids.first
        val className = m_2.l0(ids.second, ".", null, null, null, 62)
        return if (!packageSegments.isEmpty()) m_2.l0(packageSegments, "/", null, null, null, 62) + "/" + className else className
    }

    override fun m(mode: k0_2?, item: MenuItem?): Boolean {
        return (first as m.a_2).m(mode, item)
    }

    /**
     * Appends name=value to the list in `first`; a null value is written as the text null by
     * toString.
     */
    fun addField(value: Any?, name: String?) {
        val entry = U0.b_2.o(name, "=", value.toString())
        (first as ArrayList<String>).add(entry)
    }

    /**
     * Gets the holder's record, creating it if needed, stores the post-layout info in c and sets
     * bit 8. popFromLayoutStep treats bit 8 as the post step.
     */
    fun addToPostLayout(holder: c2.T_2?, info: A_2?) {
        val records = first as G_2
        var record = records.get(holder) as e0_2?
        if (record == null) {
            record = e0_2.a()
            records.put(holder, record)
        }
        record.c = info
        record.a = record.a or 8
    }

    override fun onComplete() {
        (first as j).onComplete()
    }

    override fun onError(error: Throwable?) {
        when (kind) {
            7 -> (second as r_2).onError(error)
            else -> (first as j).onError(error)
        }
    }

    /**
     * Applies pending edits once. Keys already in the edit map win, and base entries are copied in
     * only for missing keys. The merged map then becomes the new base and the edit map is cleared.
     * Calling build again without new edits returns the same base.
     */
    fun build(): v6.b_2 {
        val newData = second as IdentityHashMap<Any?, Any?>?
        if (newData != null) {
            for ((key, value) in (first as v6.b_2).a.entries) {
                if (!newData.containsKey(key)) {
                    newData.put(key as v6.a_2, value)
                }
            }
            first = v6.b_2(newData)
            second = null
        }
        return first as v6.b_2
    }

    /**
     * Removal replaces the base with a copy instead of changing it, so a base already returned by
     * build stays unchanged. The key is also dropped from the pending edits.
     */
    fun discard(key: v6.a_2?) {
        if ((first as v6.b_2).a.containsKey(key)) {
            val copy = IdentityHashMap<Any?, Any?>((first as v6.b_2).a)
            copy.remove(key)
            first = v6.b_2(copy)
        }
        val newData = second as IdentityHashMap<Any?, Any?>?
        newData?.remove(key)
    }

    /**
     * Builds the JVM binary name, joining nested classes with '$'. For example, package a.b with
     * relative name Outer.Inner gives a.b.Outer$Inner. When g().d() is true the package prefix is
     * left out. A class the loader cannot find, or one that L5.a_2.r cannot read, yields null.
     */
    fun findKotlinClass(classId: d8.b_2, jvmMetadataVersion: c8.f_2): TaggedRecord? {
        val relativeName = G8.n_2.e0(classId.h().b(), '.', '$')
        val className = if (!classId.g().d()) "${classId.g()}.$relativeName" else relativeName
        val klass = H5.l_2.Z(first as ClassLoader, className)
        if (klass != null) {
            val binaryClass = L5.a_2.r(klass)
            if (binaryClass != null) {
                return TaggedRecord(14, binaryClass)
            }
        }
        return null
    }

    /**
     * Picks the reader from the content type and from the URL path with its query removed; a null
     * content type counts as application/json. Zip types or a .lottie path use the zip reader,
     * gzip types or a .tgs path use the gzip reader, and anything else uses the plain reader. When
     * both a cache key and a cache exist, the stream is first written to a temporary cache file
     * and parsed from that file.
     */
    @Throws(IOException::class)
    fun fromInputStream(context: Context?, url: String, inputStream: InputStream?, contentType: String?, cacheKey: String?): U2.D_2 {
        var type = contentType
        if (type == null) {
            type = "application/json"
        }
        val isZip = type.contains("application/zip")
        val cache = first as TaggedRecord?
        val extension: FileExtension
        val result: U2.D_2
        // The path tests are combined with the type tests, so a path ending in .lottie takes the
        // zip branch even when the content type is text/plain.
        if (!isZip && !type.contains("application/x-zip") && !type.contains("application/x-zip-compressed")
                && !url.split(Regex("\\?"))[0].endsWith(".lottie")) {
            if (!type.contains("application/gzip") && !type.contains("application/x-gzip")
                    && !url.split(Regex("\\?"))[0].endsWith(".tgs")) {
                h3.b_2.a()
                extension = FileExtension.JSON
                if (cacheKey != null && cache != null) {
                    val file = cache.writeTempCacheFile(url, inputStream, extension)
                    result = U2.o_2.c(FileInputStream(file.absolutePath), url)
                } else {
                    result = U2.o_2.c(inputStream, null)
                }
            } else {
                h3.b_2.a()
                extension = FileExtension.GZIP
                if (cacheKey != null && cache != null) {
                    val file = cache.writeTempCacheFile(url, inputStream, extension)
                    result = U2.o_2.c(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    result = U2.o_2.c(GZIPInputStream(inputStream), null)
                }
            }
        } else {
            h3.b_2.a()
            extension = FileExtension.ZIP
            if (cacheKey != null && cache != null) {
                val file = cache.writeTempCacheFile(url, inputStream, extension)
                result = U2.o_2.g(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = U2.o_2.g(context, ZipInputStream(inputStream), null)
            }
        }
        // Only a successful parse, where result.a is non-null, promotes the temporary file: .temp
        // is removed from its path and the file is renamed. A failed rename is only logged, and
        // the result is returned anyway.
        if (cacheKey != null && result.a != null && cache != null) {
            val fileName = TaggedRecord.filenameForUrl(url, extension, true)
            val tempFile = File(cache.parentDir(), fileName)
            val newFileName = tempFile.absolutePath.replace(".temp", "")
            val newFile = File(newFileName)
            val renamed = tempFile.renameTo(newFile)
            newFile.toString()
            h3.b_2.a()
            if (!renamed) {
                h3.b_2.b("Unable to rename cache file " + tempFile.absolutePath + " to " + newFile.absolutePath
                        + ".")
            }
        }
        return result
    }

    /**
     * Kind 16 prints the target's simple class name followed by the collected fields, for example
     * Foo{a=1, b=2}. Kind 21 prints both bounds, and every other kind uses the default string.
     */
    override fun toString(): String {
        when (kind) {
            16 -> {
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val fields = first as ArrayList<*>
                val size = fields.size
                for (index in 0 until size) {
                    builder.append(fields.get(index) as String)
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            21 -> return "Bounds{lower=" + (first as l1.e_2) + " upper=" + (second as l1.e_2) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Posts the item to the LiveData in `first`, which delivers it later on the main thread. A w_2
     * is also passed to i on the target in `second`, and a u_2 passes its g to j. Any other item
     * is only posted.
     */
    fun register(item: p4.a_2?) {
        (first as MutableLiveData<Any?>).postValue(item)
        val isDirect = item is w_2
        val target = second as k_2
        if (isDirect) {
            target.i(item as w_2)
        } else if (item is u_2) {
            target.j(item.g)
        }
    }

    /**
     * Takes the pre-layout (4) or post-layout (8) info out of the holder's record and clears that
     * bit. Once neither bit of mask 0xc remains, the record is removed, reset and returned to the
     * pool e0_2.d. For example, flags 12 popped with 4 leave 8 and keep the record; popping 8 then
     * leaves 0 and recycles it. A missing holder or an unset bit returns null. Any other flag
     * throws only if it shares a bit with the record.
     */
    fun popFromLayoutStep(holder: c2.T_2?, flag: Int): A_2? {
        val records = first as G_2
        val index = records.e(holder)
        if (index < 0) {
            return null
        }
        val record = records.k(index) as e0_2?
        if (record != null) {
            val flags = record.a
            if ((flags and flag) != 0) {
                val remaining = flags and flag.inv()
                record.a = remaining
                val info: A_2?
                if (flag == 4) {
                    info = record.b
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.c
                }
                if ((remaining and 0xc) == 0) {
                    records.i(index)
                    record.a = 0
                    record.b = null
                    record.c = null
                    e0_2.d.d(record)
                }
                return info
            }
        }
        return null
    }

    /**
     * Clears only bit 1 and keeps the record even when no bits remain.
     */
    fun removeFromDisappearedInLayout(holder: c2.T_2?) {
        val record = (first as G_2).get(holder) as e0_2?
        if (record == null) {
            return
        }
        record.a = record.a and 1.inv()
    }

    /**
     * Scans the second container from the last index down and marks the first slot holding this
     * exact holder as deleted, setting z. It then removes the holder's record from `first`, resets
     * it and returns it to the pool.
     */
    fun removeViewHolder(holder: c2.T_2?) {
        val changedHolders = second as l_2
        var index = changedHolders.j() - 1
        while (index >= 0) {
            if (holder !== changedHolders.k(index)) {
                index--
                continue
            }
            val values = changedHolders.B
            val value = values[index]
            val deleted = t.m_2.a
            if (value !== deleted) {
                values[index] = deleted
                changedHolders.z = true
            }
            break
        }
        val record = (first as G_2).remove(holder) as e0_2?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            e0_2.d.d(record)
        }
    }

    /**
     * Creates the edit map with capacity 1 on first use. Edits stay invisible in the base until
     * build merges them.
     */
    fun set(key: v6.a_2?, value: Any?) {
        if (second as IdentityHashMap<Any?, Any?>? == null) {
            second = IdentityHashMap<Any?, Any?>(1)
        }
        (second as IdentityHashMap<Any?, Any?>).put(key, value)
    }

    /**
     * Follows the parent links in B until reaching -1, prepending each short name so the result
     * lists the outermost name first. Kind ordinal 0 adds a class segment, 1 adds a package
     * segment, and 2 adds a class segment and marks the name local. For example, Inner(class) →
     * Outer(class) → pkg(package) gives packages [pkg], classes [Outer, Inner] and local false.
     */
    fun traverseIds(startingIndex: Int): Triple<List<String>, List<String>, Boolean> {
        val packageSegments = LinkedList<String>()
        val classSegments = LinkedList<String>()
        var local = false
        var index = startingIndex
        while (index != -1) {
            val proto = (second as K_2).A.get(index) as Y7.J_2
            val shortName = (first as L_2).A.get(proto.C) as String
            val nameKind = proto.D
            val ordinal = nameKind.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        classSegments.addFirst(shortName)
                        local = true
                    }
                } else {
                    packageSegments.addFirst(shortName)
                }
            } else {
                classSegments.addFirst(shortName)
            }
            index = proto.B
        }
        return Triple(packageSegments, classSegments, local)
    }

    companion object {
        @JvmField
        var instance: TaggedHolder? = null

        // Notifies position-aware nodes of a placed, laid-out node, then walks its children.
        @JvmStatic
        fun dispatchHierarchy(layoutNode: J_2) {
            val delegate = layoutNode.V
            val state = delegate.c
            var index = 0
            // The node walk runs only when the state is 5, e and d are unset, e0 is false and D()
            // holds. The children are visited either way.
            if (state == 5 && !delegate.e && !delegate.d && !layoutNode.e0 && layoutNode.D()) {
                val head = layoutNode.U.f as c0.k_2
                // A clear 0x100 bit in the head's C skips the whole chain. The loop also stops as
                // soon as a later entry's C lacks the bit.
                if ((head.C and 0x100) != 0) {
                    var current: c0.k_2? = head
                    while (current != null) {
                        if ((current.B_3 and 0x100) != 0) {
                            var node: c0.k_2? = current
                            var stack: R.d_2? = null
                            // Walks the matching nodes depth-first without recursion. A single
                            // matching child continues inline. When a second one appears, both go
                            // onto a 16-slot stack created on demand, and g.f supplies the next
                            // node until it returns null.
                            while (node != null) {
                                if (node is B0.r_2) {
                                    // Each matching node receives the value that g.r produces for
                                    // type bit 256.
                                    node.e(g.r(node, 256))
                                } else if ((node.B_3 and 0x100) != 0 && node is n_2) {
                                    var child: c0.k_2? = node.N
                                    var count = 0
                                    while (child != null) {
                                        if ((child.B_3 and 0x100) != 0) {
                                            if (++count == 1) {
                                                node = child
                                            } else {
                                                if (stack == null) {
                                                    stack = R.d_2(arrayOfNulls<c0.k_2>(16))
                                                }
                                                if (node != null) {
                                                    stack.c(node)
                                                    node = null
                                                }
                                                stack.c(child)
                                            }
                                        }
                                        child = child.E
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = g.f(stack)
                            }
                        }
                        if ((current.C and 0x100) == 0) {
                            break
                        }
                        current = current.E
                    }
                }
            }
            // d0 is cleared on every node visited, including those whose walk was skipped.
            layoutNode.d0 = false
            val children = layoutNode.u()
            val size = children.B
            if (size > 0) {
                val content = children.z
                do {
                    // Recurses into each child from index 0 to size - 1, using one stack frame per
                    // tree level.
                    dispatchHierarchy(content[index] as J_2)
                } while (++index < size)
            }
        }
    }
}
