// Stands in for Compose's Composer.Empty slot marker (P.m_2.a).
package P

import androidx.compose.runtime.Composer

object m_2 {
    @JvmField val a: Any = Composer.Empty
}
