/*
 * Gathers screen-size, keyboard, API-level and toast helpers for activities, views and contexts.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Locale

val Activity.screenSize: Pair<Int, Int>
    get() {
        val displayMetrics = DisplayMetrics()
        // Reads the default display's current pixel size.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

/**
 * Returns width and height as measured in portrait and swaps them in landscape. For example,
 * landscape metrics of 2340 wide by 1080 high come back as (1080, 2340).
 */
val Activity.orientedScreenSize: Pair<Int, Int>
    get() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Pair(displayMetrics.heightPixels, displayMetrics.widthPixels)
        } else {
            Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }


private val dateFormat2 = SimpleDateFormat("dd-MM-yyyy", Locale.US)


fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    // Requesting focus and toggling the keyboard run 150 ms later on the view's message queue.
    postDelayed({ focusAndToggleKeyboard() }, 150)
}

/**
 * Version checks in which Q is API 29, R is 30 and Tiramisu is 33.
 */
fun isAndroidQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun isAndroidR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

fun isAndroidT() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU


private fun View.focusAndToggleKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun Context.showToast(contentId: Int){
    // Resolves the string resource, then uses the text overload below.
    showToast(getString(contentId))
}

fun Context.showToast(content: String){
    Toast.makeText(this, content, Toast.LENGTH_SHORT).apply {
        // Places the toast at the top center instead of the default position.
        setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        show()
    }
}
