/*
 * Shows a full-screen multi-select list over a fixed list of tracks given at construction, so the
 * user can tick rows and then add them to a playlist or remove them. Selection is held only in
 * selectionMap, keyed by list index. Row binds read it to draw checkboxes, while toggleItem and
 * toggleSelectAll write it and then refresh rows and toolbar through notifyItemChanged or
 * notifyAllChanged. Remove either calls the navigator directly or goes through a confirm dialog to
 * the view model, whose update signals then close the screen; Add opens a playlist chooser that
 * closes the screen when it reports back.
 */
package app.ui.selectmedia

import media.chooseplaylist.BindingDialogFragment
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.RequestManager
import app.ui.binding.RowAudioBinding
import app.ui.binding.RowVideoListBinding
import app.ui.binding.SelectMediaBinding
import com.elrero.oneui.presentation.feature.media.longselect.SelectMediaViewModel
import com.elrero.videoplayer.R
import dialog.ConfirmDialogFragment
import javax.inject.Inject
import app.model.TrackModel
import navigation.AppNavigator
import media.chooseplaylist.SelectPlaylistDialogFragment
import recycler.BindingListAdapter
import playlist.PlaylistType
import app.utils.formatSize
import app.utils.formatDuration
import utils.gone
import app.utils.orFalse
import app.utils.loadPathIntoWithPlaceholder
import app.utils.loadUriIntoWithPlaceholder
import utils.show
import app.utils.showToast

/**
 * selectedPosition is ticked in onCreate, listModels is both the shown list and the index space
 * for selection, and fromScreen picks the row subtitle, which toolbar buttons appear and which
 * remove path runs.
 */
class SelectMediaFragment(
    private val selectedPosition: Int = -1,
    private val listModels: List<TrackModel> = emptyList(),
    private val fromScreen: PlaylistType = PlaylistType.FOLDER,
) : Hilt_SelectMediaFragment<SelectMediaBinding>(SelectMediaBinding::inflate) {
    @Inject
    lateinit var glideManager: RequestManager

    @Inject
    lateinit var listener: AppNavigator
    private val viewModel: SelectMediaViewModel by viewModels<SelectMediaViewModel>()

    /**
     * A missing key reads as false through orFalse, so a false entry and an absent one mean the
     * same; counts therefore use it.value rather than the map size, and clear() unticks every row.
     */
    private val selectionMap = hashMapOf<Int, Boolean>()
    /**
     * Built on first use in initRecyclerView. viewType returns 0 for kind 0 and 1 otherwise.
     * areContentsTheSame compares item.selected, but checkboxes are drawn from selectionMap, so
     * ticking reaches a row only through the explicit notify calls below.
     */
    private val adapter: BindingListAdapter<TrackModel> by lazy {
        BindingListAdapter(
            inflaters = listOf(
                RowVideoListBinding::inflate,
                RowAudioBinding::inflate,
            ),
            areItemsTheSame = { old, new -> old.fileId == new.fileId },
            bind = { binding, item, bindingAdapterPosition ->
                when (binding) {
                    is RowVideoListBinding -> {
                        glideManager.loadPathIntoWithPlaceholder(item.path, binding.rowThumbnail)
                        binding.rowTitle.text = item.name
                        // The smaller of index and position is shown as a quality label: index
                        // 1080 and position 720 give "720P | " before the size, and if either is 0
                        // only the size is shown.
                        val quality = minOf(item.index, item.position)
                        if (quality > 0) {
                            binding.rowContent.text =
                                "${quality}P | ${formatSize(item.size, "0.0")}"
                        } else {
                            binding.rowContent.text = formatSize(item.size, "0.0")
                        }
                        // History lists show a fixed label in place of each track's folder path.
                        binding.rowSum.text = if (fromScreen == PlaylistType.HISTORY) {
                            getString(R.string.history)
                        } else {
                            item.folderPathDisplay
                        }
                        // The click toggles the position captured when this row was bound.
                        binding.root.setOnClickListener { toggleItem(bindingAdapterPosition) }
                        binding.actionMenu.gone()
                        // The checkbox is redrawn from selectionMap on every bind, so after a
                        // notify it matches the map.
                        binding.actionMenuCheck.setImageResource(if (selectionMap[bindingAdapterPosition].orFalse()) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                        binding.actionMenuCheck.show()
                        binding.rowDuration.text = formatDuration(item.duration)
                    }

                    is RowAudioBinding -> {
                        glideManager.loadUriIntoWithPlaceholder(
                            item.uri,
                            binding.rowThumbnail,
                            R.drawable.ic_music_on_play
                        )
                        binding.rowTitle.text = item.name
                        // An empty artist falls back to the unknown label.
                        binding.rowContent.text = item.artist.ifEmpty { getString(R.string.unknown) }
                        binding.root.setOnClickListener { toggleItem(bindingAdapterPosition) }
                        binding.actionMenu.gone()
                        binding.actionMenuCheck.setImageResource(if (selectionMap[bindingAdapterPosition].orFalse()) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                        binding.actionMenuCheck.show()
                    }
                }
            },
            areContentsTheSame = { old, new ->
                old.fileId == new.fileId && old.size == new.size && old.selected == new.selected
            },
            viewType = {
                if (it.kind == 0) 0 else 1
            },
        )
    }

    private fun toggleSelectAll() {
        // With 5 tracks and 3 ticked, 3 < 5, so indices 0 to 4 are all set true; pressing again
        // gives 5 < 5 false, and the map is cleared.
        if (selectionMap.count { it.value } < listModels.size) {
            repeat(listModels.size) {
                selectionMap[it] = true
            }
        } else {
            selectionMap.clear()
        }
        notifyAllChanged()
    }

    /**
     * An index never touched before reads false, so its first toggle sets it true.
     */
    private fun toggleItem(adapterPosition: Int) {
        val currentSelection = selectionMap[adapterPosition].orFalse()
        selectionMap[adapterPosition] = !currentSelection
        notifyItemChanged(adapterPosition)
    }

    /**
     * Selected tracks keep list order, because filterIndexed walks listModels and checks each
     * index in the map.
     */
    private fun onRemoveClick(button: View) {
        val selectedTracks = listModels.filterIndexed { index, _ ->
            selectionMap[index].orFalse()
        }
        when (fromScreen) {
            // Folder lists remove at once through the navigator with no confirmation, then close.
            PlaylistType.FOLDER -> {
                listener.removeTracks(selectedTracks, true)
                dismissAllowingStateLoss()
            }

            // Playlist removal waits for confirmation; closing happens later, when playlistUpdated
            // fires in onDataReady.
            PlaylistType.PLAYLIST -> {
                val dialog = ConfirmDialogFragment.newInstance(
                    title = getString(R.string.remove_from_playlist),
                    message = getString(R.string.confirm_action_description),
                    positiveButtonText = getString(R.string.ok),
                    negativeButtonText = getString(R.string.cancel),
                    callback = { remove ->
                        if (remove) {
                            // Playlist entries are keyed by fileId + dateAdded, whereas history
                            // removal below uses fileId alone.
                            viewModel.removeVideoFromPlaylist(selectedTracks.map { it.fileId + it.dateAdded })
                        }
                    }
                )
                dialog.show(childFragmentManager, "RemoveFromHistory")
            }

            else -> {
                // Every other list type, such as HISTORY, goes to history removal after
                // confirmation and closes when historyUpdated fires.
                val dialog = ConfirmDialogFragment.newInstance(
                    title = getString(R.string.remove_from_history),
                    message = getString(R.string.confirm_action_description),
                    positiveButtonText = getString(R.string.ok),
                    negativeButtonText = getString(R.string.cancel),
                    callback = { remove ->
                        if (remove) {
                            viewModel.removeVideoFromHistory(selectedTracks.map { it.fileId })
                        }
                    }
                )
                dialog.show(childFragmentManager, "RemoveFromList")
            }
        }
    }

    private fun onCloseClick(button: View) {
        dismiss()
    }

    private fun onSelectAllClick(button: View) {
        toggleSelectAll()
    }

    private fun onAddClick(button: View) {
        // Same index-order selection as onRemoveClick.
        val selectedTracks = listModels.filterIndexed { index, _ ->
            selectionMap[index].orFalse()
        }
        // The callback runs dismiss() after either outcome, once the toast is shown.
        val dialog = SelectPlaylistDialogFragment(selectedTracks) { isSuccess ->
            if (isSuccess) {
                requireContext().showToast(R.string.done)
            } else {
                requireContext().showToast(R.string.unexpected_error_occurred)
            }
            dismiss()
        }
        dialog.show(childFragmentManager, "SelectPlaylistDialogFragment")
    }

    private fun updateToolbar() {
        // With 5 tracks and 2 ticked, select-all shows unchecked, the label reads the
        // selected-count string with 2, Remove shows, and Add shows only for folder lists; with 0
        // ticked the plain select label appears and both actions hide.
        val selectedSize = selectionMap.count { it.value }
        if (selectedSize == listModels.size) {
            binding.amSelectAll.setImageResource(R.drawable.ic_menu_checked)
        } else {
            binding.amSelectAll.setImageResource(R.drawable.ic_checkbox_unchecked)
        }
        if (selectedSize == 0) {
            binding.amSelectValue.text = getString(R.string.select)
        } else {
            binding.amSelectValue.text = getString(R.string._selected, selectedSize)
        }
        binding.amAdd.visibility =
            if (fromScreen == PlaylistType.FOLDER && selectedSize > 0) View.VISIBLE else View.GONE
        binding.amRemove.visibility =
            if (selectedSize > 0) View.VISIBLE else View.GONE
    }

    private fun notifyItemChanged(index: Int) {
        adapter.notifyItemChanged(index)
        updateToolbar()
    }

    private fun notifyAllChanged() {
        updateToolbar()
        // The range covers every index from 0 up to the list size, so every row rereads
        // selectionMap.
        adapter.notifyItemRangeChanged(
            0,
            listModels.size
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the screen has lost its list, so it closes.
        if (savedInstanceState != null) dismiss()
        // Ticked before the list is shown, so the first bind draws the opening row checked and the
        // first toolbar update counts it.
        selectionMap[selectedPosition] = true
    }

    override fun onStart() {
        super.onStart()
        // A selection screen over the list, not a floating box: the window takes the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDataReady() {
        super.onDataReady()
        // Both observers are tied to the view lifecycle; any emission closes the screen, and
        // dismissAllowingStateLoss lets that happen even after state is saved.
        viewModel.playlistUpdated.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }
        viewModel.historyUpdated.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.amRemove.setOnClickListener(::onRemoveClick)
        binding.amClose.setOnClickListener(::onCloseClick)
        binding.amSelectAll.setOnClickListener(::onSelectAllClick)
        binding.amAdd.setOnClickListener(::onAddClick)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // With no item animator, notifyItemChanged redraws the checkbox in place rather than
        // running the default change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        adapter.submitList(listModels)
        // The toolbar is refreshed after the list is submitted so its count and buttons reflect
        // the preselected row.
        updateToolbar()
    }

}
