// Stands in for appcompat's ActionMode.Callback: prepare (g), create (h), destroy (j), item clicked (m).
package m

import android.view.Menu
import android.view.MenuItem
import E7.k0_2

interface a_2 {
    fun g(mode: k0_2?, menu: Menu?): Boolean
    fun h(mode: k0_2?, menu: n.l_2?): Boolean
    fun j(mode: k0_2?)
    fun m(mode: k0_2?, item: MenuItem?): Boolean
}
