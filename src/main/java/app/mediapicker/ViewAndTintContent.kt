/*
 * Provides two composable bodies chosen by kind, both reading the color string held in colorState.
 * Kind 0 emits a full-size box node and hosts an Android view inside it. That view's factory is
 * built by C0.Y from colorState and kept in the composer's slot. Kind 1 draws
 * R.drawable.tint_image filling the space, tinted with the parsed color. The color filter uses the
 * API 29 path where available and a PorterDuffColorFilter otherwise.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.mediapicker

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.MutableState
import app.web.R

/**
 * Composable content: [kind] 0 hosts a view in a full-size box,
 * any other [kind] draws an image tinted with the color held in [colorState].
 */
class ViewAndTintContent(
    val colorState: MutableState<String>,
    val kind: Int,
) : (P.q_2, Int) -> Unit {

    override operator fun invoke(composer: P.q_2, changed: Int) {
        when (kind) {
            0 ->
                if (changed and 0xB == 2 && composer.y()) {
                    composer.N()
                } else {
                    // Emits a box layout node filling the available space
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = B.m_2.e(c0.a_2.z, false)
                    val compositeKeyHash = composer.P_3
                    val localMap = composer.n()
                    val modifier = c0.m_2.d(composer, fillModifier)
                    val factory = B0.j.b
                    if (composer.a !is P.e_2<*>) {
                        P.d_2.I()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.f0()
                    }
                    P.d_2.U(composer, measurePolicy, B0.j.e)
                    P.d_2.U(composer, localMap, B0.j.d)
                    val setCompositeKeyHash = B0.j.f
                    // The composite key hash is written only when composer.O is true or the stored
                    // value differs from composer.P_3.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        f2.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    P.d_2.U(composer, modifier, B0.j.c)
                    composer.T(506266558)
                    var viewFactory = composer.I()
                    // The factory is created only while the slot still holds P.m_2.a, so the same
                    // factory is passed on every later recomposition. A new colorState value does
                    // not build a new one.
                    if (viewFactory === P.m_2.a) {
                        viewFactory = C0.Y(colorState, 4)
                        composer.c0(viewFactory)
                    }
                    composer.q(false)
                    @Suppress("UNCHECKED_CAST")
                    androidx.compose.ui.viewinterop.a_2.a(
                        viewFactory as (Context) -> View,
                        fillModifier,
                        null,
                        composer,
                        54,
                        4,
                    )
                    // Pairs with composer.W() above; the hosted view is emitted between the two
                    // calls, inside the box.
                    composer.q(true)
                }
            else ->
                if (changed and 0xB == 2 && composer.y()) {
                    composer.N()
                } else {
                    val painter = v7.G_2.b0(R.drawable.tint_image, composer, 6)
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                    // IllegalArgumentException otherwise, so colorState must hold such a string
                    // when this branch composes. For example, "#FF0000" gives opaque red.
                    val tint = j0.H_2.b(Color.parseColor(colorState.value))
                    L5.a_2.b(
                        painter,
                        null,
                        fillModifier,
                        null,
                        null,
                        0.0f,
                        j0.l_2(
                            tint,
                            5,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // On Android Q (API 29) and above, j0.m_2.a.a builds the filter
                                // from the tint and 5.
                                j0.m_2.a.a(tint, 5)
                            } else {
                                // Below API 29, a PorterDuffColorFilter is built from the tint
                                // converted by j0.H_2.E and the mode from j0.H_2.G(5).
                                PorterDuffColorFilter(j0.H_2.E(tint), j0.H_2.G(5))
                            },
                        ),
                        composer,
                        440,
                        56,
                    )
                }
        }
    }
}
