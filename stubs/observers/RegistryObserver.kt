// Stands in for androidx.savedstate's registry lifecycle observer (kind 1): saving is allowed from start to stop.
package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import savedstate.StateRegistry

class RegistryObserver(@JvmField val kind: Int, private val registry: StateRegistry) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.allowingSave = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.allowingSave = false
        }
    }
}
