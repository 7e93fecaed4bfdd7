// Stands in for lifecycle's MutableLiveData under a short name: g posts a value.
package androidx.lifecycle

class D_2 : MutableLiveData<Any?>() {
    fun g(value: Any?) = postValue(value)
}
