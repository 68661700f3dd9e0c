/*
 * Shows a list of audio tracks in which rows with a negative id use the second view type and all
 * other rows are track rows, all served by one BindingListAdapter. Tracks come from the parent
 * fragment's MusicPagerViewModel as a Resource. On success, each track's selected flag is set by
 * comparing its fileId with the player's current item, and then the list is submitted. A change in
 * the activity-scoped OneUIViewModel's trackNamesSource reloads the audio folder, while the
 * player's currentItemLive flips selected flags in place and redraws only the affected rows.
 * Clicks pass tracks with a non-empty fileId to the injected AppNavigator.
 */
package music.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import playlist.PlaylistType
import app.model.TrackModel
import navigation.AppNavigator
import app.ui.binding.MusicListBinding
import app.ui.binding.RowAudioBinding
import app.ui.binding.RowHeaderPlayBinding
import app.ui.selectmedia.SelectMediaFragment
import app.utils.loadUriIntoWithPlaceholder
import app.utils.showToast
import app.utils.isValidIndex
import app.utils.showPopupMenu
import ob.Resource
import recycler.BindingListAdapter
import com.bumptech.glide.RequestManager
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.music.MusicPagerViewModel
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.videoplayer.R
import media.chooseplaylist.SelectPlaylistDialogFragment
import javax.inject.Inject
import kotlin.random.Random

class MusicListFragment : Hilt_MusicListFragment<MusicListBinding>(MusicListBinding::inflate) {

    companion object {
        fun newInstance() = MusicListFragment()
    }

    @Inject
    lateinit var exoPlayerManager: ExoPlayerManager

    @Inject
    lateinit var glideManager: RequestManager

    @Inject
    lateinit var listener: AppNavigator

    val viewModel by activityViewModels<OneUIViewModel>()

    /**
     * This fragment must be hosted inside a parent fragment, because casting a null parentFragment
     * to Fragment throws.
     */
    private val musicPagerViewModel by viewModels<MusicPagerViewModel>(ownerProducer = {
        parentFragment as Fragment
    })

    /**
     * The adapter is lazy because its bind lambdas refer to the adapter itself to read
     * currentList.
     */
    private val adapter: BindingListAdapter<TrackModel> by lazy {
        // Rows count as the same item when their fileId matches, but a row is redrawn by the diff
        // only when its size, rating or selected flag differs.
        BindingListAdapter(
            inflaters = listOf(RowAudioBinding::inflate, RowHeaderPlayBinding::inflate),
            areItemsTheSame = { o, n -> o.fileId == n.fileId },
            bind = { binding, item, _ ->
                if (binding is RowAudioBinding) {
                    glideManager.loadUriIntoWithPlaceholder(item.uri, binding.rowThumbnail, R.drawable.ic_music_on_play)
                    // The selected flag marks the track that is playing, and it switches both text
                    // lines to the accent colour.
                    val selected = item.selected
                    binding.rowTitle.setTextColor(ContextCompat.getColor(requireContext(), if (selected) R.color.colorAccent else R.color.text_title_color))
                    binding.rowTitle.isSelected = selected
                    binding.rowContent.setTextColor(ContextCompat.getColor(requireContext(), if (!selected) R.color.text_sub_title_color else R.color.colorAccent))
                    binding.rowTitle.text = item.name
                    // An empty artist falls back to the localized unknown label.
                    binding.rowContent.text = item.artist.ifEmpty { getString(R.string.unknown) }

                    binding.root.setOnLongClickListener {
                        // The index is taken within the filtered list so that it lines up with the
                        // list handed over. For example, if a row with an empty fileId sits at
                        // adapter position 0, the track at position 3 becomes index 2.
                        val list = adapter.currentList.filter { it.fileId.isNotEmpty() }
                        SelectMediaFragment(
                            list.indexOfFirst { it.fileId == item.fileId },
                            list,
                            PlaylistType.FOLDER
                        ).show(requireActivity().supportFragmentManager, "FOLDER")
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        true
                    }
                    binding.root.setOnClickListener {
                        val list = adapter.currentList.filter { it.fileId.isNotEmpty() }
                        // The whole filtered list is passed as the play queue before the player
                        // screen is opened.
                        listener.playTrack(item, list)
                        listener.openPlayer(item, "all_music")
                    }
                    binding.actionMenu.visibility = View.VISIBLE
                    binding.actionMenu.setOnClickListener { view ->
                        requireContext().showPopupMenu(view, R.menu.media_folder_menu) {
                            when (it) {
                                R.id.menuAddPlaylist -> SelectPlaylistDialogFragment(arrayListOf(item)) {
                                    requireContext().showToast(R.string.done)
                                }.show(parentFragmentManager, "SelectPlaylistDialogFragment")

                                R.id.menuDelete -> listener.confirmDelete(listOf(item), true)
                                R.id.menuProperties -> listener.showProperties(item)
                                R.id.menuShare -> listener.share(item.path)
                                else -> requireContext().showToast(R.string.coming_soon)
                            }
                        }
                    }
                } else if (binding is RowHeaderPlayBinding) {
                    // Header row: sort toggle and shuffle play
                    binding.sortAction.text = getString(if (item.rating == 0) R.string.name else R.string.date)
                    binding.sortAction.setOnClickListener {
                        listener.showSortOptions()
                    }
                    binding.shuffleAction.setOnClickListener {
                        // The first block stores shuffle mode 1, and only then does the second
                        // block pick and start a random track.
                        viewModel.runAndPostUi({
                            viewModel.dataStoreManager.shuffleMode.set(1)
                        }, {
                            with(adapter.currentList) {
                                // Tracks whose ext contains flv can't be the random pick, but they
                                // still stay in the queue passed to playTrack below.
                                val list = filter { it.fileId.isNotEmpty() && !it.ext.contains("flv") }
                                // This guard is required because Random.nextInt(0, 0) throws on an
                                // empty range.
                                if (list.isEmpty()) return@with
                                // The upper bound is exclusive, so a list of 5 yields an index
                                // from 0 to 4.
                                val next = Random.nextInt(0, list.size)
                                list[next].let {
                                    val list = adapter.currentList.filter { it.fileId.isNotEmpty() }
                                    listener.playTrack(it, list)
                                    listener.openPlayer(it, "all_music")
                                }
                            }
                        })
                    }
                }
            },
            areContentsTheSame = { o, n -> o.fileId == n.fileId && o.size == n.size && o.rating == n.rating && o.selected == n.selected },
            viewType = { if (it.id < 0) 1 else 0 }
        )
    }

    override fun observeViewModels() {
        musicPagerViewModel.tracks.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                val list = resource.data
                list.forEachIndexed { index, item ->
                    item.selected = item.fileId == exoPlayerManager.currentVideo?.fileId
                    // selectedIndex changes only when a track matches, so with no match it keeps
                    // its earlier value.
                    if (item.selected) adapter.selectedIndex = index
                }
                adapter.submitList(list)
            }
        }

        viewModel.trackNamesSource.observe(viewLifecycleOwner) {
            musicPagerViewModel.queryAudioFolder()
        }

        exoPlayerManager.currentItemLive.observe(viewLifecycleOwner) {
            if (it != null) {
                // Stays -1 when the previous track is not in the list, and isValidIndex then skips
                // the redraw.
                var lastPlayingIndex = -1
                // One pass marks the new current row and unmarks the previous one. The flags are
                // changed on the items in place, so the rows are redrawn with notifyItemChanged
                // rather than a new submitList.
                adapter.currentList.forEachIndexed { index, item ->
                    if (item.fileId == it.curModel?.fileId) {
                        adapter.selectedIndex = index
                        item.selected = true
                    } else if (item.fileId == it.prevModel?.fileId) {
                        item.selected = false
                        lastPlayingIndex = index
                    }
                }
                if (lastPlayingIndex.isValidIndex(adapter.currentList)) adapter.notifyItemChanged(lastPlayingIndex)
                if (adapter.selectedIndex.isValidIndex(adapter.currentList)) adapter.notifyItemChanged(adapter.selectedIndex)
            } else {
                // With no current item, the highlight is cleared from the last selected row, if
                // that index is still inside the list.
                if (adapter.selectedIndex.isValidIndex(adapter.currentList)) {
                    adapter.currentList[adapter.selectedIndex].selected = false
                    adapter.notifyItemChanged(adapter.selectedIndex)
                }
            }
        }
    }

    override fun setupList() {
        super.setupList()
        with(binding.rvVideoList) {
            // With the animator removed, the notifyItemChanged calls above redraw the row without
            // a change animation.
            itemAnimator = null
            adapter = this@MusicListFragment.adapter
        }
    }

}
