/*
 * Feeds a view's laid-out size into screen insets or into a carousel. The kind number given at
 * construction picks the behavior. For kinds 0 and 1 the target is a ScreenContext: half the
 * view's height goes into one of its insets, which are then refreshed. Any other kind treats the
 * target as a CarouselLayoutManager and posts work to the view only when its bounds moved.
 */
package app.mediapicker

import android.view.View
import app.settings.ScreenContext
import com.google.android.material.carousel.CarouselLayoutManager

class LayoutChangeListener(
    private val kind: Int,
    private val target: Any,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                val dataObject = target as ScreenContext
                view.visibility
                val insets = dataObject.insets
                // This uses integer division, so a view 121 px tall passes 60 and a view 120 px
                // tall also passes 60.
                insets.fixedInset.g(view.height / 2)
                insets.refresh()
            }

            1 -> {
                val dataObject = target as ScreenContext
                val visibility = view.visibility
                val insets = dataObject.insets
                // A hidden view contributes no inset.
                if (visibility == View.VISIBLE) {
                    insets.optionalInset.g(view.height / 2)
                } else {
                    insets.optionalInset.g(0)
                }
                insets.refresh()
            }

            else -> {
                val layoutManager = target as CarouselLayoutManager
                // The post is skipped when a layout pass leaves all four edges where they were.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(C0.m_2(9, layoutManager))
                }
            }
        }
    }
}
