/*
 * Frame layout carrying overlay window state in public fields: its layout params, a window manager
 * and an attached flag.
 */
package overlay

import android.content.Context
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.FrameLayout

class FloatingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var viewParams: WindowManager.LayoutParams? = null
    var attached: Boolean = false
    var windowManager: WindowManager? = null

    // The manager is not kept; reads always give null.
    var manager: FloatingManager?
        get() = null
        set(value) {}
}
