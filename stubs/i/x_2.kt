// Stands in for appcompat's AppCompatDelegateImpl: window K, sub-decor a0, action mode T and its view U, popup V and runnable W, fade X.
package i

import android.view.View
import android.view.Window
import android.widget.PopupWindow

class x_2(@JvmField val K: Window) {
    @JvmField var a0: View? = null
    @JvmField var T: E7.k0_2? = null
    @JvmField var U: View? = null
    @JvmField var V: PopupWindow? = null
    @JvmField var W: Runnable? = null
    @JvmField var X: u1.Q_2? = null
    @JvmField var backCallbackEnabled = false

    // The back callback is wanted only while an action mode is shown.
    fun I() {
        backCallbackEnabled = T != null
    }
}
