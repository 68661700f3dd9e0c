/*
 * Reports whether the current configuration is in night mode.
 */
package app.utils

import android.content.Context
import android.content.res.Configuration

fun Context.isDarkMode(): Boolean {
    // Masking keeps only the night bits, so an undefined night mode reaches the else branch and
    // counts as light.
    val currentNightMode: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return when (currentNightMode) {
        Configuration.UI_MODE_NIGHT_NO -> {
            false
        }
        Configuration.UI_MODE_NIGHT_YES -> {
            true
        }
        else -> {
            false
        }
    }
}
