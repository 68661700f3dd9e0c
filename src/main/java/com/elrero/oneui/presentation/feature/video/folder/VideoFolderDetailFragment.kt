/*
 * Lists the videos of one folder and highlights whichever of them ExoPlayerManager is currently
 * playing. The folder key comes from the "ARG_FRAG" argument and goes to
 * viewModel.getVideoInFolder, whose videos LiveData fills the adapter. The same load runs again
 * whenever activityViewModel.trackNamesSource emits. Highlighting lives in the mutable
 * TrackModel.selected flags plus adapter.selectedIndex, which the two observers set and the row
 * binder turns into colors. Row taps, long presses and menu items go to the injected AppNavigator,
 * the shared view model or dialogs.
 */
package com.elrero.oneui.presentation.feature.video.folder

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.RequestManager
import app.ui.binding.RowVideoListBinding
import app.model.TrackModel
import app.ui.binding.VideoFolderDetailFragmentBinding
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.videoplayer.R
import app.utils.formatSize
import app.utils.formatDuration
import app.utils.isValidIndex
import app.utils.loadPathIntoWithPlaceholder
import app.utils.showPopupMenu
import app.utils.showToast
import app.utils.DurationFormatter
import javax.inject.Inject
import navigation.AppNavigator
import media.chooseplaylist.SelectPlaylistDialogFragment
import recycler.BindingListAdapter
import app.ui.selectmedia.SelectMediaFragment
import playlist.PlaylistType

class VideoFolderDetailFragment :
    HiltVideoFolderDetailFragment<VideoFolderDetailFragmentBinding>(VideoFolderDetailFragmentBinding::inflate) {

    @Inject
    @SuppressLint("UnsafeOptInUsageError")
    lateinit var exoPlayerManager: ExoPlayerManager

    /**
     * Scoped to the host activity with activityViewModels, so loadNativeAd, openFlvPath and
     * trackNamesSource are shared with other fragments of that activity.
     */
    val activityViewModel: OneUIViewModel by activityViewModels()
    private val viewModel: VideoFolderDetailViewModel by viewModels()

    override fun setupViews() {
        super.setupViews()
        val toolbar = binding.appBarCollapse.toolbar

        // Set up the toolbar
        setupToolbar(toolbar)
        // Without an "arg_frag_label" argument the toolbar keeps whatever title setupToolbar gave
        // it.
        arguments?.getString("arg_frag_label")?.let { toolbar.title = it }
        // With no item animator, the notifyItemChanged calls made when playback changes redraw
        // rows in place without a change animation.
        binding.recyclerView.itemAnimator = null
        // First access here creates the lazy adapter.
        binding.recyclerView.adapter = adapter
        activityViewModel.loadNativeAd(requireActivity())
        listener.trackScreen("video_folder_detail",null)
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.appBarCollapse.menuSort.setOnClickListener { listener.navigateBack() }
        binding.appBarCollapse.menuSort.setOnClickListener { listener.openSort() }
    }
    /**
     * Rows are identified by fileId. Contents count as equal only when fileId, size, name, albumId
     * and selected all match, so the selected flag is part of the content comparison.
     */
    private val adapter: BindingListAdapter<TrackModel> by lazy {
        BindingListAdapter<TrackModel>(
            listOf(RowVideoListBinding::inflate),
            { old, new -> old.fileId == new.fileId },
            { binding, item, _ ->
                if (binding is RowVideoListBinding) {
                    glideManager.loadPathIntoWithPlaceholder(item.path, binding.rowThumbnail)
                    binding.rowTitle.text = item.name
                    // The smaller of index and position is shown with a "P" suffix, and only when
                    // it is positive. For example, index 3 and position 5 give "3P | " before the
                    // formatted size.
                    val progress = Integer.min(item.index, item.position)
                    if (progress > 0)
                        binding.rowContent.text =
                            "${progress}P | ${formatSize(item.size, "0.0")}"
                    else
                        binding.rowContent.text = formatSize(item.size, "0.0")

                    binding.rowSum.text =
                        DurationFormatter.formatLastUpdated(item.dateTaken, requireContext())
                    val isSelected = item.selected

                    // Recycled rows may still carry an earlier highlight, so each branch sets all
                    // three text colors every time: accent when selected, the normal title or
                    // subtitle colors otherwise.
                    binding.rowTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (isSelected) R.color.colorAccent else R.color.text_title_color
                        )
                    )

                    binding.rowTitle.isSelected = isSelected
                    binding.rowContent.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (!isSelected) R.color.text_sub_title_color else R.color.colorAccent
                        )
                    )
                    binding.rowSum.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (!isSelected) R.color.text_sub_title_color else R.color.colorAccent
                        )
                    )

                    // The player receives the tapped item together with the whole current list.
                    binding.root.setOnClickListener {
                        // Paths whose extension ends in "flv" go to openFlvPath and are not
                        // opened in the player.
                        if (item.ext.endsWith("flv")) activityViewModel.openFlvPath(item.path)
                        else
                            listener.openVideoPlayer(item, adapter.currentList)

                        // The open is tracked for both the flv and the player branch.
                        listener.trackItemOpened(item, "video_folder_detail")
                    }

                    binding.root.setOnLongClickListener {
                        // Entries with a negative id are dropped before the index is searched. For
                        // example, ids [5, -1, 7] with a long press on id 7 give a list of two and
                        // index 1. A row whose own id is negative yields -1.
                        val videoList = adapter.currentList.filter { it.id >= 0 }.toMutableList()
                        SelectMediaFragment(
                            videoList.indexOfFirst { it.fileId == item.fileId },
                            videoList,
                            PlaylistType.FOLDER,
                        )
                            .show(requireActivity().supportFragmentManager, "FOLDER")
                        // Returning true consumes the long press, so the row's click listener does
                        // not also fire.
                        true
                    }
                    binding.actionMenu.setImageResource(R.drawable.ic_menu_more)
                    binding.actionMenu.setOnClickListener { itemView ->
                        this.requireContext().showPopupMenu(
                            itemView, R.menu.media_folder_menu
                        ) {
                            // Any menu id not matched below shows the coming-soon toast.
                            when (it) {
                                R.id.menuDelete -> listener.deleteTracks(listOf(item), true)
                                R.id.menuProperties -> listener.showProperties(item)
                                R.id.menuShare -> listener.shareFile(item.path)
                                // The dialog is shown on childFragmentManager, and its callback
                                // reports the outcome of adding this single item as a toast.
                                R.id.menuAddPlaylist -> SelectPlaylistDialogFragment(
                                    arrayListOf(item)
                                ) { isSuccess ->
                                    if (isSuccess)
                                        requireContext().showToast(R.string.done)
                                    else
                                        requireContext().showToast(
                                            R.string.unexpected_error_occurred,
                                        )
                                }
                                    .show(childFragmentManager, "SelectPlaylistDialogFragment")

                                else -> requireContext().showToast(R.string.coming_soon)
                            }
                        }
                    }
                    binding.rowDuration.text = formatDuration(item.duration)
                }
            },
            { oldItem, newItem ->
                oldItem.fileId == newItem.fileId && oldItem.size == newItem.size && oldItem.name == newItem.name && oldItem.albumId == newItem.albumId && oldItem.selected == newItem.selected
            }
        )
    }

    override fun observeData() {
        // Each emission hides the loading view and shows the sort button only for a non-empty
        // list. Before submitting, it marks the video whose fileId equals the player's current
        // video. If none matches, adapter.selectedIndex keeps its earlier value.
        viewModel.videos.observe(viewLifecycleOwner) { videos ->
            binding.recyclerView.isVisible = true
            binding.loadingView.isVisible = false
            binding.appBarCollapse.menuSort.isVisible = videos.isNotEmpty()
            videos.forEachIndexed { index, video ->
                video.selected = video.fileId == exoPlayerManager.getCurrentVideo()?.fileId
                if (video.selected) adapter.selectedIndex = index
            }
            adapter.submitList(videos)
        }
        // Any emission, including a value the LiveData already holds when observation starts,
        // reloads the folder from the "ARG_FRAG" argument.
        activityViewModel.trackNamesSource.observe(viewLifecycleOwner) {
            arguments?.getString("ARG_FRAG")?.let { viewModel.getVideoInFolder(it) }
        }
        // Observe changes in the current playing media item
        exoPlayerManager.currentItemLive.observe(viewLifecycleOwner) { playing ->
            if (playing != null) {
                // A single pass marks the row matching curModel and stores its index, and clears
                // the row matching prevModel. Because the flags are changed in place without a new
                // submitList, only the notifyItemChanged calls below make those rows redraw. For
                // example, previous at 1 and current at 4 rebind rows 1 and 4.
                var previousIndex = -1
                adapter.currentList.forEachIndexed { index, trackModel ->
                    if (trackModel.fileId == playing.curModel?.fileId) {
                        adapter.selectedIndex = index
                        trackModel.selected = true
                    } else if (trackModel.fileId == playing.prevModel?.fileId) {
                        trackModel.selected = false
                        previousIndex = index
                    }
                    adapter.selectedIndex
                }
                // previousIndex stays -1 when the previous item is not in this folder, and this
                // check then skips it.
                if (previousIndex.isValidIndex(adapter.currentList)) {
                    adapter.notifyItemChanged(previousIndex)
                }
                if (adapter.selectedIndex.isValidIndex(adapter.currentList))
                    adapter.notifyItemChanged(adapter.selectedIndex)
            } else {
                // A null playing item clears only the row at selectedIndex.
                if (adapter.selectedIndex.isValidIndex(adapter.currentList)) {
                    adapter.currentList[adapter.selectedIndex].selected = false
                    adapter.notifyItemChanged(adapter.selectedIndex)
                }

            }
        }

        // Initial load. Without an "ARG_FRAG" argument, neither this line nor the trackNamesSource
        // observer requests videos.
        arguments?.getString("ARG_FRAG")?.let { viewModel.getVideoInFolder(it) }
    }

    /**
     * Receives navigation, sorting, deletion, sharing, properties and analytics calls from this
     * screen.
     */
    @Inject
    lateinit var listener: AppNavigator

    /**
     * Used by the row binder to load each thumbnail from the item's path.
     */
    @Inject
    lateinit var glideManager: RequestManager

    companion object
}
