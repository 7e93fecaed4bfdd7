// Stands in for androidx.swiperefreshlayout's SwipeRefreshLayout under its shortened name (the real one).
package m2

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class l_2(context: Context) : SwipeRefreshLayout(context)
