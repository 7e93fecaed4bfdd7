// Stands in for androidx.core's ViewCompat: c asks the view for a new insets pass.
package u1

import android.view.View

object C_2 {
    @JvmStatic
    fun c(view: View?) {
        view?.requestApplyInsets()
    }
}
