/*
 * Keeps two untyped slots and a flag whose roles are fixed by the constructor and recorded in
 * kind, and each method casts first and second to the layout it expects, so a method is only
 * usable on a holder built for that layout. The layouts cover a depth-checked node set with an
 * optional node-to-depth map, a weak request set with a pending list, saved-state attach, restore
 * and save, transport callbacks that queue tasks on a subchannel's sync context, a lock-guarded
 * listener queue drained by flush, a streaming writer for protobuf extension entries, a pointer
 * lookup over an input frame, and a record map that the companion functions commit or roll back.
 */
package app.transport

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import backflow.BackFlowBlock
import androidx.activity.OnBackPressedCallback as BackEventHandler
import callbacks.PairedCheck
import channel.ClientTransport
import channel.ListenerTask
import channel.ManagedTransport
import channel.MessageSource
import channel.RelayTask
import channel.Subchannel
import channel.TransportListener
import channelapi.CallStatus
import channelsetup.ChannelBuilder
import checks.Checks
import com.google.protobuf.D0
import coroutines.Launcher
import kotlinx.coroutines.CoroutineScope as Scope
import kotlinx.coroutines.Job as Worker
import descriptors.CallableDeclaration
import descriptors.TypeParameter
import equivalence.DeclarationEquivalence
import errors.InlineErrors
import eventchannel.EventChannel
import kotlinx.coroutines.channels.BufferOverflow as OverflowPolicy
import functions.ProgressHandler
import input.InputFrame
import iterators.LazyEntryIterator
import observers.RegistryObserver
import pointer.PointerChange
import pointer.PointerIds
import proto.CodedOutput
import proto.ExtendableMessage
import proto.ExtensionField
import proto.ExtensionSet
import proto.FieldType
import proto.JavaKind
import proto.ProtoMessage
import relay.Relay
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.Request as TrackedRequest
import safemap.AdditionsIterator
import safemap.ObserverMap
import savedstate.RestartObserver
import savedstate.StateOwner
import androidx.savedstate.SavedStateRegistry.SavedStateProvider as StateProvider
import savedstate.StateRegistry
import scatter.LongKeyMap
import scatter.ScatterDefaults
import scatter.ScatterMap
import state.NodeUpdate
import state.StateNode
import state.Transactions
import tasks.CompletionListener
import tasks.PendingTask
import typecheck.TypeEquality
import types.TypeConstructorRef
import util.CollectionUtils
import vector.CallbackVector
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture

/**
 * Shared holder; what [first], [second] and [flag] hold depends on [kind].
 */
@Suppress("UNCHECKED_CAST")
open class Holder : TypeEquality, TransportListener, MessageSource {
    /**
     * Set once by each constructor; among the methods only toString reads it, so the caller must
     * pick the methods that match the layout.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on layout: node depth checking on, requests paused, registry attached,
     * transport shut down, drain in progress, start runnable already run, future no longer stored,
     * or message-set format in use.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Fixed at construction; setFuture, enqueue and flush lock on it, so it must be non-null for
     * those layouts.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    /**
     * Kinds 1, 2 and 8 get their own slot setup, and every other value, including 0, builds the
     * node-set layout with depth checking off.
     */
    constructor(mode: Int) {
        kind = mode
        when (mode) {
            1 -> {
                // Weak keys let a request that nothing else references leave the set without an
                // explicit remove.
                first = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                second = ArrayList<Any?>()
            }
            // A plain object to lock on; second stays null until enqueue or setFuture fills it.
            2 -> first = Any()
            8 -> {
                ScatterDefaults.emptyGroup
                first = ScatterMap()
                // Starts with room for 16 callbacks; rollback runs them, while commit discards
                // them unrun.
                second = CallbackVector(arrayOfNulls<() -> Any?>(16))
            }
            else -> {
                flag = false
                // NONE mode creates the map on first access without synchronisation, so this
                // layout is not meant for concurrent use.
                first = lazy(LazyThreadSafetyMode.NONE, SupplierFactory.mapSupplier)
                second = NodeTreeSet(NodeComparator(1))
            }
        }
    }

    /**
     * Comparison layout for areEqual; enabled is passed through unchanged to
     * areTypeParametersEquivalent.
     */
    constructor(left: CallableDeclaration, right: CallableDeclaration, enabled: Boolean) {
        kind = 7
        flag = enabled
        first = left
        second = right
    }

    /**
     * Back-event layout: cancel closes the channel in first and cancels the job in second, which
     * runs BackFlowBlock with this holder.
     */
    constructor(scope: Scope, enabled: Boolean, onBack: ProgressHandler, handler: BackEventHandler) {
        kind = 4
        flag = enabled
        first = ChannelBuilder.create(-2, 4, OverflowPolicy.SUSPEND)
        second = Launcher.launch(scope, null, null, BackFlowBlock(handler, onBack, this, null), 3)
    }

    constructor(view: View) {
        kind = 3
        first = view
    }

    /**
     * Extension-writing layout; second is primed with the first entry so writeUntil can test its
     * field number before writing, and an empty set leaves second null so writeUntil writes
     * nothing.
     */
    constructor(message: ExtendableMessage) {
        kind = 5
        val extensions = message.extensions
        val lazyFields = extensions.hasLazyFields
        val fields = extensions.fields
        val iterator: Iterator<*>
        if (lazyFields) {
            val source = (fields.entries as D0).iterator()
            val wrapper = LazyEntryIterator()
            iterator = wrapper
            wrapper.source = source
        } else {
            iterator = (fields.entries as D0).iterator()
        }
        first = iterator
        if ((first as Iterator<*>).hasNext()) {
            second = (first as Iterator<*>).next() as Map.Entry<*, *>
        }
        // With flag false, writeUntil uses the plain per-field encoding for every entry.
        flag = false
    }

    /**
     * Saved-state layout: performAttach must run while the owner is still INITIALIZED,
     * performRestore before STARTED, and performSave reads the same registry.
     */
    constructor(owner: StateOwner) {
        kind = 6
        first = owner
        second = StateRegistry()
    }

    constructor(value: Any?) {
        kind = 12
        first = value
    }

    /**
     * Caller supplies kind and both slots, so every later cast depends entirely on what is passed
     * here.
     */
    constructor(secondValue: Any?, mode: Int, firstValue: Any?) {
        kind = mode
        second = secondValue
        flag = false
        first = firstValue
    }

    /**
     * Pointer layout; isPressed reads the frame's changes.
     */
    constructor(map: LongKeyMap, frame: InputFrame) {
        kind = 9
        first = map
        second = frame
    }

    /**
     * Allowed once per registry: a second attach throws. Setting flag at the end lets
     * performRestore skip attaching again.
     */
    fun performAttach() {
        val owner = first as StateOwner
        val lifecycle = owner.stateLifecycle()
        check(lifecycle.currentState() == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(RestartObserver(owner))
        val registry = second as StateRegistry
        check(!registry.attached) { "SavedStateRegistry was already attached." }
        lifecycle.addObserver(RegistryObserver(1, registry))
        registry.attached = true
        flag = true
    }

    fun performRestore(bundle: Bundle?) {
        if (!flag) {
            performAttach()
        }
        val lifecycle = (first as StateOwner).stateLifecycle()
        // Lifecycle.State is ordered, so STARTED and RESUMED are refused while INITIALIZED and
        // CREATED pass.
        check(!(lifecycle.currentState() >= Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is " + lifecycle.currentState()
        }
        val registry = second as StateRegistry
        check(registry.attached) { "You must call performAttach() before calling performRestore(Bundle)." }
        check(!registry.restored) { "SavedStateRegistry was already restored." }
        // A null bundle, or one without the key, still marks the registry restored, with
        // restoredState null, and a second restore throws.
        registry.restoredState = bundle?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        registry.restored = true
    }

    fun performSave(outBundle: Bundle) {
        val registry = second as StateRegistry
        val bundle = Bundle()
        // Restored entries go in first, so a provider whose key matches a restored entry
        // overwrites it.
        val restored = registry.restoredState as Bundle?
        if (restored != null) {
            bundle.putAll(restored)
        }
        val providers = registry.providers as ObserverMap
        val iterator = AdditionsIterator(providers)
        providers.iterators.put(iterator, false)
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            bundle.putBundle(entry.key as String, (entry.value as StateProvider).saveState())
        }
        // Nothing is added when there is no restored state and no provider, so outBundle gets no
        // empty entry.
        if (!bundle.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }

    /**
     * With depth checking on, the map must have held exactly node.depth if the set held the node,
     * or nothing if it did not. Example: a node at depth 3 present in both gives 3 == 3 and
     * passes, while one present only in the map gives 3 != null and throws.
     */
    fun remove(node: Node): Boolean {
        if (!node.isAttached()) {
            InlineErrors.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        val removed = (second as NodeTreeSet).remove(node)
        if (flag && (first as Lazy<MutableMap<Node, Int>>).value.remove(node) != (if (removed) node.depth else null)) {
            InlineErrors.throwIllegalState("invalid node depth")
        }
        return removed
    }

    fun restartRequests() {
        // Iterates over a snapshot so clearing requests does not disturb the weak set during the
        // loop.
        for (request in CollectionUtils.snapshot(first as Set<*>) as ArrayList<Request>) {
            val tracked = request as TrackedRequest
            if (!tracked.isComplete() && !tracked.isCleared()) {
                tracked.clear()
                // When not paused, the request starts again at once; when paused, it waits in the
                // pending list.
                if (!flag) {
                    tracked.begin()
                    continue
                }
                (second as ArrayList<Any?>).add(tracked)
            }
        }
    }

    override fun transportTerminated() {
        // Needs transportShutdown to have set flag first, otherwise this throws before any
        // cleanup.
        Checks.checkState(flag, "transportShutdown() must be called before transportTerminated().")
        val subchannel = second as Subchannel
        val logger = subchannel.channelLogger
        val transport = first as ClientTransport
        logger.log(2, "{0} Terminated", transport.logId())
        // The tracker is keyed by the log id, so removal uses the same id that was logged.
        subchannel.tracker.transports.remove(transport.logId().id)
        val managed = transport as ManagedTransport
        val task = androidx.lifecycle.V_2(subchannel, managed, false)
        val context = subchannel.syncContext
        // The in-use-false task is queued before the ListenerTask.
        context.execute(task)
        context.execute(ListenerTask(this, 1))
    }

    override fun transportShutdown(status: CallStatus) {
        val subchannel = second as Subchannel
        subchannel.channelLogger.log(
            2,
            "{0} SHUTDOWN with {1}",
            (first as ClientTransport).logId(),
            Subchannel.describeStatus(status)
        )
        // Set before queueing the RelayTask, so that transportTerminated, which checks flag, can
        // follow.
        flag = true
        val task = RelayTask(this, 19, status)
        subchannel.syncContext.execute(task)
    }

    override fun areEqual(c1: TypeConstructorRef, c2: TypeConstructorRef): Boolean {
        val left = first as CallableDeclaration
        val right = second as CallableDeclaration
        val result: Boolean
        // Identical constructors match at once; otherwise only two type parameters can match,
        // judged with the two declarations given at construction, and any other pair is unequal.
        if (c1 == c2) {
            result = true
        } else {
            val firstDescriptor = c1.descriptor()
            val secondDescriptor = c2.descriptor()
            if (firstDescriptor is TypeParameter && secondDescriptor is TypeParameter) {
                val equivalence = DeclarationEquivalence.INSTANCE
                val check = PairedCheck(left, 9, right)
                result = equivalence.areTypeParametersEquivalent(firstDescriptor, secondDescriptor, flag, check)
            } else {
                result = false
            }
        }
        return result
    }

    fun setFuture(future: ScheduledFuture<*>?) {
        // The future is kept only while flag is false; once flag is set, calls leave second
        // unchanged.
        synchronized(first!!) {
            if (!flag) {
                second = future
            }
        }
    }

    fun isPressed(pointerId: Long): Boolean {
        // Linear search for the first change whose id matches; an unknown pointer gives false
        // rather than an error. Example: ids 4 and 7 with pointerId 7 return the second change's
        // pressed value.
        val list = (second as InputFrame).changes as List<*>
        val size = list.size
        val result = false
        var index = 0
        var found: Any? = null
        while (true) {
            if (index >= size) {
                found = null
                break
            }
            found = list[index]
            if (PointerIds.same((found as PointerChange).id, pointerId)) {
                break
            }
            index++
        }
        val change = found as PointerChange?
        return if (change != null) change.pressed else result
    }

    fun add(node: Node) {
        if (!node.isAttached()) {
            InlineErrors.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        // A node seen for the first time records its current depth; a node already recorded must
        // still have that depth, so a depth change between add calls throws here.
        if (flag) {
            val depths = first as Lazy<MutableMap<Node, Int>>
            val depth = depths.value.get(node)
            if (depth == null) {
                depths.value.put(node, node.depth)
            } else {
                val expected = node.depth
                if (depth != expected) {
                    InlineErrors.throwIllegalState("invalid node depth")
                }
            }
        }
        (second as NodeTreeSet).add(node)
    }

    /** Writes the pending extension entries whose field number is below [upToField]. */
    fun writeUntil(upToField: Int, output: CodedOutput) {
        // Writes entries in iterator order and stops at the first entry numbered at or above
        // upToField, leaving it in second so the next call resumes there. Example: pending entries
        // 5 and 12 with upToField 10 write 5 and keep 12.
        while (true) {
            val entry = second as Map.Entry<*, *>?
            if (entry == null || (entry.key as ExtensionField).number >= upToField) {
                return
            }
            val key = (second as Map.Entry<*, *>).key as ExtensionField
            val messageSetFormat = flag
            var size = 0
            // Message-set format applies only to singular message extensions; repeated or
            // non-message ones fall through to the per-field encoding.
            if (messageSetFormat && key.fieldType.javaKind == JavaKind.MESSAGE && !key.repeated) {
                val value = (second as Map.Entry<*, *>).value as ProtoMessage
                // The item group carries the extension number and then the message as separate
                // fields.
                output.writeTag(1, 3)
                output.writeTag(2, 0)
                output.writeVarint(key.number)
                output.writeMessage(3, value)
                output.writeTag(1, 4)
            } else {
                val value = (second as Map.Entry<*, *>).value
                ExtensionSet.EMPTY
                val type = key.fieldType
                val repeated = key.repeated
                val number = key.number
                if (repeated) {
                    val list = value as List<*>
                    // Packed encoding needs the byte length before the elements, so sizes are
                    // summed in one pass and the elements written in a second.
                    if (key.packed) {
                        output.writeTag(number, 2)
                        for (element in list) {
                            size += ExtensionSet.elementSize(type, element)
                        }
                        output.writeVarint(size)
                        for (element in list) {
                            ExtensionSet.writeElement(output, type, element)
                        }
                    } else {
                        for (element in list) {
                            // Group elements are framed by start and end tags around the message
                            // body instead of a length prefix.
                            if (type == FieldType.GROUP) {
                                val message = element as ProtoMessage
                                output.writeTag(number, 3)
                                message.writeTo(output)
                                output.writeTag(number, 4)
                                continue
                            }
                            output.writeTag(number, type.wireType)
                            ExtensionSet.writeElement(output, type, element)
                        }
                    }
                } else if (type == FieldType.GROUP) {
                    val message = value as ProtoMessage
                    output.writeTag(number, 3)
                    message.writeTo(output)
                    output.writeTag(number, 4)
                } else {
                    output.writeTag(number, type.wireType)
                    ExtensionSet.writeElement(output, type, value)
                }
            }
            // Advances to the next entry, or null once the iterator is exhausted, which makes
            // every later call return at once.
            val iterator = first as Iterator<*>
            second = if (iterator.hasNext()) iterator.next() as Map.Entry<*, *> else null
        }
    }

    fun enqueue(listener: CompletionListener) {
        synchronized(first!!) {
            // The queue is made on first use under the lock, so listeners keep their arrival
            // order.
            if (second == null) {
                second = ArrayDeque<CompletionListener>()
            }
            (second as ArrayDeque<CompletionListener>).add(listener)
        }
    }

    fun cancel() {
        val cause = CancellationException("onBack cancelled")
        (first as EventChannel).closeWith(cause, true)
        (second as Worker).cancel(null)
    }

    fun flush(task: PendingTask) {
        // A null queue means nothing was enqueued; a set flag means another caller is already
        // draining, so only one caller drains at a time.
        synchronized(first!!) {
            if (second == null || flag) {
                return
            }
            flag = true
        }
        while (true) {
            // Each listener is taken under the lock but called outside it, so a listener may
            // enqueue more and the same loop picks them up.
            val listener = synchronized(first!!) {
                val polled = (second as ArrayDeque<CompletionListener>).poll()
                if (polled == null) {
                    // Flag is cleared only when the queue is found empty inside the lock, so a
                    // listener added afterwards is left for the next flush.
                    flag = false
                    return
                }
                polled
            }
            listener.onComplete(task)
        }
    }

    override fun transportInUse(inUse: Boolean) {
        val transport = first as ManagedTransport
        val subchannel = second as Subchannel
        val task = androidx.lifecycle.V_2(subchannel, transport, inUse)
        subchannel.syncContext.execute(task)
    }

    override fun next(): InputStream? {
        // The runnable in first runs once, on the first call, before any message is taken.
        if (!flag) {
            (first as Runnable).run()
            flag = true
        }
        // Returns null when the target relay's queue is empty.
        return (((second as Relay).target as Relay).messages as ArrayDeque<InputStream>).poll()
    }

    fun clearAndRemove(request: Request?): Boolean {
        var result = true
        // A null request counts as handled.
        if (request == null) {
            return true
        }
        val removed = (first as MutableSet<Any?>).remove(request)
        // The request is removed from both the set and the pending list and cleared only if at
        // least one held it; an unknown request returns false and is not cleared.
        if (!(second as ArrayList<Any?>).remove(request) && !removed) {
            result = false
        }
        if (result) {
            (request as TrackedRequest).clear()
        }
        return result
    }

    override fun toString(): String {
        when (kind) {
            // Only kinds 0 and 1 get a detailed form; every other kind uses the default.
            0 -> return (second as NodeTreeSet).toString()
            1 -> return super.toString() + "{numRequests=" + (first as Set<*>).size + ", isPaused=" + flag + "}"
            else -> return super.toString()
        }
    }

    override fun transportReady() {
        val subchannel = second as Subchannel
        subchannel.channelLogger.logMessage("READY", 2)
        val task = ListenerTask(this, 0)
        // The listener work runs as a task on the subchannel's sync context rather than inside
        // this callback.
        subchannel.syncContext.execute(task)
    }

    fun contains(node: Node): Boolean {
        val contains = (second as NodeTreeSet).contains(node)
        // With depth checking on, the set and the depth map must agree on membership; a mismatch
        // throws instead of returning.
        if (flag && contains != (first as Lazy<MutableMap<Node, Int>>).value.containsKey(node)) {
            InlineErrors.throwIllegalState("inconsistency in TreeSet")
        }
        return contains
    }

    companion object {
        /** Drops all recorded updates and runs every queued callback. */
        @JvmStatic
        fun rollback(holder: Holder) {
            (holder.first as ScatterMap).clear()
            var index = 0
            holder.flag = false
            val callbacks = holder.second as CallbackVector
            val size = callbacks.size
            // Runs callbacks in insertion order; the size check skips an empty vector, since the
            // do-while body would otherwise read slot 0.
            if (size > 0) {
                val content = callbacks.content
                do {
                    (content[index] as () -> Any?).invoke()
                } while (++index < size)
            }
            // Reached only if every callback returned normally, so a throwing callback leaves the
            // vector uncleared.
            callbacks.clear()
        }

        /** Stores each recorded node's pending update on the node, then clears the records. */
        @JvmStatic
        fun commit(holder: Holder) {
            // Walks the map's slot layout directly in groups of eight control bytes instead of
            // going through a key iterator.
            val map = holder.first as ScatterMap
            val keys = map.keys
            val metadata = map.metadata
            // The last group examined is at metadata.size - 2, so a metadata array of fewer than
            // two words skips the walk.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var group = metadata[groupIndex]
                    // Skips groups that hold no filled slot.
                    if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Yields 8 for every group before lastIndex and 7 for the last one.
                        // Example: groupIndex 0 with lastIndex 2 gives inv(-2) = 1, which shifts
                        // to 0, so 8 - 0 = 8; at groupIndex 2, inv(0) = -1 shifts to 1, so 8 - 1 =
                        // 7.
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A control byte below 0x80 marks a filled slot.
                            if ((0xffL and group) < 128L) {
                                // The slot index is the group number times eight plus the slot
                                // within the group.
                                val node = keys[(groupIndex shl 3) + slot] as StateNode
                                // The update is read from the node's own transaction rather than
                                // from this map, and a missing update is an error.
                                val update = (Transactions.transactionOf(node).first as ScatterMap).get(node) as NodeUpdate?
                                if (update == null) {
                                    InlineErrors.throwError("committing a node that was not updated in the current transaction")
                                }
                                node.committedUpdate = update
                            }
                            // Shifting by 8 brings the next slot's control byte into the low byte.
                            group = group shr 8
                        }
                        // A short group can only be the last one, so the walk stops after it.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex) {
                        break
                    }
                    groupIndex++
                }
            }
            // After the updates are stored, the records, flag and callbacks are cleared, so no
            // callback queued during this transaction ever runs.
            map.clear()
            holder.flag = false
            (holder.second as CallbackVector).clear()
        }
    }
}
