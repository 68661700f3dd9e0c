/*
 * Lets the user tick videos or audio tracks and add the ticked ones to a playlist. The playlist id
 * and media type come from the fragment arguments. The view model's search results are collected
 * into a two-layout list adapter, and each search-view edit is emitted back into the view model as
 * a query. Ticks live in the view model's selectionMap, keyed by fileId. Each toggle rebinds that
 * row and shows the add button only while some entry is true. Pressing add filters the full video
 * or audio list by that map and passes the result to addVideos. When addedState fires, the
 * navigator goes back.
 */
package com.elrero.oneui.presentation.feature.media.addplaylist

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.model.TrackModel
import app.ui.binding.AddToPlaylistFragmentBinding
import app.ui.binding.RowAudioBinding
import app.ui.binding.RowVideoListBinding
import app.utils.DurationFormatter
import app.utils.formatSize
import app.utils.loadPathIntoWithPlaceholder
import app.utils.loadUriIntoWithPlaceholder
import com.bumptech.glide.RequestManager
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.videoplayer.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import recycler.BindingListAdapter
import navigation.AppNavigator

class AddToPlaylistFragment : AddToPlaylistBaseFragment<AddToPlaylistFragmentBinding>(
    AddToPlaylistFragmentBinding::inflate
) {

    @Inject lateinit var listener: AppNavigator
    @Inject lateinit var glideManager: RequestManager

    private val sharedViewModel: OneUIViewModel by activityViewModels()
    val viewModel: AddToPlaylistViewModel by viewModels()

    companion object

    /**
     * Created on first use in setupViews. Rows match by fileId. The checkbox icon is drawn from
     * selectionMap, not from the item's own selected field.
     */
    private val adapter: BindingListAdapter<TrackModel> by lazy {
        BindingListAdapter<TrackModel>(
            inflaters = listOf(RowVideoListBinding::inflate, RowAudioBinding::inflate),
            areItemsTheSame = { oi, ni -> oi.fileId == ni.fileId },
            bind = { vb, item, i ->
                when (vb) {
                    is RowVideoListBinding -> {
                        val fileId = item.fileId
                        glideManager.loadPathIntoWithPlaceholder(item.path, vb.rowThumbnail)
                        vb.rowTitle.text = item.name
                        // The smaller of index and position is shown as a prefix only when
                        // positive, e.g. index 1080 and position 720 give "720P | " followed by
                        // the formatted size.
                        val quality = item.index.coerceAtMost(item.position)
                        vb.rowContent.text = if (quality > 0) "${quality}P | ${formatSize(item.size, "0.0")}" else formatSize(item.size, "0.0")
                        vb.rowSum.text = item.folderPathDisplay

                        // A missing key counts as unchecked, so the first click stores true.
                        // notifyItemChanged(i) rebinds this row so the new icon appears.
                        vb.root.setOnClickListener {
                            val checked = viewModel.selectionMap[fileId] == true
                            viewModel.selectionMap[fileId] = !checked
                            adapter.notifyItemChanged(i)
                            updateMenuAddVisibility()
                        }
                        vb.actionMenu.visibility = View.GONE
                        vb.actionMenuCheck.visibility = View.VISIBLE
                        vb.actionMenuCheck.setImageResource(if (viewModel.selectionMap[fileId] == true) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)

                        vb.rowDuration.text = DurationFormatter.format(item.duration)
                    }
                    is RowAudioBinding -> {
                        val fileId = item.fileId
                        glideManager.loadUriIntoWithPlaceholder(item.uri, vb.rowThumbnail, R.drawable.ic_music_on_play)
                        vb.rowTitle.text = item.name
                        // An empty artist shows the unknown string instead of a blank line.
                        vb.rowContent.text = item.artist.ifEmpty { getString(R.string.unknown) }

                        vb.root.setOnClickListener {
                            val checked = viewModel.selectionMap[fileId] == true
                            viewModel.selectionMap[fileId] = !checked
                            adapter.notifyItemChanged(i)
                            updateMenuAddVisibility()
                        }
                        vb.actionMenu.visibility = View.GONE
                        vb.actionMenuCheck.visibility = View.VISIBLE
                        vb.actionMenuCheck.setImageResource(if (viewModel.selectionMap[fileId] == true) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                    }
                    else -> {}
                }
            },
            areContentsTheSame = { oi, ni -> oi.fileId == ni.fileId && oi.size == ni.size && oi.selected == ni.selected },
            // 0 selects the video row layout, 1 the audio row layout
            viewType = { if (it.kind == 0) 0 else 1 }
        )
    }

    override fun setupViews() {
        setupToolbar(binding.appBarCollapse.toolbar)
        // With no item animator, the per-row rebind after a tick swaps the icon without a change
        // animation.
        binding.rvVideoList.itemAnimator = null
        binding.rvVideoList.adapter = adapter
    }

    override fun onDataReady() {
        // Without arguments, the playlist id is 0 and the mode is 0. The add button treats mode 0
        // as the video list.
        viewModel.playlistId = arguments?.getLong("ARG_FRAG_PLAYLIST") ?: 0L
        viewModel.searchMode = arguments?.getInt("ARG_FRAG_MEDIA_TYPE") ?: 0

        launchWhenStartedDelayed(0) {
            // After each list is applied, every row is redrawn. This keeps icons in step with
            // selectionMap even when the diff finds equal items.
            viewModel.searchResults.collectLatest { list ->
                adapter.submitList(list) { adapter.notifyDataSetChanged() }
            }
        }

        launchWhenStartedDelayed(0) {
            viewModel.addedState.observe(viewLifecycleOwner) { listener.navigateBack() }
        }

        // Emits an empty query, the same value a cleared search view sends.
        launchWhenStartedDelayed(50) { viewModel.searchQuery.emit("") }
    }

    override fun onUserReady() {
        binding.appBarCollapse.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(q: String?) = true
            override fun onQueryTextChange(n: String?): Boolean {
                // A null text becomes an empty query. emit is a suspending call, so it runs in the
                // view model's scope.
                viewModel.viewModelScope.launch { viewModel.searchQuery.emit(n ?: "") }
                return true
            }
        })
        binding.appBarCollapse.menuAdd.setOnClickListener { v ->
            val selected = if (viewModel.searchMode == 0) viewModel.allVideos else viewModel.allAudio
            // Keeps only items whose map entry is true. For example, with videos 5, 7 and 9 and
            // the map {5: true, 7: false}, only 5 is added. Map entries for files outside the
            // chosen list are ignored.
            val data = selected.filter { viewModel.selectionMap[it.fileId] == true }
            viewModel.addVideos(data)
        }
    }

    private fun updateMenuAddVisibility() {
        // Unticking sets the entry to false rather than removing it, so the button hides again
        // once every stored value is false.
        binding.appBarCollapse.menuAdd.visibility = if (viewModel.selectionMap.any { it.value }) View.VISIBLE else View.GONE
    }
}
