// Stands in for appcompat's fade-out listener (kind 2): at the end it hides the action mode view and drops the fade and its listener.
package i

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.support.TaggedHolder

class n_2(private val kind: Int, private val owner: TaggedHolder) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val delegate = owner.second as x_2
        delegate.U?.visibility = View.GONE
        delegate.X?.d(null)
        delegate.X = null
        u1.C_2.c(delegate.a0)
    }
}
