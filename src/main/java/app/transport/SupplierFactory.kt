package app.transport

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument factory: kind 0 creates an empty [LinkedHashMap], any other kind a new [Node].
 */
class SupplierFactory(arity: Int, @JvmField val kind: Int) : Lambda<Any>(arity), () -> Any {

    /**
     * Kind 0 gives a fresh map on every call, so each lazy holder owns its own map.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return LinkedHashMap<Any?, Any?>()
            else -> return Node(3, 0, false)
        }
    }

    companion object {
        /**
         * Shared instances; both take no arguments and differ only by kind.
         */
        @JvmField
        val mapSupplier = SupplierFactory(0, 0)

        @JvmField
        val nodeSetSupplier = SupplierFactory(0, 1)
    }
}
