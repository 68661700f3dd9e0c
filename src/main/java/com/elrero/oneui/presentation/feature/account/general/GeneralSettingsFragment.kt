/*
 * Shows and edits two stored settings: the display theme and whether video or music is preferred.
 * When data is ready, two collectors keep the row labels in step with the datastore flows. When
 * the user is ready, tapping a row reads the current value through the view model's runAndPostUi,
 * opens a single-choice dialog, and passes the pick to the navigator and the stored setting.
 */
package com.elrero.oneui.presentation.feature.account.general

import android.view.View
import androidx.fragment.app.viewModels
import app.ui.binding.GeneralSettingsFragmentBinding
import com.elrero.videoplayer.R
import dagger.hilt.android.AndroidEntryPoint
import dialog.SelectListDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ob.SelectItem
import navigation.AppNavigator

@AndroidEntryPoint
class GeneralSettingsFragment :
    HiltGeneralSettingsFragment<GeneralSettingsFragmentBinding>(GeneralSettingsFragmentBinding::inflate) {

    @Inject
    lateinit var listener: AppNavigator

    val viewModel: GeneralSettingsViewModel by viewModels()

    override fun onDataReady() {
        super.onDataReady()

        launchOnReady {
            // The stored theme value is used directly as an index into R.array.themes, so a value
            // of 1 shows the second entry.
            viewModel.dataStoreManager.themeValue.flow.collectLatest { theme ->
                binding.displayThemeValue.text = resources.getStringArray(R.array.themes)[theme]
            }
        }
        launchOnReady {
            viewModel.dataStoreManager.preferVideo.flow.collectLatest { isVideo ->
                binding.preferenceValue.text = resources.getString(if (isVideo) R.string.video else R.string.music)
            }
        }
    }

    override fun onUserReady() {
        binding.displayThemeLayout.setOnClickListener {
            showThemeDialog(it)
        }
        binding.preferenceLayout.setOnClickListener {
            showPreferenceDialog(it)
        }
    }

    override fun setupToolbar() {
        initToolbar(binding.toolbar)
    }

    /**
     * Each dialog item's index equals its position in R.array.themes, so the picked index doubles
     * as the stored theme value.
     */
    private fun showThemeDialog(view: View) {
        val list = resources.getStringArray(R.array.themes).mapIndexed { index, title ->
            SelectItem(
                title, index
            )
        }.toList()

        viewModel.runAndPostUi({ viewModel.getThemeFlow().get() }) { theme ->
        SelectListDialog.newInstance(
            getString(R.string.theme), list, theme
        ) {
            // The navigator gets the new theme index before the view model stores it.
            listener.onThemeChanged(it.index)
            viewModel.updateThemeValue(it.index)
        }.show(parentFragmentManager, "SelectListDialog")
        }
    }

    private fun showPreferenceDialog(view: View) {
        viewModel.runAndPostUi(block = { viewModel.dataStoreManager.preferVideo.get() }) {
            // If video is preferred this is 1, and the flip below preselects index 0 (video); if
            // music is preferred it is 0, which preselects index 1.
            val selectedFeatureIndex = if (it) 1 else 0
            val list = resources.getStringArray(R.array.videoMusic).mapIndexed { index, s ->
                SelectItem(
                    s, index
                )
            }.toList()
            // Index 0 of the list is video, index 1 is music
            SelectListDialog.newInstance(
                getString(R.string.preference), list, if (selectedFeatureIndex == 0) 1 else 0
            ) {
                // Picking index 0 stores true (video), and any other index stores false; the
                // navigator is told in the post callback.
                viewModel.runAndPostUi(block = { viewModel.dataStoreManager.preferVideo.set(it.index == 0) }) {
                    listener.onPreferenceChanged()
                }
            }.show(parentFragmentManager, "SelectListDialog")
        }
    }
}
