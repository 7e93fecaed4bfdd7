/*
 * Checks how TouchOutsideListener treats touches against a content view that sits at 0, 0, 300,
 * 200 inside a plain root, with a shift of 24 on the left and 10 on the top. The dialog records
 * every action it receives, so the test can see which touches reach it and in what form.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TouchOutsideListenerTest {
    private val seen = mutableListOf<Int>()
    /**
     * Records each action it is given and consumes it.
     */
    private val dialog = object : Dialog(RuntimeEnvironment.getApplication()) {
        override fun onTouchEvent(event: MotionEvent): Boolean {
            seen += event.action
            return true
        }
    }
    /**
     * The content child carries android.R.id.content and is laid out at 300 by 200.
     */
    private val root = FrameLayout(dialog.context).apply {
        addView(FrameLayout(context).apply { id = android.R.id.content })
        getChildAt(0).layout(0, 0, 300, 200)
    }

    private fun event(action: Int, x: Float, y: Float) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)

    @Test fun touchesOutsideTheShiftedContentReachTheDialogAsOutsideEvents() {
        val listener = TouchOutsideListener(dialog, Rect(24, 10, 0, 0))
        // 100, 100 lies on the content, so the touch is not consumed.
        assertFalse(listener.onTouch(root, event(MotionEvent.ACTION_UP, 100f, 100f)))
        // x = 330 lies past the content's right edge even with the 24 shift, so the touch is
        // consumed.
        assertEquals(true, listener.onTouch(root, event(MotionEvent.ACTION_UP, 330f, 100f)))
        val down = event(MotionEvent.ACTION_DOWN, 10f, 5f)
        listener.onTouch(root, down)
        // A down at 10, 5, left of 24 and above 10, reaches the dialog first as ACTION_OUTSIDE and
        // then as ACTION_DOWN.
        assertEquals(listOf(MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_DOWN), seen)
        // The event's x is back to 10 once the listener has handed it on.
        assertEquals(10f, down.x)
    }
}
