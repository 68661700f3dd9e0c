/*
 * Shows a searchable list of media tracks and routes actions on them to the navigator. Each query
 * change is emitted into the fragment-scoped view model, and every list from its searchResultFlow
 * replaces the adapter contents. A signal from the activity-scoped view model drops one matching
 * row. Each row shows a thumbnail, title, quality or size, folder and, for default-kind items, a
 * duration. Taps open the item, and the popup menu adds it to a playlist, deletes, shares or shows
 * properties.
 */
package com.elrero.oneui.presentation.feature.media.search

import app.utils.formatSize
import app.utils.formatDuration
import app.utils.hideKeyboard
import app.utils.isValidIndex
import app.utils.loadPathIntoWithPlaceholder
import app.utils.loadUriIntoWithPlaceholder
import ac.setupSearchView
import app.utils.showPopupMenu
import app.utils.showToast
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.videoplayer.R
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.binding.RowVideoListBinding
import app.ui.binding.SearchMediaFragmentBinding
import app.model.TrackModel
import recycler.BindingListAdapter
import navigation.AppNavigator
import media.chooseplaylist.SelectPlaylistDialogFragment

class SearchMediaFragment : SearchMediaBaseFragment<SearchMediaFragmentBinding>(SearchMediaFragmentBinding::inflate) {

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity, unlike searchMediaViewModel, which lives only as long as this fragment.
     */
    val oneUIViewModel by activityViewModels<OneUIViewModel>()
    private val searchMediaViewModel by viewModels<SearchMediaViewModel>()

    @Inject
    lateinit var glideManager: RequestManager

    @Inject
    lateinit var listener: AppNavigator

    /**
     * Created lazily on first use in setupViews. Rows count as the same item when fileId matches,
     * and they are rebound only when size or selected also changes, so a name change alone does
     * not redraw a row.
     */
    private val mediaAdapter by lazy {
        BindingListAdapter<TrackModel>(listOf(RowVideoListBinding::inflate),
            { oi, ni -> oi.fileId == ni.fileId },
            { vb, item, i -> bindRow(item, vb, i) },
            { oi, ni -> oi.fileId == ni.fileId && oi.size == ni.size && oi.selected == ni.selected }
        )
    }

    override fun onDataReady() {
        launchOnReady {
            // Each emitted result list fully replaces what the adapter shows.
            searchMediaViewModel.searchResultFlow.collectLatest { data -> mediaAdapter.submitList(data) }
        }
        // Works on a copy because ListAdapter ignores a resubmitted list that is the same
        // instance. Only the first row whose fileId equals the first emitted element is removed.
        oneUIViewModel.trackNamesSource.observe(viewLifecycleOwner) { items ->
            mediaAdapter.currentList.toMutableList().also { list ->
                val index = list.indexOfFirst { it.fileId == items.firstOrNull() ?: "" }
                // indexOfFirst gives -1 when nothing matches, and in that case the list is left
                // untouched and not resubmitted.
                if (index.isValidIndex(list)) {
                    list.removeAt(index)
                    mediaAdapter.submitList(list)
                }
            }
        }
    }

    /**
     * Every keystroke triggers a new search. Both callbacks return true, so no default handling
     * runs.
     */
    override fun onUserReady() = binding.appBarCollapse.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(q: String?) = true
        override fun onQueryTextChange(q: String?): Boolean = true.also {
            // emit suspends, so it runs in the view model's scope, and a null query is sent as an
            // empty string.
            searchMediaViewModel.viewModelScope.launch { searchMediaViewModel.searchQuery.emit(q ?: "") }
        }
    })

    override fun setupViews() {
        setupToolbar(binding.appBarCollapse.toolbar)
        binding.appBarCollapse.searchView.queryHint = getString(R.string.audio_and_video)
        // With no item animator, removals and result swaps appear without animation.
        binding.rvVideoList.run { itemAnimator = null; adapter = mediaAdapter }
        binding.appBarCollapse.searchView.setupSearchView()
        oneUIViewModel.loadNativeAd(requireActivity())
    }

    private fun bindRow(item: TrackModel, vb: ViewBinding, position: Int) {
        if (vb is RowVideoListBinding) {
            if (item.isDefaultKind) glideManager.loadPathIntoWithPlaceholder(item.path, vb.rowThumbnail)
            else glideManager.loadUriIntoWithPlaceholder(item.uri, vb.rowThumbnail, R.drawable.ic_music_on_play)

            vb.rowTitle.text = item.name
            // For a default-kind item with index 1080 and position 720, this gives 720 and shows
            // "720P | size". For any other item with lastPlayed 128000, it gives 128 and shows
            // "128Kbs | size".
            val quality = if (item.isDefaultKind) min(item.index, item.position) else (item.lastPlayed / 1000).toInt()
            // A value of zero or less shows only the size.
            if (quality > 0) {
                if (item.isDefaultKind) vb.rowContent.text = "${quality}P | ${formatSize(item.size, "0.0")}"
                else vb.rowContent.text = "${quality}Kbs | ${formatSize(item.size, "0.0")}"
            } else vb.rowContent.text = formatSize(item.size, "0.0")
            vb.rowSum.text = item.folderPathDisplay
            vb.root.setOnClickListener { onItemClick(item, it) }
            // Set explicitly on every bind, since row views are recycled.
            vb.actionMenu.isVisible = true
            vb.actionMenu.setOnClickListener { showActionMenu(item, it) }

            // Both branches set visibility, so a recycled row never keeps a duration from an
            // earlier item.
            if (item.isDefaultKind) vb.rowDuration.apply { isVisible = true; text = formatDuration(item.duration) }
            else vb.rowDuration.isVisible = false
        }
    }

    private fun onItemClick(item: TrackModel, v: View) {
        binding.appBarCollapse.searchView.hideKeyboard()
        // An item whose extension ends in "flv" opens the FLV player instead of playing. Either way
        // the open is reported with the "search" tag.
        if (item.ext.endsWith("flv")) oneUIViewModel.openFlvPath(item.path)
        else listener.playMedia(item, listOf(item))
        listener.onMediaOpened(item, "search")
    }

    /**
     * The selected menu item id is passed to handleMenuAction.
     */
    private fun showActionMenu(item: TrackModel, v: View) = requireContext().showPopupMenu(v, R.menu.media_folder_menu) { handleMenuAction(item, it) }
    private fun handleMenuAction(item: TrackModel, id: Int) {
        // The keyboard is hidden before any menu action, including unknown ones.
        binding.appBarCollapse.searchView.hideKeyboard()
        when (id) {
            // The dialog gets a one-item list, and its success flag is turned into a toast by
            // showResult.
            R.id.menuAddPlaylist -> SelectPlaylistDialogFragment(mutableListOf(item)) { showResult(it) }.show(childFragmentManager, "SelectPlaylistDialogFragment")

            R.id.menuDelete -> listener.deleteMedia(listOf(item), true)

            R.id.menuShare -> {
                // Default-kind items are shared as video and all others as audio, both by path.
                if (item.isDefaultKind) listener.shareVideo(item.path)
                else listener.shareAudio(item.path)
            }

            R.id.menuProperties -> listener.showProperties(item)
            else -> requireContext().showToast(R.string.coming_soon)
        }
    }

    private fun showResult(success: Boolean) {
        if (success) requireContext().showToast(R.string.done) else requireContext().showToast(R.string.unexpected_error_occurred)
    }

    companion object
}
