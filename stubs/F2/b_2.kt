// Plain stand-in for the media playback service's client (a service the app talks to): `A` hands it the activity to clean up.
package F2

import android.app.Activity

interface b_2 {
    fun A(activity: Activity)
}
