/*
 * Shows the video watch history as a list of video rows under date header rows, fed by
 * VideoHistoryViewModel's historyState. setupList attaches one shared adapter, and onViewCreated
 * observes the state and submits each successful list to it. Items with a negative id are drawn as
 * date headers. The other rows open a player on tap, open a selection sheet on long press, and
 * offer a menu that can remove the entry.
 */
package app.videohistory

import base.BaseBindingFragment as BaseFragment
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.model.TrackModel
import app.ui.binding.RowHeaderDateBinding
import app.ui.binding.RowVideoHistoryBinding
import app.ui.binding.VideoHistoryFragmentBinding
import app.ui.selectmedia.SelectMediaFragment
import recycler.BindingListAdapter
import com.bumptech.glide.RequestManager
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.video.history.VideoHistoryViewModel
import com.elrero.videoplayer.R
import javax.inject.Inject
import navigation.AppNavigator
import playlist.PlaylistType
import ob.Resource
import app.utils.DurationFormatter
import app.utils.loadPathIntoWithPlaceholder
import app.utils.showToast
import app.utils.showPopupMenu

class VideoHistoryFragment :
    Hilt_VideoHistoryFragment<VideoHistoryFragmentBinding>(VideoHistoryFragmentBinding::inflate) {
    companion object {
        fun newInstance(): VideoHistoryFragment = VideoHistoryFragment()
    }

    @Inject
    lateinit var listener: AppNavigator

    @Inject
    lateinit var glideManager: RequestManager

    /**
     * Scoped to the activity, so FLV playback is requested through the activity's view model; the
     * history view model below belongs to this fragment alone.
     */
    private val oneUIViewModel: OneUIViewModel by activityViewModels()
    private val videoHistoryViewModel: VideoHistoryViewModel by viewModels()

    /**
     * Created lazily on first access, so the adapter is built in setupList and the same instance
     * receives every later submitList.
     */
    private val adapter: BindingListAdapter<TrackModel> by lazy {
        // viewType returns 1 for items with a negative id and 0 for the rest, and bind picks its
        // branch by binding class. Rows are matched by fileId and count as unchanged while fileId
        // and size both stay equal.
        BindingListAdapter<TrackModel>(
            inflaters = listOf(
                RowVideoHistoryBinding::inflate,
                RowHeaderDateBinding::inflate,
            ),
            areItemsTheSame = { oi, ni -> oi.fileId == ni.fileId },
            bind = { vb, item, position ->
                when (vb) {
                    is RowVideoHistoryBinding -> {
                        val path = item.path
                        glideManager.loadPathIntoWithPlaceholder(path, vb.rowThumbnail)
                        vb.rowTitle.text = item.name
                        vb.rowContent.text = item.folderPathDisplay
                        vb.rowDuration.text = DurationFormatter.format(item.duration)
                        vb.root.setOnClickListener {
                            // Matches any extension containing "flv"; those open in the FLV player
                            // instead of the player.
                            if (item.ext.contains("flv")) {
                                oneUIViewModel.openFlvPath(item.path)
                            } else {
                                listener.openPlayer(item, listOf(item))
                            }
                            // Recorded after either player path, so each tap is tracked once.
                            listener.trackAnalytics(item, "video_history")
                        }
                        vb.root.setOnLongClickListener {
                            // Header rows carry a negative id and are left out of the selection
                            val list = adapter.currentList.filter { it.id >= 0 }.toMutableList()
                            // The index is taken in the header-free list, so it counts videos
                            // only: for header, a, b, pressing b gives 1, not 2.
                            val index = list.indexOfFirst { it.fileId == item.fileId }
                            SelectMediaFragment(index,list, PlaylistType.HISTORY)
                                .show(requireActivity().supportFragmentManager, "HISTORY")
                            // Returning true consumes the long press, so the click handler does
                            // not also fire.
                            true
                        }
                        // Percent of the saved position over item.duration, e.g. 30 and 120 give 25;
                        // zero duration shows 0 instead of dividing by zero.
                        vb.rowProgressBar.progress = if (item.duration == 0L) 0
                        else ((item.lastPlayed * 100) / item.duration).toInt()
                        vb.actionMenu.visibility = View.VISIBLE
                        vb.actionMenu.setOnClickListener {
                            requireContext().showPopupMenu(
                                view = it,
                                menuRes = R.menu.video_history_menu,
                                cb = { itemId ->
                                    if (itemId == R.id.menuRemove){
                                        // Only the remove entry acts; every other menu item just
                                        // shows the coming-soon toast.
                                        videoHistoryViewModel.removeHistory(item.fileId)
                                    }else{
                                        requireContext().showToast(R.string.coming_soon)
                                    }
                                }
                            )
                        }
                    }

                    is RowHeaderDateBinding -> {
                        vb.dateText.text = item.lastUpdateLabel
                    }
                }
            },
            areContentsTheSame = { oi, ni -> oi.fileId == ni.fileId && oi.size == ni.size },
            viewType = { item -> if (item.id < 0) 1 else 0 }
        )
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Tied to the view lifecycle, so updates stop when the view is destroyed; non-success
        // results are ignored and the current list stays shown.
        videoHistoryViewModel.historyState.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                val noMedias = result.data.isEmpty()
                // An empty result hides the list and shows the no-content label instead.
                binding.rvVideoList.isVisible = noMedias.not()
                binding.labelNoContent.isVisible = noMedias
                // The new list is diffed against the current one using the adapter's fileId and
                // size checks.
                adapter.submitList(result.data)
            }
        }
    }

    override fun setupList() {
        // Removing the item animator means diff updates are applied without change animations.
        binding.rvVideoList.itemAnimator = null
        binding.rvVideoList.adapter = adapter
    }
}
