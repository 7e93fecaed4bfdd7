/*
 * Builds the content of the media action sheet: a column holding a title and a row of buttons,
 * plus the actions those buttons run. MediaSheetContent shows the image, video and audio buttons
 * only when imageState, videoState and audioState are true, and it always shows the file button.
 * Each button gets either a MediaPickerAction with branch 0, 1 or 2, or a FileChooserAction. All
 * actions share the same sheet controller, ScreenContext, coroutine scope, visibility state and y0
 * value. So each action flips the same visibility flag and dismisses the same sheet.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.mediapicker

import M.E0_2
import M.y0
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import app.settings.ScreenContext
import app.state.SheetController
import app.ui.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content lambda that takes the column scope, the composer and the change bits. The three button
 * states are read on each run of invoke, so the buttons emitted follow the states' values at that
 * moment.
 */
class MediaSheetContent(
    private val imageState: MutableState<Boolean>,
    private val sheet: SheetController,
    private val data: ScreenContext,
    private val scope: CoroutineScope,
    private val visibility: MutableState<Boolean>,
    private val launcher: y0,
    private val videoState: MutableState<Boolean>,
    private val audioState: MutableState<Boolean>,
) : (B.t_2, P.q_2, Int) -> Unit {
    override fun invoke(columnScope: B.t_2, composer: P.q_2, changed: Int) {
        // Nothing to recompose: let the composer skip this content.
        if ((changed and 0x51) == 16 && composer.y()) {
            composer.N()
        } else {
            val emptyModifier = c0.i_2.z
            val fill: FillElement = androidx.compose.foundation.layout.c_2.a
            // The column modifier passes fill with 200f to c_2.a and then 16f to b_2.c. The title
            // passes fill with 10f to b_2.f and then 41f. The row passes fill with 70f.
            val columnModifier = androidx.compose.foundation.layout.b_2.c(
                androidx.compose.foundation.layout.c_2.a(fill, 200f),
                16f,
            )
            // Every layout node below (the column, the row and each box) repeats the same steps:
            // compute a measure policy, read composer.P_3 and composer.n(), and materialize the
            // modifier. It then calls W(), followed by m(nodeFactory) or f0() depending on
            // composer.O. Finally it applies the policy, locals, key hash and modifier through
            // P.d_2.U.
            val columnPolicy = B.q_2.a(B.h_2.c, c0.a_2.K, composer, 0)
            val columnKeyHash = composer.P_3
            val columnLocals = composer.n()
            val columnMaterialized = c0.m_2.d(composer, columnModifier)
            val nodeFactory = B0.j.b
            // hasApplier is computed once and reused by every node. When it is false, P.d_2.I() is
            // called before each node's W().
            val hasApplier = composer.a is P.e_2
            if (!hasApplier) {
                P.d_2.I()
            }
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            val setMeasurePolicy = B0.j.e
            P.d_2.U(composer, columnPolicy, setMeasurePolicy)
            val setLocals = B0.j.d
            P.d_2.U(composer, columnLocals, setLocals)
            val setKeyHash = B0.j.f
            // The key hash setter runs only when composer.O is true or when composer.I() differs
            // from the hash read for this node.
            if (composer.O || composer.I() != columnKeyHash) {
                f2.a_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = B0.j.c
            P.d_2.U(composer, columnMaterialized, setModifier)
            val textColor = j0.s_2.b
            val fontSize = 20.sp
            E0_2.b(
                "Choose an action",
                androidx.compose.foundation.layout.c_2.a(
                    androidx.compose.foundation.layout.b_2.f(fill, 10f, 0f, 0f, 0f, 14),
                    41f,
                ),
                textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                3510, 0, 131056,
            )
            val rowModifier = androidx.compose.foundation.layout.c_2.a(fill, 70f)
            val rowPolicy = B.L_2.a(B.h_2.a, c0.a_2.I, composer, 0)
            val rowKeyHash = composer.P_3
            val rowLocals = composer.n()
            val rowMaterialized = c0.m_2.d(composer, rowModifier)
            if (!hasApplier) {
                P.d_2.I()
            }
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            P.d_2.U(composer, rowPolicy, setMeasurePolicy)
            P.d_2.U(composer, rowLocals, setLocals)
            if (composer.O || composer.I() != rowKeyHash) {
                f2.a_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            P.d_2.U(composer, rowMaterialized, setModifier)
            // Each optional button sits between T(key) and q(false), and those two calls run
            // whether or not its state is true. The box and its closing q(true) run only when the
            // state is true.
            composer.T(2015245290)
            val showImage = imageState.value
            // boxAlignment is shared by all four boxes, including the file box after the optional
            // ones.
            val boxAlignment = c0.a_2.D
            if (showImage) {
                val boxBase = X1.a_2.B()
                val boxFill: FillElement = androidx.compose.foundation.layout.c_2.b
                val boxModifier = (boxBase as B0.a0_2).e(boxFill)
                val boxPolicy = B.m_2.e(boxAlignment, false)
                val boxKeyHash = composer.P_3
                val boxLocals = composer.n()
                val boxMaterialized = c0.m_2.d(composer, boxModifier)
                if (!hasApplier) {
                    P.d_2.I()
                }
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                P.d_2.U(composer, boxPolicy, setMeasurePolicy)
                P.d_2.U(composer, boxLocals, setLocals)
                if (composer.O || composer.I() != boxKeyHash) {
                    f2.a_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                P.d_2.U(composer, boxMaterialized, setModifier)
                // All four buttons apply a size to emptyModifier: 50f for the image button, 63f
                // for the video and audio buttons, and 60f for the file button.
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 50f)
                M.z_2.c(
                    MediaPickerAction(sheet, data, scope, visibility, launcher, 0),
                    buttonModifier, false, null, null, ActionButtonContents.image, composer, 196656, 28,
                )
                composer.q(true)
            }
            composer.q(false)
            composer.T(2015247240)
            // The video button maps to branch 1. Its action object is created again on each run of
            // this content, like the other buttons' actions.
            if (videoState.value) {
                val boxBase = X1.a_2.B()
                val boxFill: FillElement = androidx.compose.foundation.layout.c_2.b
                val boxModifier = (boxBase as B0.a0_2).e(boxFill)
                val boxPolicy = B.m_2.e(boxAlignment, false)
                val boxKeyHash = composer.P_3
                val boxLocals = composer.n()
                val boxMaterialized = c0.m_2.d(composer, boxModifier)
                if (!hasApplier) {
                    P.d_2.I()
                }
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                P.d_2.U(composer, boxPolicy, setMeasurePolicy)
                P.d_2.U(composer, boxLocals, setLocals)
                if (composer.O || composer.I() != boxKeyHash) {
                    f2.a_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                P.d_2.U(composer, boxMaterialized, setModifier)
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 63f)
                M.z_2.c(
                    MediaPickerAction(sheet, data, scope, visibility, launcher, 1),
                    buttonModifier, false, null, null, ActionButtonContents.video, composer, 196656, 28,
                )
                composer.q(true)
            }
            composer.q(false)
            composer.T(2015249183)
            // The audio button maps to branch 2. If no recorder can be started, that branch shows
            // a toast instead of throwing.
            if (audioState.value) {
                val boxBase = X1.a_2.B()
                val boxFill: FillElement = androidx.compose.foundation.layout.c_2.b
                val boxModifier = (boxBase as B0.a0_2).e(boxFill)
                val boxPolicy = B.m_2.e(boxAlignment, false)
                val boxKeyHash = composer.P_3
                val boxLocals = composer.n()
                val boxMaterialized = c0.m_2.d(composer, boxModifier)
                if (!hasApplier) {
                    P.d_2.I()
                }
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                P.d_2.U(composer, boxPolicy, setMeasurePolicy)
                P.d_2.U(composer, boxLocals, setLocals)
                if (composer.O || composer.I() != boxKeyHash) {
                    f2.a_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                P.d_2.U(composer, boxMaterialized, setModifier)
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 63f)
                M.z_2.c(
                    MediaPickerAction(sheet, data, scope, visibility, launcher, 2),
                    buttonModifier, false, null, null, ActionButtonContents.audio, composer, 196656, 28,
                )
                composer.q(true)
            }
            composer.q(false)
            // The file box has no state check, so it appears even when all three states are false.
            val boxBase = X1.a_2.B()
            val boxFill: FillElement = androidx.compose.foundation.layout.c_2.b
            val boxModifier = (boxBase as B0.a0_2).e(boxFill)
            val boxPolicy = B.m_2.e(boxAlignment, false)
            val boxKeyHash = composer.P_3
            val boxLocals = composer.n()
            val boxMaterialized = c0.m_2.d(composer, boxModifier)
            if (!hasApplier) {
                P.d_2.I()
            }
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            P.d_2.U(composer, boxPolicy, setMeasurePolicy)
            P.d_2.U(composer, boxLocals, setLocals)
            if (composer.O || composer.I() != boxKeyHash) {
                f2.a_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            P.d_2.U(composer, boxMaterialized, setModifier)
            val buttonModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 60f)
            M.z_2.c(
                FileChooserAction(data, scope, sheet, visibility, videoState, imageState, launcher),
                buttonModifier, false, null, null, ActionButtonContents.file, composer, 196656, 28,
            )
            // Together these three q(true) calls balance the W() calls of the file box, the row
            // and the column. Each optional box already ended with its own q(true).
            composer.q(true)
            composer.q(true)
            composer.q(true)
        }
    }
}

/**
 * Opens a system chooser for files. It picks the launcher and MIME filter from the image and video
 * states, then dismisses the sheet the same way MediaPickerAction branches 0 and 1 do.
 */
class FileChooserAction(
    private val data: ScreenContext,
    private val scope: CoroutineScope,
    private val sheet: SheetController,
    private val visibility: MutableState<Boolean>,
    private val videoState: State<Boolean>,
    private val imageState: State<Boolean>,
    private val launcher: y0,
) : () -> Unit {
    override fun invoke() {
        // Visibility is set true before the chooser launches and stays true until the coroutine
        // below clears it.
        setVisible(visibility, true)
        val videoSelected = videoState.value
        val chooser: ActivityResultLauncher<String>
        val mime: String
        // Only one media kind selected: restrict the chooser to it; otherwise allow any file.
        if (videoSelected && !imageState.value) {
            chooser = data.permissionHandler.documentLauncher
            mime = "video/*"
        } else if (!videoState.value && imageState.value) {
            chooser = data.permissionHandler.documentLauncher
            mime = "image/*"
        } else {
            chooser = data.permissionHandler.storageLauncher
            mime = "*/*"
        }
        chooser.launch(mime)
        // The coroutine sets visibility back to false once launcher.b() returns. The sheet calls
        // below run without waiting for it.
        scope.launch {
            launcher.b()
            setVisible(visibility, false)
        }
        sheet.dismiss()
        sheet.reset()
        sheet.finish()
    }
}
