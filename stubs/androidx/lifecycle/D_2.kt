// Stands in for lifecycle's MutableLiveData under a short name: g posts a value, d is observe.
package androidx.lifecycle

open class D_2 : MutableLiveData<Any?>() {
    fun g(value: Any?) = postValue(value)

    @Suppress("UNCHECKED_CAST")
    fun d(owner: LifecycleOwner, observer: Observer<*>) = observe(owner, observer as Observer<Any?>)
}
