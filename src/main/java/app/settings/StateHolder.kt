package app.settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Observable screen values: [liveData] tells whether the page background image has loaded. */
class StateHolder {
    val liveData = Loaded()

    class Loaded : MutableLiveData<Boolean>() {
        // Delivers values only while owner is at least STARTED and stops when it is destroyed.
        fun d(owner: LifecycleOwner, observer: Observer<in Boolean>) = observe(owner, observer)
    }
}
