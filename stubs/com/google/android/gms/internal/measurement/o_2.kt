// Stands in for the measurement script's value, stored under a name in a scope.
package com.google.android.gms.internal.measurement

open class o_2
