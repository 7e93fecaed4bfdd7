// Stands in for Compose's Applier (P.e_2).
package P

typealias e_2<N> = androidx.compose.runtime.Applier<N>
