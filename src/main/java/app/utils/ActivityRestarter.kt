/*
 * Restarts the app: finishes every activity sharing this one's affinity, then starts the launch
 * activity with a fade, carrying over the current intent's extras.
 */
package app.utils

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

fun Activity.restartApp() {
    // Does nothing when the package has no launch entry.
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    this.intent.extras?.let { intent.putExtras(it) }
    ActivityCompat.finishAffinity(this)
    ContextCompat.startActivity(
        this, intent, ActivityOptionsCompat.makeCustomAnimation(
            this, android.R.anim.fade_in, android.R.anim.fade_out
        ).toBundle()
    )
}
