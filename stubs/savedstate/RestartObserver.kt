// Stands in for androidx.savedstate's Recreator: sees the owner's creation once, then stops observing.
package savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RestartObserver(private val owner: StateOwner) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        check(event == Lifecycle.Event.ON_CREATE) { "Next event must be ON_CREATE" }
        // Unlike Recreator, nothing is recreated after this removal.
        owner.lifecycle.removeObserver(this)
    }
}
