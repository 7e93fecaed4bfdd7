// Stands in for Compose foundation's ColumnScope (B.t_2).
package B

typealias t_2 = androidx.compose.foundation.layout.ColumnScope
