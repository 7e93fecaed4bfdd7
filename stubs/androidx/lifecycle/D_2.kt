// Stands in for lifecycle's MutableLiveData under its shortened name: `d` is observe.
package androidx.lifecycle

open class D_2<T> : MutableLiveData<T>() {
    fun d(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}
