// Stands in for androidx.savedstate's SavedStateRegistryOwner, whose lifecycle is read through calls.
package savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface StateOwner : LifecycleOwner {

    fun stateLifecycle(): OwnerLifecycle = OwnerLifecycle(lifecycle)

    class OwnerLifecycle(private val lifecycle: Lifecycle) {
        fun currentState(): Lifecycle.State = lifecycle.currentState

        fun addObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)
    }
}
