package app.settings

import android.app.Activity

/** What sign-in is started with: the activity a and the sign-in options W. */
class M0_2(@JvmField val a: Activity, @JvmField val W: Any?)
