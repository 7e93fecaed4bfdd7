// Stands in for a match-parent ViewGroup.LayoutParams (e1.e_2).
package e1

import android.view.ViewGroup

class e_2 : ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
