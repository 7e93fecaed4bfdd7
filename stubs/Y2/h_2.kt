// Stands in for the splash animation's progress state (a Compose State of a fraction from 0 to 1).
package Y2

interface h_2 : androidx.compose.runtime.State<Float>
