/*
 * Shows the videos of one playlist, highlights the one the player is on, and routes taps, long
 * presses and row menus to navigation or playlist actions. observeData subscribes to the view
 * model's video list and to the player's current-item stream, then asks the view model to load the
 * playlist whose id came in the arguments. Both observers write the selected flag directly onto
 * TrackModel objects already held by the adapter and record the highlighted row in
 * adapter.selectedPosition. bind then colours each row from that flag.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import com.bumptech.glide.RequestManager
import app.ui.binding.RowVideoListBinding
import app.ui.binding.VideoPlayListDetailBinding
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.videoplayer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min
import app.model.TrackModel
import navigation.AppNavigator
import playlist.PlaylistType
import recycler.BindingListAdapter
import app.ui.selectmedia.SelectMediaFragment
import app.utils.formatSize
import app.utils.formatDuration
import app.utils.isValidIndex
import app.utils.loadPathIntoWithPlaceholder
import app.utils.showPopupMenu
import app.utils.showToast

@AndroidEntryPoint
class VideoPlayListDetailFragment :
    Hilt_VideoPlayListDetailFragment<VideoPlayListDetailBinding>(VideoPlayListDetailBinding::inflate) {

    private val viewModel: VideoPlayListDetailViewModel by viewModels()

    @Inject
    lateinit var exoPlayerManager: ExoPlayerManager

    @Inject
    lateinit var glideManager: RequestManager


    @Inject
    lateinit var listener: AppNavigator

    val oneUIViewModel: OneUIViewModel by activityViewModels()

    /**
     * Rows count as the same item when fileId matches. Their contents count as equal only when
     * fileId, size and selected all match, so a change to selected alone makes the diff rebind
     * that row.
     */
    private val adapter by lazy {
        BindingListAdapter<TrackModel>(
            listOf(RowVideoListBinding::inflate),
            { oi, ni -> oi.fileId == ni.fileId },
            { vb, item, _ -> bind(vb as RowVideoListBinding, item) },
            { oi, ni -> oi.fileId == ni.fileId && oi.size == ni.size && oi.selected == ni.selected }
        )
    }

    /**
     * Falls back to -1 only when there are no arguments at all. A Bundle that lacks the "ARG_FRAG"
     * key yields 0 from getLong.
     */
    val playlistId: Long
        get() = arguments?.getLong("ARG_FRAG") ?: -1


    override fun observeData() {
        // Sort is offered only when the playlist has videos, while add is always shown.
        viewModel.videos.observe(viewLifecycleOwner) {
            binding.appBarCollapse.menuSort.isVisible = it.isNotEmpty()
            binding.appBarCollapse.menuAdd.isVisible = true

            // Marks each incoming list against the player's current video before submitting it, so
            // the playing row is highlighted on first display. If nothing matches,
            // selectedPosition keeps its earlier value.
            it.forEachIndexed { index, mediaModel ->
                mediaModel.selected = mediaModel.fileId == exoPlayerManager.getCurrentVideo()?.fileId
                if (mediaModel.selected) adapter.selectedPosition = index
            }
            adapter.submitList(it)
        }
        // Sets selected on curModel and clears it on prevModel, mutating objects that are already
        // in currentList. The diff cannot see that change, so both rows are redrawn explicitly.
        // For example, moving from row 2 to row 5 leaves oldIndex at 2 and selectedPosition at 5,
        // and both rows are notified.
        exoPlayerManager.currentItemLive.observe(viewLifecycleOwner) {
            if (it != null) {
                // Stays -1 when the previous item is not in this playlist. The isValidIndex check
                // then skips that notify.
                var oldIndex = -1
                adapter.currentList.forEachIndexed { index, mediaModel ->
                    if (mediaModel.fileId == it.curModel?.fileId) {
                        adapter.selectedPosition = index
                        mediaModel.selected = true
                    } else if (mediaModel.fileId == it.prevModel?.fileId) {
                        mediaModel.selected = false
                        oldIndex = index
                    }
                    adapter.selectedPosition
                }

                if (oldIndex.isValidIndex(adapter.currentList))
                    adapter.notifyItemChanged(oldIndex)
                if (adapter.selectedPosition.isValidIndex(adapter.currentList))
                    adapter.notifyItemChanged(adapter.selectedPosition)

            } else {
                // A null current item clears the highlight on the last selected row only.
                if (adapter.selectedPosition.isValidIndex(adapter.currentList)) {
                    adapter.currentList[adapter.selectedPosition].selected = false
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }
        }
        listener.onScreenShown("video_playlist_detail", null)
        // Runs after both observers are attached, so the loaded list reaches the observer above.
        viewModel.queryVideoPlaylist(playlistId)
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.appBarCollapse.menuSort.setOnClickListener(::onSortClick)
        binding.appBarCollapse.menuAdd.setOnClickListener(::onAddClick)
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar(binding.appBarCollapse.toolbar)
        arguments?.getString("arg_frag_label")?.let { binding.appBarCollapse.toolbar.title = it }
        // With no item animator, the notifyItemChanged calls redraw rows without a change
        // animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        oneUIViewModel.loadNativeAd(requireActivity())
    }

    private fun onSortClick(@Suppress("UNUSED_PARAMETER") v: View) {
        listener.openSort()
    }

    private fun onAddClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val b = Bundle().apply {
            // Tells the add screen which playlist to add to, with media type 0.
            putLong("ARG_FRAG_PLAYLIST", playlistId)
            putInt("ARG_FRAG_MEDIA_TYPE", 0)
        }
        navigate(R.id.addToPlaylistFragment, b)
    }

    private fun bind(vb: RowVideoListBinding, item: TrackModel) {
        // The thumbnail load goes through launchDelayed with a zero delay, while the text fields
        // below are set immediately.
        launchDelayed(0) { glideManager.loadPathIntoWithPlaceholder(item.path, vb.rowThumbnail) }
        vb.rowTitle.text = item.name
        // Uses the smaller of index and position as the label. For example, 1080 and 1920 give
        // "1080P | " followed by the formatted size, and a value of 0 or less shows only the size.
        val size = min(item.index, item.position)
        vb.rowContent.text =
            if (size > 0) "${size}P | ${formatSize(item.size, "0.0")}"
            else formatSize(item.size, "0.0")

        // Folder of the file, relative to the internal storage root
        vb.rowSum.text = item.path.replace("/storage/emulated/0/", "")
            .replaceAfterLast(item.name, "")
            .replace("/${item.name}", "")

        vb.rowDuration.text = formatDuration(item.duration)

        vb.root.setOnLongClickListener { onItemLongClick(item) }
        // A selected row paints its title, content and folder text in the accent colour and also
        // sets the title view's selected state.
        val isSelected = item.selected
        vb.rowTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isSelected) R.color.colorAccent else R.color.text_title_color
            )
        )
        vb.rowTitle.isSelected = isSelected

        vb.rowContent.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!isSelected) R.color.text_sub_title_color else R.color.colorAccent
            )
        )
        vb.rowSum.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!isSelected) R.color.text_sub_title_color else R.color.colorAccent
            )
        )

        vb.root.setOnClickListener { onItemClick(item) }
        vb.actionMenu.setImageResource(R.drawable.ic_menu_more)
        vb.actionMenu.setOnClickListener { onMoreClick(item, it) }
    }

    private fun onItemLongClick(item: TrackModel): Boolean {
        // Hands over only items with a non-empty fileId, and the pressed item's index within that
        // filtered list. The index is -1 if the pressed item has an empty fileId.
        val videos = adapter.currentList.filter { it.fileId.isNotEmpty() }.toMutableList()
        val index = videos.indexOfFirst { it.fileId == item.fileId }
        val selectMediaFragment = SelectMediaFragment(
            index,
            videos,
            PlaylistType.PLAYLIST
        )
        selectMediaFragment.show(requireActivity().supportFragmentManager, "PLAYLIST")
        return true
    }

    private fun onItemClick(item: TrackModel) {
        // Items whose MIME type ends in "flv" open in the FLV player instead of the video player.
        if (item.ext.endsWith("flv")) {
            oneUIViewModel.openFlvPath(item.path)
        } else {
            // Passes the whole current list along with the tapped item.
            listener.playVideo(item, adapter.currentList)
        }
        // Recorded for both the FLV path and the normal playback path.
        listener.trackMediaClick(item, "video_playlist_detail")
    }

    private fun onMoreClick(item: TrackModel, view: View) {
        val context = requireContext()
        context.showPopupMenu(
            view,
            R.menu.media_playlist_menu
        ) { when (it) {
            R.id.menuDelete -> {
                listener.deleteMedia(listOf(item), true)
            }

            R.id.menuProperties -> {
                listener.showProperties(item)
            }

            R.id.menuRemovePlaylist -> {
                // Identifies the playlist entry by fileId with dateAdded appended as text.
                viewModel.removeVideoFromPlaylist(item.fileId + item.dateAdded)
            }

            R.id.menuShare -> {
                listener.shareFile(item.path)
            }

            else -> {
                requireContext().showToast(R.string.coming_soon)
            }
        } }

    }
}
