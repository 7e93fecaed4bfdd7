// Stands in for Compose's MutableState under its shortened name: a real snapshot MutableState (mutableStateOf).
package P

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class Y<T>(value: T) : MutableState<T> by mutableStateOf(value), S0_2<T>
