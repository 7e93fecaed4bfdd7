// Stands in for activity-compose's BackHandler (r7.a_2.E), called with its enabled flag left at the default (true).
package r7

import androidx.activity.compose.BackHandler

object a_2 {
    @Suppress("UNUSED_PARAMETER")
    fun E(unset: Boolean, onBack: () -> Unit, composer: P.q_2, changed: Int) = composer.x { BackHandler(onBack = onBack) }
}
