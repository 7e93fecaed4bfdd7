// Stands in for the measurement script's step: k runs an operation in a child of a scope.
package com.google.android.gms.internal.measurement

interface C_2 {
    fun k(operation: o_2?): A2.i_2
}
