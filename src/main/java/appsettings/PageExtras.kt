/*
 * keyboardPadding turns the IME inset into Dp padding. pageExtras lays a placed background image
 * and the media picker sheet over the page. The sheet and its SheetController share
 * dataObject.sheetShown and sheetKinds. A tap on the dimmed backdrop answers the page's pending
 * file callback with null, unless the request was already handed to a picker or audio was asked
 * for, and then hides the sheet.
 */
package appsettings

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.mediapicker.AlignmentUpdater
import app.mediapicker.LoadImageIntoView
import app.mediapicker.MediaSheetContent
import app.mediapicker.ObserveStateCoroutine
import app.mediapicker.ResetHeightCoroutine
import app.settings.ScreenContext
import app.state.SheetController
import kotlinx.coroutines.CoroutineScope

/** The page's keyboard padding: the keyboard's height while it is open, reset when it closes. */
@Composable
fun keyboardPadding(dataObject: ScreenContext): Dp {
    val density = LocalDensity.current
    val ime = WindowInsets.ime.getBottom(density)
    val height = remember { mutableStateOf(0) }
    val padding = remember { mutableStateOf(0.dp) }
    // Restarts on each inset change. For example, 840 px at density 2.625 gives 320.dp, while 0
    // leaves the reset to ResetHeightCoroutine.
    LaunchedEffect(ime) {
        height.value = ime
        if (ime > 0) padding.value = with(density) { ime.toDp() } else ResetHeightCoroutine(height, padding, dataObject)
    }
    return padding.value
}

/** Over the page: the background image that the page config places, and the media picker sheet. */
@Composable
fun pageExtras(dataObject: ScreenContext) {
    val shown = remember { mutableStateOf(true) }
    val alignment = remember { mutableStateOf(Alignment.BottomEnd) }
    // AlignmentUpdater gets this effect's coroutine scope once, together with shown and alignment,
    // which decide whether and where the image sits.
    LaunchedEffect(Unit) { AlignmentUpdater(shown, alignment, dataObject)(this) }
    val source = dataObject.pageConfig?.background?.placement?.source
    // The image needs background enabled to be exactly true, a non-empty source and shown to be
    // true; a null pageConfig shows nothing.
    if (dataObject.pageConfig?.background?.enabled == true && !source.isNullOrEmpty() && shown.value) {
        val image: MutableState<ImageView?> = remember { mutableStateOf(null) }
        val density = LocalDensity.current
        Box(Modifier.fillMaxSize(), alignment.value) {
            // The success callback uses postValue, so the true value reaches the LiveData's
            // observers on the main thread.
            AndroidView(LoadImageIntoView(dataObject.context, source, image, density, source, 0L) {
                dataObject.stateHolder?.liveData?.postValue(true)
            }, Modifier.size(96.dp))
        }
    }
    // The sheet leaves composition when sheetShown turns false, so each opening gets a new
    // SheetController with finished false and an unset audio flag.
    if (dataObject.sheetShown.value) mediaSheet(dataObject)
}

/** The media picker sheet at the bottom; a tap outside it closes it and answers the page's file input with nothing. */
@Composable
private fun mediaSheet(dataObject: ScreenContext) {
    val scope = rememberCoroutineScope()
    val sheet = remember { SheetController(dataObject.sheetShown, dataObject.sheetKinds) }
    val picking = remember { mutableStateOf(false) }
    // Destructuring reads the first three kinds, so a list with fewer than three entries throws
    // IndexOutOfBoundsException.
    val (image, video, audio) = dataObject.sheetKinds
    Box(Modifier.fillMaxSize().background(Color(0x66000000)).pointerInput(sheet) {
        ObserveStateCoroutine(this) {
            // The callback is cleared after answering, so the page's file input is answered at
            // most once from here.
            if (!sheet.finished && sheet.audioRequested.value != true) {
                dataObject.permissionHandler.pendingFileCallback?.onReceiveValue(null)
                dataObject.permissionHandler.pendingFileCallback = null
            }
            sheet.dismiss()
        }
    }, Alignment.BottomCenter) {
        Column(Modifier.fillMaxWidth().background(Color.White)) {
            // The new scope shares the remembered scope's Job, so work launched in it is cancelled
            // when the sheet leaves composition.
            MediaSheetContent(image, sheet, dataObject, CoroutineScope(scope.coroutineContext), picking, dataObject.sheetShown, video, audio)
                .invoke(this, P.q_2(currentComposer), 0)
        }
    }
}
