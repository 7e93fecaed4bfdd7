/*
 * Exercises Holder in the roles its constructor arguments select: a saved-state registry for a
 * lifecycle owner, a depth-sorted node set, a request tracker, a transport listener that updates a
 * subchannel, a protobuf extension writer, a completion queue, a future slot, a message source, a
 * back-event flow, and helpers for type equality, pointers and state records. Most roles keep
 * their state in the first and second fields, and the tests reach into those directly. Several
 * tests depend on call order, such as restore before save, or shutdown before terminate.
 */
package app.transport

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import channel.*
import channelapi.CallStatus
import com.bumptech.glide.request.Request
import com.google.android.gms.tasks.Tasks
import descriptors.*
import eventchannel.EventChannel
import input.InputFrame
import java.util.concurrent.*
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import pointer.PointerChange
import proto.*
import relay.Relay
import savedstate.*
import scatter.*
import state.*
import types.TypeConstructorRef
import vector.CallbackVector

class HolderTest {
    /**
     * Every failure asserted in this file is an IllegalStateException.
     */
    private fun fails(block: () -> Unit) = assertThrows(IllegalStateException::class.java) { block() }

    private class Owner : StateOwner {
        /**
         * createUnsafe skips the main-thread check, so the test can change the lifecycle state on
         * the test thread.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun restoresAndSavesState() {
        val key = "androidx.lifecycle.BundlableSavedStateRegistry.key"
        val owner = Owner()
        val holder = Holder(owner)
        // The restore happens while the owner is still INITIALIZED.
        holder.performRestore(Bundle().apply { putBundle(key, Bundle().apply { putInt("old", 1) }) })
        owner.registry.currentState = Lifecycle.State.CREATED
        (holder.second as StateRegistry).providers.putIfAbsent("new", SavedStateProvider { Bundle() })
        val out = Bundle()
        holder.performSave(out)
        // Saving keeps the restored "old" entry, which nothing consumed, next to the registered
        // "new" provider.
        assertEquals(setOf("old", "new"), out.getBundle(key)!!.keySet())
        // Once the owner is CREATED, a second restore throws, and so does attaching a new Holder.
        fails { holder.performRestore(null) }
        fails { Holder(owner).performAttach() }
    }

    @Test
    fun depthSortedNodes() {
        // Nodes sort by depth, ascending. Node(0, 2, true) prints first as Node#2@0, before deep
        // at depth 2.
        val holder = Holder(0).apply { flag = true }
        val deep = Node(2, 1, true)
        holder.add(deep)
        holder.add(Node(0, 2, true))
        assertEquals("[Node#2@0, Node#1@2]", holder.toString())
        deep.depth = 3
        // Adding a member again after its depth changed throws. Removal works once the depth is
        // restored.
        fails { holder.add(deep) }
        deep.depth = 2
        assertTrue(holder.remove(deep))
        assertFalse(holder.contains(deep))
        fails { holder.add(Node(1, 3, false)) }
    }

    private class Req : Request {
        var begun = 0
        var cleared = false
        override fun begin() { begun++; cleared = false }
        override fun clear() { cleared = true }
        override fun pause() {}
        override fun isRunning() = false
        override fun isComplete() = false
        override fun isCleared() = cleared
        override fun isAnyResourceSet() = false
        override fun isEquivalentTo(other: Request?) = false
    }

    @Test
    fun restartsPausesAndRemovesRequests() {
        // Tag 1 gives a request tracker whose first field holds the tracked requests.
        val holder = Holder(1)
        val request = Req()
        (holder.first as MutableSet<Any?>).add(request)
        holder.restartRequests()
        assertEquals(1, request.begun)
        holder.flag = true
        // With flag set, restarting puts the request in the pending list in second. clearAndRemove
        // returns true only the first time.
        holder.restartRequests()
        assertEquals(listOf(request), holder.second)
        assertTrue(holder.toString().endsWith("{numRequests=1, isPaused=true}"))
        assertTrue(holder.clearAndRemove(request))
        assertFalse(holder.clearAndRemove(request))
    }

    @Test
    fun transportEventsReachSubchannelInOrder() {
        val sub = Subchannel()
        val transport = ManagedTransport(7)
        sub.transports.add(transport)
        sub.tracker.transports[7L] = transport
        val holder = Holder(sub, 10, transport)
        // Terminating before a shutdown throws.
        fails { holder.transportTerminated() }
        holder.transportReady()
        assertSame(transport, sub.active)
        holder.transportInUse(true)
        assertTrue(transport in sub.inUse)
        // Shutdown sets the subchannel state to IDLE and logs the status. Terminated then removes
        // the transport from the in-use set, the transport list and the tracker.
        holder.transportShutdown(CallStatus("UNAVAILABLE", "gone"))
        assertEquals("IDLE", sub.state)
        holder.transportTerminated()
        assertTrue(sub.inUse.isEmpty() && sub.transports.isEmpty() && sub.tracker.transports.isEmpty())
        assertEquals(listOf("READY", "transport<7> SHUTDOWN with UNAVAILABLE(gone)", "transport<7> Terminated"), sub.channelLogger.lines)
    }

    private val message = object : ProtoMessage {
        override fun writeTo(output: CodedOutput) { output.writeTag(1, 0); output.writeVarint(7) }
    }

    private fun written(holder: Holder, upTo: Int) = CodedOutput().also { holder.writeUntil(upTo, it) }.toByteArray().map { it.toInt() and 0xff }

    @Test
    fun writesExtensionsBelowNumber() {
        val holder = Holder(ExtendableMessage(ExtensionSet(mapOf(
            ExtensionField(10, FieldType.INT32) to 1,
            ExtensionField(3, FieldType.GROUP) to message,
            ExtensionField(2, FieldType.INT32, repeated = true, packed = true) to listOf(1, 300, 2),
            ExtensionField(1, FieldType.INT32) to 150))))
        // Only extensions numbered below 4 are written, in ascending order. Field 1 gives 0x08 and
        // 150 as 0x96 0x01. Packed field 2 gives 0x12, length 4, then 1, 300 as 0xac 0x02, and 2.
        // Group 3 gives start tag 0x1b, the message bytes 8 7, and end tag 0x1c. Field 10 is
        // skipped.
        assertEquals(listOf(0x08, 0x96, 1, 0x12, 4, 1, 0xac, 2, 2, 0x1b, 8, 7, 0x1c), written(holder, 4))
        val messageSet = Holder(ExtendableMessage(ExtensionSet(mapOf(ExtensionField(5, FieldType.MESSAGE) to lazy { message }))))
        messageSet.flag = true
        // With flag set, the extension is written as a message-set item: group start 0x0b, type id
        // 0x10 with 5, the message under 0x1a with length 2, then end 0x0c.
        assertEquals(listOf(0x0b, 0x10, 5, 0x1a, 2, 8, 7, 0x0c), written(messageSet, 6))
    }

    @Test
    fun completionQueueFuturesAndMessages() {
        val queue = Holder(2)
        val seen = ArrayList<Any?>()
        // A listener added during flush runs in the same flush, after the listener that is
        // running.
        queue.enqueue { seen.add(it.result); queue.enqueue { seen.add("again") } }
        queue.flush(Tasks.forResult("done"))
        assertEquals(listOf("done", "again"), seen)
        val futures = Holder(2)
        val future = ScheduledThreadPoolExecutor(1).schedule({}, 0, TimeUnit.SECONDS)
        futures.setFuture(future)
        futures.flag = true
        // Once flag is set, setFuture(null) leaves the stored future in place.
        futures.setFuture(null)
        assertSame(future, futures.second)
        val inner = Relay(null).apply { messages.add("m".byteInputStream()) }
        var runs = 0
        // next returns the inner relay's queued stream, then null when none is left. The runnable
        // runs once, when that happens.
        val source = Holder(Relay(inner), 11, Runnable { runs++ })
        assertEquals('m'.code, source.next()!!.read())
        assertNull(source.next())
        assertEquals(1, runs)
    }

    @Test
    fun backEventsFlowUntilCancelled() {
        val seen = ArrayList<Any?>()
        val callback = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {} }
        // With Dispatchers.Unconfined, trySend is collected at once, so the event is seen before
        // cancel.
        val holder = Holder(CoroutineScope(Dispatchers.Unconfined), true, { events -> events.collect { seen.add(it) } }, callback)
        (holder.first as EventChannel).trySend("progress")
        holder.cancel()
        assertEquals(listOf("progress"), seen)
        assertTrue((holder.second as Job).isCancelled)
    }

    @Test
    fun typeEqualityPointersRecordsAndSuppliers() {
        val left = CallableDeclaration()
        val right = CallableDeclaration()
        val types = Holder(left, right, false)
        fun ref(owner: Any, index: Int) = TypeConstructorRef(TypeParameter(owner, index))
        // Type parameters match only by index, and only with left as the first argument and right
        // as the second. The swapped order gives false.
        assertTrue(types.areEqual(ref(left, 0), ref(right, 0)))
        assertFalse(types.areEqual(ref(left, 0), ref(right, 1)))
        assertFalse(types.areEqual(ref(right, 0), ref(left, 0)))
        val pointers = Holder(LongKeyMap(), InputFrame(listOf(PointerChange(1, false), PointerChange(2, true))))
        assertTrue(pointers.isPressed(2))
        assertFalse(pointers.isPressed(3))
        val records = Holder(8)
        val map = records.first as ScatterMap
        // Commit copies each node's pending update into committedUpdate, in the order 0 to 19.
        val nodes = List(20) { StateNode(records) }
        nodes.forEachIndexed { i, node -> map[node] = NodeUpdate(i) }
        Holder.commit(records)
        assertEquals((0 until 20).toList(), nodes.map { it.committedUpdate!!.value })
        var ran = 0
        (records.second as CallbackVector).add { ran++ }
        map[nodes[0]] = NodeUpdate(0)
        // Rollback runs the queued callbacks and removes the pending updates.
        Holder.rollback(records)
        assertEquals(1, ran)
        assertNull(map[nodes[0]])
        map[StateNode(Holder(8))] = NodeUpdate(1)
        // A map entry for a node made with another Holder makes commit throw.
        fails { Holder.commit(records) }
        // Each call returns a new supplier.
        assertNotSame(SupplierFactory.mapSupplier(), SupplierFactory.mapSupplier())
        assertTrue(SupplierFactory.nodeSetSupplier() is Node)
    }
}
