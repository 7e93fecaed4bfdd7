// Stands in for androidx.savedstate's SavedStateRegistry: attach and restore marks, the restored bundle and the providers.
package savedstate

import android.os.Bundle
import safemap.ObserverMap

class StateRegistry {
    @JvmField var attached = false
    @JvmField var restored = false
    @JvmField var restoredState: Bundle? = null

    /** True between the owner's start and stop. */
    @JvmField var allowingSave = false

    /** Saved-state providers by key, in the order they were registered. */
    @JvmField val providers = ObserverMap()
}
