// Stands in for the work library's runnable scheduler on a Handler.
package scheduler

import android.os.Handler

class HandlerScheduler(@JvmField val handler: Handler)
