/*
 * Dialog for the currently playing video that attaches a picked local subtitle file, toggles the
 * attached subtitle or opens a subtitle search dialog. The view model is activity-scoped, so this
 * dialog shares subtitle state with other fragments of the same activity. onViewCreated wires the
 * four controls to the private handlers. onDataReady collects the view model's subtitle list and
 * copies the first entry into the row.
 */
package app.subtitle

import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.oneui.presentation.feature.subtitle.SubtitleViewModel
import com.elrero.videoplayer.R
import subtitle.search.SearchSubtitleDialog
import app.utils.showToast
import app.ui.binding.SubtitleDialogFragmentBinding
import androidx.activity.result.contract.ActivityResultContracts
import utils.FileUtils
import kotlinx.coroutines.flow.collectLatest
import java.io.File
import javax.inject.Inject

class SubtitleDialogFragment : Hilt_SubtitleDialogFragment<SubtitleDialogFragmentBinding>(SubtitleDialogFragmentBinding::inflate) {

    private val viewModel by activityViewModels<SubtitleViewModel>()

    @Inject
    lateinit var exoPlayerManager: ExoPlayerManager

    /**
     * A cancelled pick delivers a null Uri, which onFileSelected ignores.
     */
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        onFileSelected(uri)
    }


    private fun onPickFileClick(v: View) {
        filePicker.launch("*/*")
    }


    private fun onCloseClick(v: View?) {
        dismiss()
    }

    private fun onSubtitleRowClick(v: View) {
        // With no current video or file id, an empty id is passed to the toggle.
        viewModel.handleClickItem(exoPlayerManager.getCurrentVideo()?.fileId ?: "")
    }

    private fun onOpenSearchDialogClick(v: View) {
        SearchSubtitleDialog().show(childFragmentManager, "SearchSubtitleDialog")
    }

    private fun onFileSelected(uri: Uri?) {

        uri?.let {
            // The toast appears whenever this chain yields null. That happens when FileUtils
            // cannot resolve the Uri, and also when there is no current video or file id, because
            // the inner let then returns null.
            FileUtils.getFile(requireContext(), it)?.let {
                exoPlayerManager.getCurrentVideo()?.fileId?.let { videoFileId ->
                    viewModel.insertSubtitle(videoFileId, it.name, it.path)
                }
            } ?: requireContext().showToast(R.string.cannot_support_this_format)
        }

    }

    override fun onDataReady() {
        super.onDataReady()
        launchOnLifecycle {
            // collectLatest drops an unfinished block when a newer list arrives. An empty list
            // hides the row and divider but keeps their last text and check state.
            viewModel.fileSubtitles.collectLatest { subtitles ->
                binding.subtitleLayout.isVisible = subtitles.isNotEmpty()
                binding.divider.isVisible = subtitles.isNotEmpty()
                subtitles.firstOrNull()?.let {
                    binding.subtitleValue.text = it.name
                    binding.subtitleCheck.isChecked = it.enable
                    // The path is checked on every emission, so the not-found toast can repeat
                    // each time the list updates.
                    if (!File(it.path).exists()) {
                        requireContext().showToast(R.string.subtitle_not_found)
                    }
                }
            }
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        binding.apply {
            openSubtitleAction.setOnClickListener {
                onPickFileClick(it)
            }
            grdCancel.setOnClickListener {
                onCloseClick(it)
            }
            subtitleLayout.setOnClickListener {
                onSubtitleRowClick(it)
            }
            searchSubtitleAction.setOnClickListener {
                onOpenSearchDialogClick(it)
            }
        }
    }

}
