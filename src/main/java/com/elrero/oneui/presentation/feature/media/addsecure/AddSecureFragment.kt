/*
 * Shows a checkable list of video and audio tracks and moves the checked ones into secure storage.
 * Search text from the toolbar is emitted into the view model's query flow. The resulting list is
 * collected into the adapter. Check state lives in the view model's selectedMap, keyed by fileId,
 * so rows read it at bind time. Toggling a row updates that map, rebinds the row and shows or
 * hides the add button. Each result from the move updates the activity-wide playlists and notifies
 * the navigator.
 */
package com.elrero.oneui.presentation.feature.media.addsecure

import app.utils.DurationFormatter
import app.utils.formatSize
import app.utils.loadPathIntoWithPlaceholder
import app.utils.loadUriIntoWithPlaceholder
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.model.TrackModel
import com.bumptech.glide.RequestManager
import app.ui.binding.AddToPlaylistFragmentBinding
import app.ui.binding.RowAudioBinding
import app.ui.binding.RowVideoListBinding
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.videoplayer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import recycler.BindingListAdapter
import navigation.AppNavigator

@AndroidEntryPoint
class AddSecureFragment :
    AddSecureBaseFragment<AddToPlaylistFragmentBinding>(AddToPlaylistFragmentBinding::inflate) {

    companion object

    /**
     * Scoped to the hosting activity, so writing its playlists is seen outside this fragment.
     */
    val activityViewModel: OneUIViewModel by activityViewModels()
    val viewModel: AddSecureViewModel by viewModels()

    @Inject
    lateinit var glideManager: RequestManager

    @Inject
    lateinit var listener: AppNavigator

    /**
     * Built lazily on first access, so the bind lambda can use the injected glideManager and the
     * view models.
     */
    private val adapter: BindingListAdapter<TrackModel> by lazy {
        BindingListAdapter(
            listOf(RowVideoListBinding::inflate, RowAudioBinding::inflate),
            areItemsTheSame = { oi, ni ->
                oi.fileId == ni.fileId
            },
            bind = { binding, item, position ->
                when (binding) {
                    is RowVideoListBinding -> {
                        val itemFid = item.fileId
                        glideManager.loadPathIntoWithPlaceholder(item.path, binding.rowThumbnail)

                        binding.rowTitle.text = item.name
                        // The height label is shown only when both values are positive and uses
                        // the smaller one, e.g. 1920 and 1080 give "1080P | " followed by the
                        // formatted size.
                        val quality = minOf(item.index, item.position)
                        if (quality > 0) {
                            binding.rowContent.text =
                                "${quality}P | ${formatSize(item.size, "0.0")}"
                        } else {
                            binding.rowContent.text = formatSize(item.size, "0.0")
                        }
                        binding.rowSum.text = item.folderPathDisplay

                        binding.root.setOnClickListener {
                            toggleChecked(itemFid, position)
                        }

                        binding.actionMenu.visibility = View.GONE
                        binding.actionMenuCheck.visibility = View.VISIBLE
                        // A fileId missing from the map counts as unchecked.
                        val isChecked = viewModel.selectedMap[itemFid] ?: false
                        if (isChecked) {
                            binding.actionMenuCheck.setImageResource(R.drawable.ic_checkbox_checked)
                        } else {
                            binding.actionMenuCheck.setImageResource(R.drawable.ic_checkbox_unchecked)
                        }

                        binding.rowDuration.text = DurationFormatter.format(item.duration)
                    }

                    is RowAudioBinding -> {
                        glideManager.loadUriIntoWithPlaceholder(
                            item.uri,
                            binding.rowThumbnail,
                            R.drawable.ic_music_on_play
                        )
                        binding.rowTitle.text = item.name
                        // An empty artist falls back to the localized "unknown" string.
                        binding.rowContent.text = item.artist.ifEmpty { getString(R.string.unknown) }
                        val itemFid = item.fileId
                        binding.root.setOnClickListener {
                            toggleCheckedOnRow(itemFid, position)
                        }

                        binding.actionMenu.visibility = View.GONE
                        binding.actionMenuCheck.visibility = View.VISIBLE
                        val isChecked = viewModel.selectedMap[itemFid] ?: false
                        if (isChecked) {
                            binding.actionMenuCheck.setImageResource(R.drawable.ic_checkbox_checked)
                        } else {
                            binding.actionMenuCheck.setImageResource(R.drawable.ic_checkbox_unchecked)
                        }
                    }
                }
            },
            areContentsTheSame = { oi, ni ->
                oi.fileId == ni.fileId &&
                        oi.size == ni.size &&
                        oi.selected == ni.selected
            },
            // View type 0 uses the video row, everything else the audio row
            viewType = { item ->
                if (item.kind == 0) 0 else 1
            }
        )
    }

    /**
     * Flips the selection for one fileId: absent or false becomes true, and true becomes false.
     * Only that row is rebound, then the add button is re-evaluated.
     */
    private fun toggleChecked(itemFid: String, position: Int) {
        val currentSelected = viewModel.selectedMap[itemFid] ?: false
        viewModel.selectedMap[itemFid] = !currentSelected
        adapter.notifyItemChanged(position)
        updateAddButtonVisibility()
    }

    /**
     * Audio rows use this. It behaves the same as toggleChecked.
     */
    private fun toggleCheckedOnRow(itemFid: String, position: Int) {
        val currentSelected = viewModel.selectedMap[itemFid] ?: false
        viewModel.selectedMap[itemFid] = !currentSelected
        adapter.notifyItemChanged(position)
        updateAddButtonVisibility()
    }

    private fun onAddClicked(view: View) {
        // Filters allVideos, not the current search results, so checked items hidden by the active
        // query are still moved.
        val checkedItems = viewModel.allVideos.filter { viewModel.selectedMap[it.fileId] == true }
        viewModel.moveToSecure(requireContext(), checkedItems)
    }

    private fun updateAddButtonVisibility() {
        val btnAdd = binding.appBarCollapse.menuAdd
        // Unchecked rows stay in the map as false, so only true values count. For example,
        // {a=false, b=true} shows the button, and {a=false} hides it.
        val hasChecked = viewModel.selectedMap.filterValues { it }.isNotEmpty()
        btnAdd.visibility = if (hasChecked) View.VISIBLE else View.GONE
    }

    private fun resetAdapter() {
        // The diff callbacks never look at selectedMap, so a full rebind after each submission
        // makes every checkbox match the map.
        adapter.notifyDataSetChanged()
    }

    override fun setupViews() {
        setupToolbar(binding.appBarCollapse.toolbar)
        // With no item animator, notifyItemChanged swaps the checkbox without a change animation.
        binding.rvVideoList.itemAnimator = null
        binding.rvVideoList.adapter = adapter
    }

    override fun onDataReady() {
        // collectLatest drops work for an older result list as soon as a newer one arrives.
        launchDelayed(0) {
            viewModel.searchResults.collectLatest {
                adapter.submitList(it) { resetAdapter() }
            }
        }
        launchDelayed(0) {
            // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. Each
            // emission replaces the activity's playlists before telling the navigator.
            viewModel.movedItems.observe(viewLifecycleOwner) {
                activityViewModel.playlists.value = it
                listener.onItemsMoved()
            }
        }
        // Start with an empty query so the full list is shown
        launchDelayed(50) {
            viewModel.searchQuery.emit("")
        }
    }

    override fun onUserReady() {
        binding.appBarCollapse.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing extra, because filtering already follows each text change.
            override fun onQueryTextSubmit(query: String?): Boolean = true

            override fun onQueryTextChange(newText: String?): Boolean {
                // Runs in the view model's scope, so the emission is not tied to the view's
                // lifecycle. A null text is sent as an empty query, which shows the full list.
                viewModel.viewModelScope.launch {
                    viewModel.searchQuery.emit(newText ?: "")
                }
                return true
            }
        })

        // The button stays hidden until updateAddButtonVisibility finds at least one checked item.
        binding.appBarCollapse.menuAdd.setOnClickListener { onAddClicked(it) }
    }
}
