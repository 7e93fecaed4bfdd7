// Stands in for androidx.core's Insets: c converts platform insets through the served class.
package l1

import androidx.core.graphics.Insets

class e_2(private val insets: Insets) {
    override fun toString(): String = insets.toString()

    companion object {
        @JvmStatic
        fun c(insets: android.graphics.Insets): e_2 = e_2(Insets.toCompatInsets(insets))
    }
}
