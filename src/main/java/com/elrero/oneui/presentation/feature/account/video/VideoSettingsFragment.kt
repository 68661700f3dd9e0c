/*
 * Shows and edits three playback settings: the tap-to-seek interval, auto-play and subtitle text
 * size. When a row is clicked, the view model's runAndPostUi reads the current stored value and
 * then opens a SelectListDialog with that value preselected. A confirmed choice is written back
 * through runIo. The dialogs never update the labels themselves; the flows collected in
 * onDataReady redraw each label whenever a stored value changes.
 */
package com.elrero.oneui.presentation.feature.account.video

import android.view.View
import androidx.fragment.app.viewModels
import ob.SelectItem as ChoiceItem
import com.elrero.videoplayer.R
import app.ui.binding.VideoSettingsBinding
import dialog.SelectListDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import navigation.AppNavigator

/**
 * Settings screen for tap-to-seek, auto-play and subtitle text size.
 */
class VideoSettingsFragment : VideoSettingsBaseFragment<VideoSettingsBinding>(VideoSettingsBinding::inflate) {

    val viewModel : VideoSettingsViewModel by viewModels()
    @Inject lateinit var navigator: AppNavigator

    private fun onSeekClick(view: View){
        viewModel.runAndPostUi({ viewModel.dataStoreManager.tapToSeek.get() }) { seconds ->
            val seekTextList = resources.getStringArray(R.array.tapToSeekValueList)
            val items = seekTextList.mapIndexed { i, t -> ChoiceItem(t, i) }
            // Turns stored seconds into a list position for preselection, e.g. 30 gives index 3.
            // Any value not listed here, including 60, selects index 5.
            val selectedIndex =
                when (seconds) {
                    10 -> 0
                    15 -> 1
                    20 -> 2
                    30 -> 3
                    45 -> 4
                    else -> 5
                }
            SelectListDialog.newInstance(
                title = getString(R.string.double_tap_to_seek),
                items = items,
                selectedIndex = selectedIndex,
                onPositiveButton = { selected ->
                    viewModel.runIo {
                        // Reverses the mapping above, e.g. index 2 stores 20 and index 5 or higher
                        // stores 60. Both tables must follow the order of tapToSeekValueList.
                        viewModel.dataStoreManager.tapToSeek.set(
                            when (selected.index) {
                                0 -> 10
                                1 -> 15
                                2 -> 20
                                3 -> 30
                                4 -> 45
                                else -> 60
                            })
                    }
                }
            ).show(parentFragmentManager, "SelectListDialog")
        }
    }

    private fun onAutoPlayClick(view: View){
        // Index 0 means off and 1 means on, so the stored autoPlay integer is used directly as the
        // dialog's selected index.
        val items = listOf(getString(R.string.off), getString(R.string.on)).mapIndexed { i, t -> ChoiceItem(t, i) }
        viewModel.runAndPostUi({ viewModel.dataStoreManager.autoPlay.get() }) { autoPlay ->
        SelectListDialog.newInstance(
            title = getString(R.string.auto_play_sum),
            items = items,
            selectedIndex = autoPlay,
            onPositiveButton = { selected ->
                viewModel.runIo {
                    viewModel.dataStoreManager.autoPlay.set(selected.index)
                }
            }
        ).show(parentFragmentManager, "SelectListDialog")
        }
    }

    private fun onTextSizeClick(view: View){
        viewModel.runAndPostUi({ viewModel.subtitleTextSize.get() }){ selected ->
            val textSize = resources.getStringArray(R.array.subtitleTextSize).mapIndexed { i, t -> ChoiceItem(t, i) }
            SelectListDialog.newInstance(
                title        = getString(R.string.text_size),
                items        = textSize,
                selectedIndex = selected,
                onPositiveButton = { selectedText ->
                    viewModel.runIo {
                        // Stores the list position, not a size. The label in onDataReady reads the
                        // same array by this index, so reordering subtitleTextSize changes what
                        // saved values mean.
                        viewModel.subtitleTextSize.set(selectedText.index)
                    }
                }
            ).show(parentFragmentManager, "SelectListDialog")
        }
    }

    override fun onDataReady() {
        super.onDataReady()

        launchOnReady {
            // collectLatest drops an unfinished update when a newer value arrives, so each label
            // shows the latest stored value, e.g. 15 shows as "15 s".
            viewModel.dataStoreManager.tapToSeek.flow.collectLatest { currentSeekTime ->
                binding.tapToSeekValue.text = "$currentSeekTime s"
            }
        }

        launchOnReady {
            // Any value other than 0 is shown as on.
            viewModel.dataStoreManager.autoPlay.flow.collectLatest { autoPlay ->
                binding.autoPlayValue.setText(
                    if (autoPlay == 0) getString(R.string.off) else getString(R.string.on)
                )
            }
        }

        launchOnReady {
            viewModel.subtitleTextSize.flow.collectLatest { subtitleIndex ->
                binding.subtitlePlayValue.text =
                    resources.getStringArray(R.array.subtitleTextSize)[subtitleIndex]

            }
        }
    }

    override fun setupListeners() {
        // Each click handler ignores the view it is passed.
        binding.tapToSeekLayout.setOnClickListener { onSeekClick(it) }
        binding.autoPlayLayout.setOnClickListener { onAutoPlayClick(it) }
        binding.subtitleLayout.setOnClickListener { onTextSizeClick(it) }
    }

    override fun setupToolbar() {
        setupToolbar(binding.toolbar)
    }
}
