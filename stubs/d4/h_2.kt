// Stands in for the IMessengerCompat proxy over a binder.
package d4

import android.os.IBinder

class h_2(@JvmField val a: IBinder)
