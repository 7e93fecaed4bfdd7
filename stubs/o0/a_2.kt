// Stands in for Compose graphics' BitmapPainter (o0.a_2).
package o0

typealias a_2 = androidx.compose.ui.graphics.painter.BitmapPainter
