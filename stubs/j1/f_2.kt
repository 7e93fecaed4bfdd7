// Stands in for androidx.core's ContextCompat: `b` is checkSelfPermission.
package j1

import android.content.Context
import androidx.core.content.ContextCompat

object f_2 {
    @JvmStatic
    fun b(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
