/*
 * Builder collects the look and the audio session id in a Bundle, and build() hands a copy of it
 * to a new dialog as its arguments. onCreate applies the optional style, and onCreateView reads
 * the colours, takes the session's Equalizer from the shared map in the companion and builds a
 * switch above one row per band. The listeners write straight to that Equalizer, so no apply step
 * is needed and nothing has to be saved when the dialog closes. The switch also enables or
 * disables every band slider.
 */
package com.elrero.equalizer

import android.content.res.ColorStateList
import android.graphics.Color
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.elrero.videoplayer.R

/**
 * The equalizer of one audio session: a switch that turns it on or off and a slider for each band
 * of [Equalizer]. The equalizer of a session is kept for the process, so its settings stay in
 * force after the dialog closes and are found again when it reopens.
 */
class EqualizerDialog : DialogFragment() {

    /**
     * Reached through newBuilder(). Each setter stores one key and returns the builder for
     * chaining, and a setter that is never called leaves its key absent so the defaults in
     * onCreateView apply.
     */
    class Builder internal constructor() {
        private val args = Bundle()

        fun setDialogStyle(style: Int) = apply { args.putInt(ARG_STYLE, style) }
        fun setThemeColor(color: Int) = apply { args.putInt(ARG_THEME_COLOR, color) }
        fun setDarkColor(color: Int) = apply { args.putInt(ARG_DARK_COLOR, color) }
        fun setTextColor(color: Int) = apply { args.putInt(ARG_TEXT_COLOR, color) }
        fun setAccentColor(color: Int) = apply { args.putInt(ARG_ACCENT_COLOR, color) }
        fun setAudioSessionId(sessionId: Int) = apply { args.putInt(ARG_SESSION, sessionId) }

        /**
         * The Bundle is copied, so setter calls made on this builder afterwards do not change a
         * dialog that is already built.
         */
        fun build() = EqualizerDialog().also { it.arguments = Bundle(args) }
    }

    /**
     * requireArguments() throws if the dialog was created without build(), for example by its bare
     * constructor.
     */
    private val args get() = requireArguments()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so 0 means no style and the default dialog theme
        // stays; setStyle has to run here, before the view is created.
        args.getInt(ARG_STYLE).takeIf { it != 0 }?.let { setStyle(STYLE_NORMAL, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Without the builder's colours the text is white and the accent is a fixed built-in
        // colour.
        val textColor = args.getInt(ARG_TEXT_COLOR, Color.WHITE)
        val accent = ColorStateList.valueOf(args.getInt(ARG_ACCENT_COLOR, 0xFFF57C00.toInt()))
        // 16 dp in pixels, e.g. 32 px at density 2.0; it is also the basis of the label width
        // below.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            // containsKey is checked because any int, 0 included, is a valid colour; when the key
            // is absent the default background is kept.
            if (args.containsKey(ARG_THEME_COLOR)) setBackgroundColor(args.getInt(ARG_THEME_COLOR))
        }
        // A missing session id reads as 0, and the same Equalizer object is returned every time
        // this session's dialog opens.
        val equalizer = equalizerFor(args.getInt(ARG_SESSION))
        // The list is filled by the band loop below, but the switch listener captures it, so
        // toggling reaches every slider even though they are built after the switch.
        val sliders = mutableListOf<SeekBar>()
        val enabledSwitch = SwitchCompat(context).apply {
            text = getString(R.string.equalizer)
            setTextColor(textColor)
            isChecked = equalizer.enabled
            thumbTintList = accent
            setOnCheckedChangeListener { _: CompoundButton, on: Boolean ->
                equalizer.enabled = on
                sliders.forEach { it.isEnabled = on }
            }
        }
        root.addView(enabledSwitch)

        // bandLevelRange is [min, max] in millibels; a SeekBar starts at 0, so every level is
        // shifted by min.
        val range = equalizer.bandLevelRange
        val min = range[0].toInt()
        // Example: a range of -1500..1500 gives max 3000, and a band level of 0 shows as progress
        // 1500.
        for (band in 0 until equalizer.numberOfBands) {
            val b = band.toShort()
            val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
            row.addView(TextView(context).apply {
                text = formatFrequency(equalizer.getCenterFreq(b))
                setTextColor(textColor)
                // Five times the padding (80 dp) keeps every slider starting at the same x
                // whatever the frequency text.
                minWidth = pad * 5
            })
            val slider = SeekBar(context).apply {
                max = range[1] - min
                // Progress is set before the listener is attached, and the listener also checks
                // fromUser, so this initial value is never written back.
                progress = equalizer.getBandLevel(b) - min
                progressTintList = accent
                thumbTintList = accent
                if (args.containsKey(ARG_DARK_COLOR)) {
                    progressBackgroundTintList = ColorStateList.valueOf(args.getInt(ARG_DARK_COLOR))
                }
                // Sliders start disabled while the equalizer is off, matching what the switch does
                // later.
                isEnabled = equalizer.enabled
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                        // Only user drags change the band, e.g. progress 0 sets the level to min.
                        if (fromUser) equalizer.setBandLevel(b, (value + min).toShort())
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
                    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
                })
            }
            sliders += slider
            // Width 0 with weight 1 makes the slider take all of the row width the label leaves.
            row.addView(slider, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            root.addView(row)
        }
        return root
    }

    companion object {
        private const val ARG_STYLE = "style"
        private const val ARG_THEME_COLOR = "theme_color"
        private const val ARG_DARK_COLOR = "dark_color"
        private const val ARG_TEXT_COLOR = "text_color"
        private const val ARG_ACCENT_COLOR = "accent_color"
        private const val ARG_SESSION = "session"

        /**
         * Holds one Equalizer per session id for the life of the process; only equalizerFor reads
         * or writes it, under its lock.
         */
        private val equalizers = mutableMapOf<Int, Equalizer>()

        @JvmStatic
        fun newBuilder() = Builder()

        /**
         * The first request for a session creates its Equalizer with priority 0, and later
         * requests return that same object.
         */
        @Synchronized
        private fun equalizerFor(sessionId: Int): Equalizer =
            equalizers.getOrPut(sessionId) { Equalizer(0, sessionId) }

        /** A band's centre, given in milliHertz: "60 Hz", "3.6 kHz", "14 kHz". */
        private fun formatFrequency(milliHertz: Int): String {
            // Integer division drops the sub-hertz part, e.g. 3600000 gives 3600, which is not a
            // whole kHz and becomes "3.6 kHz" through the format with the default locale's decimal
            // mark.
            val hertz = milliHertz / 1000
            return when {
                hertz < 1000 -> "$hertz Hz"
                hertz % 1000 == 0 -> "${hertz / 1000} kHz"
                else -> String.format("%.1f kHz", hertz / 1000f)
            }
        }
    }
}
