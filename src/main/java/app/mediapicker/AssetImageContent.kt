/*
 * Provides two composable bodies, chosen by kind, which the two public constructors set through
 * argument order alone. Kind 0 loads the asset whose path is held in pathState and stores the
 * resulting painter in the composer's slot. It draws that painter cropped with 3 percent rounded
 * corners, falling back to R.drawable.placeholder_image. Kind 1 runs ScreenSetup, emits a box node
 * holding ScreenContent, and then passes a kind-1 ScreenStateAction over the same pathState to
 * r7.a_2.E.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.mediapicker

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import app.content.ScreenContent
import app.screen.ScreenSetup
import app.settings.ScreenContext
import app.web.R
import java.io.IOException
import java.io.InputStream

/**
 * Composable content: [kind] 0 draws the asset image named by [pathState]
 * (or a placeholder), any other [kind] lays out the screen content in a box.
 */
class AssetImageContent private constructor(
    val kind: Int,
    val pathState: MutableState<*>,
    val screenObjects: ScreenContext,
) : (P.q_2, Int) -> Unit {

    /**
     * (pathState, screenObjects) gives kind 0, the asset image; the reversed order below gives
     * kind 1, the screen box.
     */
    constructor(pathState: MutableState<*>, screenObjects: ScreenContext) : this(0, pathState, screenObjects)

    constructor(screenObjects: ScreenContext, pathState: MutableState<*>) : this(1, pathState, screenObjects)

    override operator fun invoke(composer: P.q_2, changed: Int) {
        when (kind) {
            0 ->
                if (changed and 0xB == 2 && composer.y()) {
                    composer.N()
                } else {
                    val path = pathState.value as String?
                    composer.T(-837216350)
                    val pathChanged = composer.g(path)
                    var cachedPainter = composer.I()
                    // The painter is rebuilt only when composer.g reports a new path or the slot
                    // value is P.m_2.a. Otherwise the stored painter is reused without reopening
                    // the asset.
                    if (pathChanged || cachedPainter === P.m_2.a) {
                        // Reset to null so that a null path, an empty path, a failed open or an
                        // undecodable stream all store null, which later selects the placeholder.
                        cachedPainter = null
                        if ((pathState.value as String?) != null) {
                            val assetPath = pathState.value as String
                            val assets: AssetManager = screenObjects.context.assets
                            var drawable: Drawable?
                            try {
                                // An empty path is never passed to AssetManager.open; it leads
                                // straight to the placeholder.
                                if (assetPath != "") {
                                    // The stream is closed once it is decoded.
                                    val stream: InputStream = assets.open(assetPath)
                                    drawable = stream.use { Drawable.createFromStream(it, null) }
                                } else {
                                    drawable = null
                                }
                            } catch (e: IOException) {
                                // A missing or unreadable asset is only logged and not rethrown,
                                // so the image still composes with the placeholder.
                                e.printStackTrace()
                                drawable = null
                            }
                            // Drawable.createFromStream returns null for data it cannot decode,
                            // and that also falls through to the placeholder.
                            if (drawable != null) {
                                val bitmap: Bitmap = L5.a_2.Q(drawable)
                                cachedPainter = o0.a_2(j0.g(bitmap))
                            }
                        }
                        // The result is stored even when null, so a later pass with the same path
                        // skips the asset lookup.
                        composer.c0(cachedPainter)
                    }
                    val assetPainter = cachedPainter as o0.a_2?
                    composer.q(false)
                    composer.T(-837216350)
                    // The placeholder resource is loaded only when no asset painter exists.
                    val painter = assetPainter ?: v7.G_2.b0(R.drawable.placeholder_image, composer, 6)
                    composer.q(false)
                    L5.a_2.b(
                        painter,
                        null,
                        L5.a_2.n(
                            androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.c_2.c,
                                j0.s_2.f,
                                j0.H_2.a_3,
                            ),
                            RoundedCornerShape(3),
                        ),
                        null,
                        ContentScale.Crop,
                        0.0f,
                        null,
                        composer,
                        24632,
                        104,
                    )
                }
            else ->
                if (changed and 0xB == 2 && composer.y()) {
                    composer.N()
                } else {
                    // ScreenSetup runs before the box node is emitted, so it is not a child of the
                    // box.
                    ScreenSetup(screenObjects, composer, 8)
                    // Emits a box layout node around the screen content
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.a
                    val measurePolicy = B.m_2.e(c0.a_2.z, false)
                    val compositeKeyHash = composer.P_3
                    val localMap = composer.n()
                    val modifier = c0.m_2.d(composer, fillModifier)
                    val factory = B0.j.b
                    if (composer.a !is P.e_2<*>) {
                        P.d_2.I()
                    }
                    // The box's measure policy, local map, composite key hash and modifier are
                    // written between composer.W() and composer.q(true). The hash is written only
                    // when composer.O is true or the stored value differs.
                    composer.W()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.f0()
                    }
                    P.d_2.U(composer, measurePolicy, B0.j.e)
                    P.d_2.U(composer, localMap, B0.j.d)
                    val setCompositeKeyHash = B0.j.f
                    if (composer.O || composer.I() != compositeKeyHash) {
                        f2.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    P.d_2.U(composer, modifier, B0.j.c)
                    // ScreenContent is emitted inside the box. The ScreenStateAction call comes
                    // after composer.q(true) and so lies outside it.
                    ScreenContent(screenObjects, screenObjects.contentState, composer, 72)
                    composer.q(true)
                    r7.a_2.E(false, ScreenStateAction(screenObjects, pathState, 1), composer, 0)
                }
        }
    }
}
