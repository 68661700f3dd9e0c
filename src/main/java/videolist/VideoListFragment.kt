/*
 * Shows a list of videos in a RecyclerView and keeps the row of the track now playing highlighted.
 * Lists come from the parent-scoped VideoPagerViewModel. Each list is checked against
 * ExoPlayerManager's current video before it is handed to a BindingListAdapter, which picks one of
 * three row layouts from sentinel ids. Any emission of the track-name source starts a new folder
 * query, whose result returns through the same list observer. Player item changes flip the
 * selected flag on the previous and current rows and redraw only those two. VideoRowBinder fills
 * each row and sends clicks, long clicks and menu choices to AppNavigator, dialogs or the OneUI
 * view model.
 */
package videolist

import base.BaseBindingFragment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.oneui.presentation.feature.video.VideoPagerViewModel
import com.elrero.videoplayer.R
import javax.inject.Inject
import app.model.TrackModel
import playlist.PlaylistType
import ob.Resource
import navigation.AppNavigator
import recycler.BindingListAdapter
import app.ui.binding.RowHeaderDateBinding
import app.ui.binding.RowVideoListAdBinding
import app.ui.binding.RowVideoListBinding
import app.ui.binding.VideoListBinding
import app.ui.selectmedia.SelectMediaFragment
import media.chooseplaylist.SelectPlaylistDialogFragment
import app.utils.formatSize
import app.utils.formatDuration
import app.utils.isValidIndex
import app.utils.loadPathIntoWithPlaceholder
import app.utils.showPopupMenu
import app.utils.showToast

class VideoListFragment : Hilt_VideoListFragment<VideoListBinding>(VideoListBinding::inflate) {
    @Inject
    lateinit var glideManager: RequestManager

    @Inject
    lateinit var listener: AppNavigator

    @Inject
    lateinit var exoPlayerManager: ExoPlayerManager
    /**
     * Scoped to the activity, so it is the same instance that other fragments of that activity
     * get.
     */
    val oneUiViewModel by activityViewModels<OneUIViewModel>()

    /**
     * The owner is the parent fragment, so the instance is shared with sibling fragments under
     * that parent. The fragment must be nested: a null parentFragment fails the cast on first
     * access.
     */
    private val videoPagerViewModel by viewModels<VideoPagerViewModel>(
        ownerProducer = { parentFragment as Fragment })

    companion object {
        fun newInstance() = VideoListFragment()
    }

    private val adapter: BindingListAdapter<TrackModel> by lazy {
        // The order of the inflaters must match the viewType results: 0 is a video row, 1 is a
        // date header (id -1) and 2 is an ad (id -2). Content equality checks only fileId, size
        // and selected, so a change to another field such as name does not redraw a row.
        BindingListAdapter(
            inflaters = listOf(
                RowVideoListBinding::inflate,
                RowHeaderDateBinding::inflate,
                RowVideoListAdBinding::inflate,
            ),
            areItemsTheSame = { oldItem, newItem ->
                oldItem.fileId == newItem.fileId
            },
            areContentsTheSame = { old, new ->
                old.fileId == new.fileId && old.size == new.size && old.selected == new.selected
            },
            viewType = {
                when (it.id) {
                    -1L -> 1
                    -2L -> 2
                    else -> 0
                }
            },

            bind = VideoRowBinder()::bind
        )
    }

    override fun observeViewModels() {
        videoPagerViewModel.allVideos.observe(viewLifecycleOwner) { data ->
            when (data) {
                is Resource.Success -> {
                    // Items are changed in place before submission. If the third item's fileId
                    // matches the current video, selectedPosition becomes 2. If nothing matches,
                    // selectedPosition keeps its old value.
                    data.data.forEachIndexed { index, item ->
                        item.selected = item.fileId == exoPlayerManager.getCurrentVideo()?.fileId
                        if (item.selected) {
                            adapter.selectedPosition = index
                        }
                    }
                    adapter.submitList(data.data)
                }

                else -> {}
            }
        }
        // The emitted name is ignored.
        oneUiViewModel.trackNamesSource.observe(viewLifecycleOwner) { name ->
            videoPagerViewModel.queryVideoFolder(requireActivity())
        }
        exoPlayerManager.currentItemLive.observe(viewLifecycleOwner) { item ->
            val isValid = item?.let {
                // Stays -1 when prevModel is not in the list, and the isValidIndex check below
                // then skips it.
                var previousIndex = -1
                adapter.currentList.forEachIndexed { curIndex, track ->
                    when {
                        // The current model is tested first, so a track that is both current and
                        // previous stays selected.
                        track.fileId == it.curModel?.fileId -> {
                            adapter.selectedPosition = curIndex
                            track.selected = true
                        }

                        track.fileId == it.prevModel?.fileId -> {
                            track.selected = false
                            previousIndex = curIndex
                        }
                    }
                }
                // These explicit notifications are needed because the list objects were mutated in
                // place, and the adapter's diffing would see no difference between old and new.
                if (previousIndex.isValidIndex(adapter.currentList)) {
                    adapter.notifyItemChanged(previousIndex)
                }

                // Update the UI
                if (adapter.selectedPosition.isValidIndex(adapter.currentList)) {
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
                true
            } ?: false

            // A null item means nothing is current, so the highlight on the last selected row is
            // cleared.
            if (!isValid) {
                if (adapter.selectedPosition.isValidIndex(adapter.currentList)) {
                    adapter.currentList[adapter.selectedPosition].selected = false
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        binding.rvVideoList.apply {
            // Having no animator stops the change animation from running on both rows at every
            // track switch.
            itemAnimator = null
            adapter = this@VideoListFragment.adapter
        }
    }

    private inner class VideoRowBinder {
        fun bind(itemBinding: ViewBinding, item: TrackModel, index: Int) {
            when (itemBinding) {
                is RowVideoListBinding -> {
                    glideManager.loadPathIntoWithPlaceholder(item.path, itemBinding.rowThumbnail)
                    itemBinding.rowTitle.text = item.name
                    // With index 720 and position 1080, p is 720 and the text reads "720P | "
                    // followed by the size. If either value is 0 or below, only the size is shown.
                    val p = minOf(item.index, item.position)
                    if (p > 0) {
                        itemBinding.rowContent.text =
                            "${p}P | " + formatSize(item.size, "0.0")

                    } else {
                        itemBinding.rowContent.text = formatSize(item.size, "0.0")

                    }
                    itemBinding.root.setOnLongClickListener {
                        onItemLongClick(item, it)
                    }
                    // The title, content and sum colours are set in both branches because rows are
                    // recycled and could keep a stale accent colour. The title's selected state
                    // follows playback too.
                    itemBinding.rowTitle.apply {
                        val isPlaying = item.selected
                        val textColor = ContextCompat.getColor(
                            requireContext(),
                            if (isPlaying) R.color.colorAccent else R.color.text_title_color
                        )
                        setTextColor(textColor)
                        isSelected = isPlaying
                    }

                    itemBinding.rowContent.apply {
                        val isPlaying = item.selected
                        val textColor = ContextCompat.getColor(
                            requireContext(),
                            if (isPlaying) R.color.colorAccent else R.color.text_sub_title_color
                        )
                        setTextColor(textColor)                    }
                    itemBinding.rowSum.apply {
                        val isPlaying = item.selected
                        val textColor = ContextCompat.getColor(
                            requireContext(),
                            if (isPlaying) R.color.colorAccent else R.color.text_sub_title_color
                        )
                        setTextColor(textColor)
                    }
                    itemBinding.rowSum.text = item.folderPathDisplay
                    itemBinding.root.setOnClickListener {
                        onItemClick(item, it)
                    }
                    // Visibility is set on every bind so a recycled view always shows the menu
                    // button.
                    itemBinding.actionMenu.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            onMenuClick(item, it)

                        }
                    }
                    itemBinding.rowDuration.text = formatDuration(item.duration)
                }

                is RowHeaderDateBinding -> {
                    // Header rows show only the date label carried by their sentinel item.
                    itemBinding.dateText.text = item.lastUpdateLabel
                }

                is RowVideoListAdBinding -> {
                    // The ad is filled only if it is already loaded at bind time. Otherwise the
                    // row stays empty until it is rebound.
                    videoPagerViewModel.ad.value?.let { nativeAd ->
                        oneUiViewModel.populateNativeAd(requireActivity(), nativeAd, itemBinding.content, 3)
                    }
                }
            }
        }


        /**
         * Header and ad rows (negative ids) are removed first, so index refers to a position in
         * the filtered list. If the item is missing, index is -1.
         */
        private fun onItemLongClick(item: TrackModel, view: View): Boolean {
            // Tìm vị trí của item mới
            val filterList =
                adapter.currentList.filter { it.id >= 0 }.toMutableList()
            val index = filterList.indexOfFirst { it.fileId == item.fileId }

            SelectMediaFragment(
                index, filterList, PlaylistType.FOLDER
            ).show(requireActivity().supportFragmentManager, "FOLDER")
            return true
        }

        private fun onItemClick(item: TrackModel, view: View) {
            // Files whose extension contains "flv" open in the FLV player instead of playback;
            // showDetails runs in both cases.
            if (item.ext.contains("flv")) {
                oneUiViewModel.openFlvPath(item.path)
            } else {
                // The play queue is the whole current list minus entries with an empty fileId.
                listener.play(item,
                    adapter.currentList.filter { it.fileId.isNotEmpty() })
            }

            listener.showDetails(item, "all_video")
        }

        private fun onMenuClick(item: TrackModel, view: View) {
            // The callback receives the id of the chosen menu entry.
            requireContext().showPopupMenu(
                view, R.menu.media_folder_menu
            ) {
                when (it) {
                    R.id.menuAddPlaylist -> {
                        // The toast is shown from the dialog's completion callback, after a
                        // playlist is chosen.
                        SelectPlaylistDialogFragment(listOf(item)) {
                            requireContext().showToast(R.string.done)
                        }.show(parentFragmentManager, "SelectPlaylistDialogFragment")
                    }

                    R.id.menuShare -> {
                        // Sharing uses only the file path, not the model.
                        listener.share(item.path)
                    }

                    R.id.menuProperties -> {
                        listener.properties(item)
                    }

                    R.id.menuDelete -> {
                        // The single item is wrapped in a list to match the batch delete call.
                        listener.delete(listOf(item), true)
                    }

                    else -> {
                        // Any menu id not matched above only shows a toast.
                        requireContext().showToast(R.string.coming_soon)
                    }
                }
            }
        }

    }
}
