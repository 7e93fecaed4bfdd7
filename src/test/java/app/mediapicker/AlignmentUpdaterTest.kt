/*
 * Checks AlignmentUpdater: given a page background placement, it sets a shown flag and an
 * Alignment from the position string, and later follows the state holder's live data. place()
 * builds fresh settings, runs one update to completion and returns the flag with the final
 * alignment.
 */
package app.mediapicker

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import app.settings.AppSettings
import app.settings.PageBackground
import app.settings.PageConfig
import app.settings.Placement
import app.settings.ScreenContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page background goes to its configured corner; an unknown corner hides it, and so does a failed load. */
@RunWith(RobolectricTestRunner::class)
class AlignmentUpdaterTest {
    /**
     * The context wraps an activity that has been through setup.
     */
    private val data = ScreenContext(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())

    private fun place(position: String): Pair<MutableState<Boolean>, Alignment> {
        data.config = AppSettings(pageConfig = PageConfig(PageBackground(true, Placement(position, "https://example.com/a.png"))))
        val shown = mutableStateOf(true)
        val alignment = mutableStateOf<Alignment>(Alignment.Center)
        // runBlocking waits for the update before the states are read.
        runBlocking { AlignmentUpdater(shown, alignment, data)(GlobalScope) }
        return shown to alignment.value
    }

    @Test
    fun positions() {
        assertEquals(true to Alignment.CenterStart, place("Left Center").let { it.first.value to it.second })
        // An unknown position hides the background and leaves the alignment at BottomEnd.
        assertEquals(false to Alignment.BottomEnd, place("Middle").let { it.first.value to it.second })
        // The shown state is kept so a later change to it can be observed.
        val (shown, alignment) = place("Top Right")
        assertEquals(true to Alignment.TopEnd, shown.value to alignment)
        // A false value from the state holder, after the looper runs, hides the background again.
        data.stateHolder!!.liveData.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, shown.value)
    }
}
