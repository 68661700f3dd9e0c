/*
 * Checks storage and overlay permissions and builds the intent for the overlay settings screen.
 */
package app.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat

fun Context.hasStoragePermission(): Boolean {
    // From Android 11 on, storage access means all-files access. Earlier versions need both read
    // and write external storage to be granted.
    return if (isAndroidR()) {
        Environment.isExternalStorageManager()
    } else
        ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
}


/**
 * The package: URI targets this app's own entry in the overlay permission screen. The caller must
 * start the intent.
 */
fun Context.createOverlayPermissionIntent(): Intent {
    return Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:$packageName")
    )
}

fun Context.canDrawOverlays() = Settings.canDrawOverlays(this)
