// Stands in for Compose's node helpers (P.d_2): invalidApplier and Updater.set.
package P

import androidx.compose.runtime.invalidApplier

object d_2 {
    fun I() = invalidApplier()

    fun <T, V> U(composer: q_2, value: V, block: T.(V) -> Unit) {
        if (composer.O || composer.I() != value) {
            composer.c0(value)
            composer.c.apply(value, block)
        }
    }
}
