/*
 * Lets the user search for subtitles for the playing video and download one. onViewCreated asks
 * the activity-scoped SubtitleViewModel to check the device language, wires the buttons and
 * prefills the query, and the OK button sends the query plus the selected language's third element
 * to searchSubtitle. onDataReady collects three view-model flows. Search results open a
 * GroupRadioDialog whose pick calls downloadSubtitle, a successful download result closes this
 * dialog, and each language change rewrites a tappable label that opens LanguageDialog.
 */
package subtitle.search

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.oneui.presentation.feature.subtitle.SubtitleViewModel
import com.elrero.videoplayer.R
import app.ui.binding.SearchSubtitleDialogBinding
import app.utils.setClickableLinks
import app.utils.showToast
import kotlinx.coroutines.flow.collectLatest
import model.RadioItem
import ob.Resource
import navigation.AppNavigator

class SearchSubtitleDialog : Hilt_SearchSubtitleDialog<SearchSubtitleDialogBinding>(SearchSubtitleDialogBinding::inflate) {
    /**
     * Scoped to the hosting activity, so the selected language and the result flows are shared
     * with any other fragment of that activity that requests this view model.
     */
    private val viewModel by activityViewModels<SubtitleViewModel>()

    lateinit var exoPlayerManager: ExoPlayerManager

    lateinit var listener: AppNavigator

    override fun onDataReady() {
        super.onDataReady()
        launchJob {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives.
            viewModel.searchResults.collectLatest {
                if (it is Resource.Loading)
                    listener.showLoading(true)
                if (it is Resource.Success) {
                    val subtitles = it.data
                    listener.showLoading(false)
                    if (subtitles.isEmpty()) {
                        this@SearchSubtitleDialog.showToast(
                            R.string.not_found
                        )
                    } else {
                        // Each pick starts a download for the current video, and its outcome comes
                        // back through downloadResult below.
                        val dialog =
                            GroupRadioDialog.newInstance(
                                getString(R.string.select),
                                subtitles,
                            ) { selected ->
                                viewModel.downloadSubtitle(
                                    requireContext(),
                                    selected,
                                    exoPlayerManager.currentVideo?.fileId ?: ""
                                )
                            }
                        dialog.show(childFragmentManager, "GroupRadioDialog")
                    }
                }
            }
        }
        launchJob {
            viewModel.downloadResult.collectLatest {
                // Any successful result closes this dialog, and a false value shows an error toast
                // first.
                if (it is Resource.Success) {
                if (!it.data)
                    this@SearchSubtitleDialog.showToast(R.string.unexpected_error_occurred)
                dismiss()
                }
            }
        }
        launchJob {
            viewModel.languageSelected.collectLatest {
                binding.languageValue.text = getString(R.string.language_, it.first)
                // Only the language name inside the label is made clickable, and tapping it opens
                // the language picker.
                binding.languageValue.setClickableLinks(it.first to View.OnClickListener {
                    showLanguageMenu()
                })
            }
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        viewModel.checkDeviceLanguage(requireContext())

        binding.cancelAction.setOnClickListener {
            dismiss()
        }
        binding.okAction.setOnClickListener {
            // searches with the code of the most recently selected language
            viewModel.searchSubtitle(binding.searchView.query.toString(), viewModel.languageSelected.replayCache.first().third)
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true consumes the keyboard submit, so a search only starts from okAction.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The button is enabled only for more than five characters after trimming: "
                // matrix " trims to 6 and enables it, while "movie" (5) keeps it disabled at half
                // opacity.
                if ((newText ?: "").trim().length > 5) {
                    binding.okAction.isEnabled = true
                    binding.okAction.alpha = 1f
                } else {
                    binding.okAction.isEnabled = false
                    binding.okAction.alpha = 0.5f
                }
                return true
            }
        })
        // setQuery fires onQueryTextChange, so the listener must already be set for the OK button
        // state to match the prefilled name.
        exoPlayerManager.currentVideo?.let {
            binding.searchView.setQuery(it.name, false)
        }
    }

    private fun showLanguageMenu() {
        val languages = viewModel.languages
        val cLanguages =
            languages.mapIndexed { index, language -> RadioItem(language.first, index + 1, language.third) }
                .toMutableList()
        LanguageDialog.newInstance(getString(R.string.select), cLanguages) { language ->
            viewModel.selectLanguage(
                language.value
            )
        }.show(childFragmentManager, "SelectLanguageDialog")
    }
}
