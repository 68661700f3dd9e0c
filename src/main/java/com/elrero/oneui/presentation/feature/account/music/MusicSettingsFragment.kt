/*
 * Shows the music settings screen, where a label shows the stored minimum audio length and tapping
 * its row opens a selection dialog. The stored value is an index into the
 * minLengthAudioDisplayList string array, not a duration. onDataReady collects that index and
 * shows the matching text. The dialog offers one item per array entry, with the entry's index as
 * its value, and hands the chosen index to the view model to save.
 */
package com.elrero.oneui.presentation.feature.account.music

import androidx.fragment.app.viewModels
import app.ui.binding.MusicSettingsBinding
import com.elrero.videoplayer.R
import dialog.SelectListDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ob.SelectItem
import navigation.AppNavigator

class MusicSettingsFragment : HiltMusicSettingsFragment<MusicSettingsBinding>(MusicSettingsBinding::inflate) {
    val viewModel by viewModels<MusicSettingsViewModel>()

    @Inject
    lateinit var listener: AppNavigator

    override fun setupToolbar() {
        setupToolbar(binding.toolbar, false)
    }

    override fun setupListeners() {

        binding.audioDurationLayout.setOnClickListener {
            showMinLengthDialog()
        }
    }

    override fun onDataReady() {
        super.onDataReady()
        launchOnReady {
            // The stored value is an index into the display list
            viewModel.dataStoreManager.audioMinLength.flow.collectLatest {
                binding.audioDurationValue.text = resources.getStringArray(R.array.minLengthAudioDisplayList)[it]
            }
        }
    }

    private fun showMinLengthDialog() {
        // For example, entry 2 in the array becomes an item whose value is 2, and that value is
        // saved unchanged.
        val list = resources.getStringArray(R.array.minLengthAudioDisplayList).mapIndexed { index, s ->
            SelectItem(
                s, index
            )
        }.toMutableList()
        // The first lambda reads the current index and the second receives it as it, so the dialog
        // opens with the saved choice.
        viewModel.runAndPostUi(
            {
                viewModel.dataStoreManager.audioMinLength.get()
            }, {
                SelectListDialog.newInstance(getString(R.string.hide_songs_less_than), list, it) { listItem ->
                    viewModel.updateMinLength(listItem.value)
                }.show(parentFragmentManager, "SelectListDialog")
            }
        )

    }


}
