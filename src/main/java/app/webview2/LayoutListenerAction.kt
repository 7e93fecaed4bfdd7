/*
 * Callback that adds (kind 0) or removes (any other kind) the holder's global layout listener on
 * the holder's view tree observer, so one holder serves as both the attach and the detach action.
 */
package app.webview2

import android.view.ViewTreeObserver
import layout.GlobalLayoutWatcher
import viewtree.LayoutHolder

class LayoutListenerAction(
    val layoutObserverHolder: LayoutHolder,
    val kind: Int
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        when (this.kind) {
            // Both branches cast the holder's fields, so a holder with other types throws
            // ClassCastException.
            0 -> {
                (layoutObserverHolder.observer as ViewTreeObserver).addOnGlobalLayoutListener(
                    layoutObserverHolder.listener as GlobalLayoutWatcher
                )
            }

            else -> {

                (layoutObserverHolder.observer as ViewTreeObserver).removeOnGlobalLayoutListener(
                    layoutObserverHolder.listener as GlobalLayoutWatcher
                )
            }
        }
    }
}
