// Stands in for Compose UI's Alignment (c0.d_2).
package c0

typealias d_2 = androidx.compose.ui.Alignment
