// Stands in for C0.m_2: the posted step (kind 9) that relays out a carousel after its bounds changed.
package C0

import androidx.recyclerview.widget.RecyclerView

class m_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 9) (target as RecyclerView.LayoutManager).requestLayout()
    }
}
