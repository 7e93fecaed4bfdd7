/*
 * Shows a label and launches the system's app-details settings page for this package.
 */
package appsettings

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.ScreenContext

/** The app settings route: opens the system's settings page of this app. */
@Composable
fun navigate(dataObject: ScreenContext) {
    BasicText("App settings", Modifier.padding(16.dp))
    // Keyed on Unit, so the settings page opens once on entering composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        val context = dataObject.context
        // The package: URI names this app.
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }
}
