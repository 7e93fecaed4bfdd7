// Stands in for the measurement library's boolean feature flag: a() reads its value.
package com.google.android.gms.internal.measurement

class BoolFlag(@Volatile @JvmField var value: Boolean) {
    fun a(): Any = value
}
