// Stands in for Compose's State under its shortened name (extends the real one).
package P

interface S0_2<T> : androidx.compose.runtime.State<T>
