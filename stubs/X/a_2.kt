// Stands in for Compose's ComposableLambdaImpl (the holder of a composable lambda with its group key): the real one, from composableLambdaInstance.
package X

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class a_2(key: Int, block: (P.q_2, Int) -> Unit, tracked: Boolean) : (P.q_2, Int) -> Unit {
    private val lambda = composableLambdaInstance(key, tracked) { composer: Composer, changed: Int -> block(P.q_2(composer), changed) }

    override fun invoke(composer: P.q_2, changed: Int) {
        lambda(composer.c, changed)
    }
}
