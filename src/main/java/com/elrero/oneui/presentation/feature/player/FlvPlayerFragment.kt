/*
 * Plays a local video file in fullscreen landscape through a Vitamio video view and its media
 * controller, then hands control back to the navigator. onViewReady enables fullscreen, locks
 * landscape, loads the file and wires the listeners. onPause undoes the fullscreen and orientation
 * changes. Playback completion, a playback error and closing the controller each end in
 * listener.onPlaybackFinished, so listener must be assigned before the view is ready.
 */
package com.elrero.oneui.presentation.feature.player

import android.content.pm.ActivityInfo
import android.net.Uri
import com.elrero.videoplayer.R
import app.ui.binding.FlvPlayerFragmentBinding
import io.vov.vitamio.widget.MediaController
import java.io.File
import navigation.AppNavigator
import app.utils.showToast

class FlvPlayerFragment :
    FlvPlayerHiltBase<FlvPlayerFragmentBinding>(FlvPlayerFragmentBinding::inflate) {

    /**
     * Read from the arguments on every access rather than cached, falling back to an empty path
     * when the bundle or the key is absent.
     */
    val filePath get() = arguments?.getString("ARG_FRAG") ?: ""
    /**
     * Both onViewReady and onPause use this, so accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: AppNavigator
    val mediaController by lazy { MediaController(requireContext()) }
    /**
     * Restores portrait and non-fullscreen so the landscape lock set in onViewReady does not
     * outlive this screen.
     */
    override fun onPause() {
        listener.setFullscreen(false)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onPause()
    }

    override fun onViewReady() {
        super.onViewReady()
        listener.setFullscreen(true)
        // Lock orientation to landscape
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Stop playback and leave shortly after the controller is closed

        mediaController.setOnCloseListener {
            binding.videoView.stopPlayback()
            // Navigation is deferred 100 ms through the lifecycle-aware helper, after stopPlayback
            // has already been issued.
            launchWhenStartedDelayed(100) {
                listener.onPlaybackFinished()
            }
        }
        // Load the local video file
        binding.videoView.setVideoURI(Uri.fromFile(File(filePath)))
        // This is the same lazy instance whose close listener was registered above.
        binding.videoView.setMediaController(mediaController)

        binding.videoView.requestFocus()

        // Set onPrepared listener for when media is ready
        binding.videoView.setOnPreparedListener { binding.videoView.start() }

        // Set completion listener for when playback finishes
        binding.videoView.setOnCompletionListener {
            listener.onPlaybackFinished()
        }

        // Set error listener
        binding.videoView.setOnErrorListener { _, _, _ ->

            showToast(
                R.string.unexpected_error_occurred
            )
            listener.onPlaybackFinished()
            // Returning true reports the error to the video view as handled.
            true
        }
    }
}
