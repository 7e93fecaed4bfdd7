/*
 * Draws a settings column whose notification line reports whether posting notifications is
 * permitted, and whose notification and location lines each pass a tap to the screen context's
 * permission handler. The status is worked out during composition and is not Compose state, so a
 * later grant shows only when this function recomposes.
 */
package permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.settings.ScreenContext

/** The in-app settings: whether notifications are allowed, and taps that ask for notifications and location. */
@Composable
fun addNotificationPermissionChecks(dataObject: ScreenContext) {
    // Below API 33 there is no runtime notification permission, so the check short-circuits to
    // allowed.
    val allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(dataObject.context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    val handler = dataObject.permissionHandler
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        BasicText("Settings", Modifier.padding(bottom = 12.dp))
        BasicText("Notifications: " + if (allowed) "allowed" else "not allowed",
            Modifier.clickable { handler.requestNotificationPermission() }.padding(vertical = 8.dp))
        BasicText("Location", Modifier.clickable { handler.requestLocationPermission() }.padding(vertical = 8.dp))
    }
}
