package binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

/** Activity whose content is the root of a view binding, inflated on first use. */
abstract class ViewBindingActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> ViewBinding,
) : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy { bindingInflater(layoutInflater) as VB }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /** Lets the window draw the system bar backgrounds, so the status bar colour can be set. */
    fun setupWindow() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    /** Hides the status and navigation bars (a swipe shows them for a moment), or shows them again. */
    fun setFullScreen(fullScreen: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (fullScreen) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
