/*
 * A settings panel for the video player lets the user change loop, speed, sleep timer, subtitles,
 * overlay playback and equalizer. onDataReady subscribes the labels to the player's sleep timer
 * and to the subtitle view model's flows, and keeps the player's subtitle track in step with the
 * subtitle list. onUserReady wires each row to a handler, and refreshValues fills the loop and
 * speed labels from the current video. Most handlers act on the player manager and then close the
 * panel.
 */
package video.menu

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.elrero.equalizer.EqualizerDialog
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.oneui.presentation.feature.subtitle.SubtitleViewModel
import com.elrero.videoplayer.R
import ob.Resource
import ob.SelectItem
import app.ui.binding.PlayerSettingFragmentBinding
import dialog.ConfirmDialogFragment
import dialog.SelectListDialog
import kotlinx.coroutines.flow.collectLatest
import navigation.AppNavigator
import app.subtitle.SubtitleDialogFragment
import app.utils.canDrawOverlays
import app.utils.createOverlayPermissionIntent
import app.utils.formatDuration
import app.utils.orFalse
import app.utils.showToast
import app.utils.DurationFormatter

class PlayerSettingFragment :
    Hilt_PlayerSettingFragment<PlayerSettingFragmentBinding>(
        PlayerSettingFragmentBinding::inflate
    ) {

    companion object {
    }

    /**
     * Both must be set before onDataReady or onUserReady runs. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: AppNavigator

    lateinit var exoPlayerManager: ExoPlayerManager

    val subtitleViewModel: SubtitleViewModel by activityViewModels()

    /**
     * Uses !!, so it throws NullPointerException when the manager has no current video. Both
     * refreshValues and the speed dialog read it.
     */
    val currentVideo
        get() = exoPlayerManager.currentVideo!!


    override fun onDataReady() {
        super.onDataReady()
        // Any remaining time under one second shows as off. For example, 999 ms shows off and 1000
        // ms shows a formatted duration.
        this.exoPlayerManager.sleepTimerLeftLive.observe(viewLifecycleOwner) { duration ->
            if (duration < 1000L) {
                binding.timerValue.text = getString(R.string.off)
            } else {
                binding.timerValue.text = formatDuration(duration)
            }
        }
        launch {
            subtitleViewModel.fileSubtitles.collectLatest { subtitles ->
                val enable = subtitles.firstOrNull()?.enable.orFalse()
                // Only the first subtitle in the list counts. When it is disabled or the list is
                // empty, the path is empty.
                val currentPath = if (enable) subtitles.firstOrNull()?.path.orEmpty() else ""
                binding.subtitleValue.text =
                    if (subtitles.firstOrNull()?.enable.orFalse()) {
                        getString(R.string.on)
                    } else {
                        getString(R.string.off)
                    }

                // The value is written only when the path differs from the player's current one,
                // so observers of subtitleLive are not triggered again by the same subtitle.
                if (currentPath != exoPlayerManager.subtitleLive.value?.second.orEmpty()) {
                    // The pair holds the current video's fileId and the path. The fileId becomes
                    // empty when there is no current video.
                    exoPlayerManager.subtitleLive.value =
                        exoPlayerManager.currentVideo?.fileId.orEmpty() to currentPath
                }
            }
        }
        launch {
            // Loading shows the spinner and Success hides it. Any other resource state leaves the
            // spinner as it is.
            subtitleViewModel.downloadResult.collectLatest { resource ->
                if (resource is Resource.Loading) {
                    listener.showLoading(true)
                }
                if (resource is Resource.Success) {
                    resource.data
                    listener.showLoading(false)
                }

            }
        }
        launch {
            // A toast appears each time the flow emits false. True emissions do nothing.
            subtitleViewModel.loading.collectLatest { succeeded ->
                if (!succeeded) {
                    showToast(R.string.unexpected_error_occurred)
                }
            }
        }
    }

    // The result of the launched screen is not used
    private fun onActivityResult(result: ActivityResult) {
    }

    /**
     * The launcher is registered as a property initializer, so it exists before the fragment is
     * created, as the AndroidX result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onActivityResult(result)
    }

    override fun onUserReady() {
        super.onUserReady()
        binding.loopLayout.setOnClickListener { onLoopClick(it) }
        binding.speedLayout.setOnClickListener { showSpeedDialog(it) }
        binding.timerLayout.setOnClickListener { showTimerDialog(it) }
        binding.subtitleLayout.setOnClickListener { showSubtitleDialog(it) }
        binding.pipLayout.setOnClickListener { onOverlayClick(it) }
        binding.equalizerLayout.setOnClickListener { showEqualizer(it) }
    }

    /**
     * Loop and speed are read from the current video each time this runs, so the labels follow
     * changes made elsewhere.
     */
    override fun refreshValues() {
        super.refreshValues()
        binding.loopValue.text =
            if (currentVideo.favorite) {
                getString(R.string.on)
            } else {
                getString(R.string.off)
            }
        // Track indexes 0 to 5 map to fixed labels, with 2 shown as the localized normal speed.
        // Any other value, including a negative one, shows 2.0x.
        binding.speedValue.text = when (currentVideo.track) {
            0 -> "0.25x"
            1 -> "0.5x"
            2 -> getString(R.string.normal)
            3 -> "1.25x"
            4 -> "1.5x"
            5 -> "1.75x"
            else -> "2.0x"
        }
    }

    private fun onLoopClick(view: android.view.View) {
        exoPlayerManager.toggleLoop()
        dismiss()
    }

    private fun showSpeedDialog(view: android.view.View) {
        // Each label's position in the array becomes its item value, so the picked index is stored
        // directly as the video's track.
        val items = resources.getStringArray(R.array.speedList).mapIndexed { index, label ->
            SelectItem(label, index)
        }.toMutableList()
        SelectListDialog.newInstance(
            title = getString(R.string.speed),
            items = items,
            selectedIndex = currentVideo.track,
        ) {
            // The new track is stored on the video before the manager is called, so the manager
            // sees the chosen value.
            currentVideo.track = it.index
            exoPlayerManager.cyclePlaybackSpeed()
            dismiss()
        }.show(childFragmentManager, "SelectListDialog")
    }

    private fun showTimerDialog(view: android.view.View) {

        // The stored timer entry is read first and passed to the callback, where it preselects the
        // matching row in the dialog.
        subtitleViewModel.runIo({
            exoPlayerManager.dataStoreManager.mediaTimer.get()
        }) { selectedIndex ->
            val items = resources.getStringArray(R.array.timerList).mapIndexed { index, label ->
                SelectItem(label, index)
            }.toMutableList()
            SelectListDialog.newInstance(
                title = getString(R.string.timer),
                items = items,
                selectedIndex = selectedIndex,
            ) {
                // For example, an entry of 30 gives an end time of now plus 30 minutes.
                // It uses the wall clock, so changing the device time moves the end.
                val duration =
                    resources.getIntArray(R.array.timerListValue)[it.index] * DurationFormatter.UNIT_MILLIS
                // The timer is stored as the moment it ends, followed by the chosen entry
                subtitleViewModel.launchIo {
                    exoPlayerManager.dataStoreManager.mediaTimerStart.set(System.currentTimeMillis() + duration)
                    exoPlayerManager.dataStoreManager.mediaTimer.set(it.index)
                }
            }.show(childFragmentManager, "SelectListDialog")
        }
    }

    private fun showSubtitleDialog(view: android.view.View) {
        // Playback is paused before the subtitle dialog opens.
        exoPlayerManager.pausePlayback()
        SubtitleDialogFragment().show(childFragmentManager, "SubtitleDialog")
    }

    private fun onOverlayClick(view: android.view.View) {
        // With overlay permission, the panel marks the overlay as shown and opens it through the
        // navigator. Without it, the user is asked first.
        if (requireContext().canDrawOverlays()) {
            exoPlayerManager.overlayShown.value = true
            listener.openOverlaySettings()
        } else {
            ConfirmDialogFragment
                .newInstance(
                    title = getString(R.string.permission),
                    des = getString(R.string.overlay_permission_des),
                    accept = getString(R.string.ok),
                    cancel = getString(R.string.cancel),
                ) {
                    // The permission screen opens only when the user accepts. Its result is
                    // ignored, so the user has to tap the row again after granting.
                    if (it) {
                        resultLauncher.launch(requireContext().createOverlayPermissionIntent())
                    }
                }.show(childFragmentManager, "ConfirmDialog")
        }
    }

    private fun showEqualizer(view: android.view.View) {

        // Nothing is shown while the manager has no player. The player's audio session id ties the
        // equalizer to this player's sound.
        exoPlayerManager.exoPlayer?.let { exoPlayer ->
            EqualizerDialog.newBuilder()
                .setDialogStyle(R.style.DialogEqualizer)
                .setThemeColor(ContextCompat.getColor(requireContext(), R.color.equalizerThemeColor))
                .setDarkColor(ContextCompat.getColor(requireContext(), R.color.equalizerDarkColor))
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.equalizerTextColor))
                .setAccentColor(ContextCompat.getColor(requireContext(), R.color.equalizerAccentColor))
                .setAudioSessionId(exoPlayer.audioSessionId)
                .build()
                .show(childFragmentManager, "Equalizer")
        }
    }
}
