// Stands in for Compose UI's painterResource (v7.G_2.b0).
package v7

import androidx.compose.ui.res.painterResource

object G_2 {
    fun b0(id: Int, composer: P.q_2, changed: Int) = composer.x { painterResource(id) }
}
