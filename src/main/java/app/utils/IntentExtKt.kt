/*
 * Launches outside activities through intents: composing an email, sharing the app link or a media
 * file, and opening the store listing, developer page and privacy page. Most calls swallow
 * failures, some through empty catches and the file shares through runCatchUnit; the store call
 * shows a toast instead.
 */
package app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elrero.videoplayer.R
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

fun Context.sendEmail() {
    val intent = Intent(Intent.ACTION_SENDTO)
    // Pairing the bare mailto: data with ACTION_SENDTO restricts the chooser to email apps. The
    // recipient must go in EXTRA_EMAIL as an array.
    intent.data = Uri.parse("mailto:")
    val subject = getString(R.string.app_name)
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@developer.example"))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)

    try {
        startActivity(Intent.createChooser(intent, "Send mail..."))
    } catch (ex: Exception) {
    }
}

fun Context.shareApp() {
    val message = getString(R.string.app_name)
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    // The shared text is a store listing URL built from this app's package name.
    val link = "https://play.google.com/store/apps/details?id=${packageName}"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, message)
    shareIntent.putExtra(Intent.EXTRA_TEXT, link)
    startActivity(Intent.createChooser(shareIntent, "Share via..."))
}

fun Context.shareAudio(path: String) = runCatchUnit {
    val file = File(path)
    // The authority is the package name plus ".provider", which must match a FileProvider declared
    // for this app whose paths cover the file. Otherwise getUriForFile throws, and runCatchUnit
    // logs the error.
    val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.type = "audio/*"
    share.putExtra(Intent.EXTRA_STREAM, uri)
    ContextCompat.startActivity(this, Intent.createChooser(share, "Share via.."), null)
}

/**
 * Identical to shareAudio except for the video MIME type.
 */
fun Context.shareVideo(path: String) = runCatchUnit {
    val file = File(path)
    val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.type = "video/*"
    share.putExtra(Intent.EXTRA_STREAM, uri)
    ContextCompat.startActivity(this, Intent.createChooser(share, "Share via.."), null)
}

fun Context.openDeveloperPage() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
            )
        )
    } catch (ex: Exception) {
    }
}

fun Context.openPlayStore(pkName: String = packageName) {
    val uri = Uri.parse("market://details?id=$pkName")
    val goToPlayStoreIntent = Intent(Intent.ACTION_VIEW, uri)
    try {
        // NEW_TASK lets the store open even when this context is not an activity.
        goToPlayStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(goToPlayStoreIntent)
    } catch (e : ActivityNotFoundException) {
        // Only a missing handler is caught here; any other exception propagates to the caller.
        showToast("Application not found")
    }
}

fun Context.openPrivacyPolicy(){
    try {
        val url = "https://developer.example/privacy-policy.html"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (ex: Exception) { }
}
