/*
 * Reads an installed package's version name and opens its system settings page; both default to
 * this app's package.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

fun Context.versionName(pkName: String = packageName): String {
    var version: String? = ""
    try {
        // A missing package, or a null version name, results in an empty string.
        version = packageManager.getPackageInfo(pkName, 0)?.versionName
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return version.orEmpty()
}

fun Context.openAppSettings(pkName: String = this.packageName): Boolean {
    return try {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)
            data = Uri.parse("package:$pkName")
            startActivity(this)
        }
        true
    } catch (e: Exception) {
        // Any failure to start the settings screen shows a short toast and returns false; a
        // successful start returns true.
        Toast.makeText(this, "Application not found", Toast.LENGTH_SHORT).show()
        false
    }
}
