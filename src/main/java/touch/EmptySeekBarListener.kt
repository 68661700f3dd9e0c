/*
 * Implements every SeekBar change callback as a no-op, so subclasses of this open class override
 * only the callbacks they need.
 */
package touch

import android.widget.SeekBar

open class EmptySeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
