// Stands in for Compose UI's materializeModifier (c0.m_2.d).
package c0

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object m_2 {
    fun d(composer: P.q_2, modifier: Modifier) = composer.c.materialize(modifier)
}
