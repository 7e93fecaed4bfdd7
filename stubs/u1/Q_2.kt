// Stands in for androidx.core's ViewPropertyAnimatorCompat over the view's animator: a alpha, b cancel, d listener.
package u1

import android.animation.Animator
import android.view.View

class Q_2(private val view: View) {
    fun a(alpha: Float): Q_2 {
        view.animate().alpha(alpha)
        return this
    }

    fun b() = view.animate().cancel()

    fun d(listener: Animator.AnimatorListener?): Q_2 {
        view.animate().setListener(listener)
        return this
    }

    companion object {
        @JvmStatic
        fun a(view: View?): Q_2 = Q_2(view!!)
    }
}
