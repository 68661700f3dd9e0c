/*
 * Lists the user's video playlists, each row a pair of playlist and its video count, where a
 * negative count marks the extra row that creates a new playlist. The playlist view model's flow
 * feeds whole lists into a diffing binding adapter, and its action result becomes a toast. Tapping
 * a row opens that playlist's detail screen. The row's overflow menu adds videos, deletes after a
 * confirmation or renames, and the create row asks for a name before adding.
 */
package ui.playlist2

import base.BaseBindingFragment
import app.utils.showToast
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.model.PlaylistModel
import app.ui.binding.RowOneLineWithMenuBinding
import app.ui.binding.RowTwoLineWithMenuBinding
import app.ui.binding.VideoPlaylistBinding
import com.elrero.videoplayer.R
import kotlinx.coroutines.flow.collect
import recycler.BindingListAdapter
import dialog.AddTextDialogFragment
import dialog.ConfirmDialogFragment
import navigation.AppNavigator

class VideoPlaylistFragment : Hilt_VideoPlaylistFragment<VideoPlaylistBinding>(VideoPlaylistBinding::inflate) {
    companion object {
        fun newInstance() = VideoPlaylistFragment()
    }
    /**
     * Must be assigned before a new playlist is created, since the create dialog's callback reads
     * it and an unassigned lateinit throws.
     */
    lateinit var listener: AppNavigator

    private val playlistViewModel: com.elrero.oneui.presentation.feature.video.playlist.VideoPlaylistViewModel by viewModels()
    private val sharedViewModel: com.elrero.oneui.presentation.base.OneUIViewModel by activityViewModels()

    /**
     * Items keep their identity by playlist id, so a rename or count change rebinds the same row
     * rather than replacing it. The view type is 0 for counts of zero or more and 1 for negative
     * counts, matching the two bindings in the order they are listed.
     */
    private val adapter by lazy {
        BindingListAdapter<Pair<PlaylistModel, Int>>(
            inflaters = listOf(
                RowTwoLineWithMenuBinding::inflate,
                RowOneLineWithMenuBinding::inflate
            ),
            areItemsTheSame = { o, n -> o.first.id == n.first.id },
            areContentsTheSame = { o, n -> o.first.id == n.first.id && o.first.name == n.first.name && o.second == n.second },
            // A negative count selects the single-line "new playlist" row
            viewType = { item -> if (item.second >= 0) 0 else 1 },
            bind = { vb, item, _ ->
                when (vb) {
                    is RowTwoLineWithMenuBinding -> {
                        vb.title.text = item.first.name
                        // Only counts above one take the plural string: 2 gives the plural form,
                        // while 1 and 0 both give the singular form with the count filled in.
                        vb.subtitle.text = getString(if (item.second > 1) com.elrero.videoplayer.R.string._videos else com.elrero.videoplayer.R.string._video, item.second)
                        vb.icon.setImageResource(com.elrero.videoplayer.R.drawable.ic_playlist_video)
                        vb.actionMenu.setImageResource(com.elrero.videoplayer.R.drawable.ic_menu_more)
                        vb.actionMenu.setOnClickListener { bv -> showMoreMenu(item, bv) }
                        vb.root.setOnClickListener { openPlaylistDetail(item, it) }
                    }

                    is RowOneLineWithMenuBinding -> {
                        vb.title.text = getString(com.elrero.videoplayer.R.string.new_playlist)
                        vb.icon.setImageResource(com.elrero.videoplayer.R.drawable.ic_add_playlist)
                        vb.root.setOnClickListener { view: View -> showCreateDialog(view) }
                    }
                }
            }
        )
    }

    /**
     * Each emission replaces the whole adapter list, and the adapter diffs it against the previous
     * one. The action result shows the done toast when true and the existed toast when false.
     */
    override fun onDataReady() {
        launchOnReady {
            playlistViewModel.playlistsWithCounts.collect { adapter.submitList(it) }
        }
        playlistViewModel.actionDone.observe(viewLifecycleOwner) { b ->
            if (b) showToast(getString(com.elrero.videoplayer.R.string.done))
            else showToast(getString(com.elrero.videoplayer.R.string.existed))
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Clearing the item animator means rows change in place, without animation, each time a
        // new list is submitted.
        binding.recyclerView.run { itemAnimator = null
        adapter = this@VideoPlaylistFragment.adapter }
    }

    private fun showMoreMenu(item: Pair<PlaylistModel,Int>, view: View) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menuInflater.inflate(com.elrero.videoplayer.R.menu.manage_playlist_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { menuItem -> onMenuItemClick(item, menuItem) }
        popupMenu.show()
    }

    /**
     * Returns true for every menu item, including ids not handled below, so the popup always
     * treats the click as consumed.
     */
    private fun onMenuItemClick(item: Pair<PlaylistModel,Int>, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            com.elrero.videoplayer.R.id.menuAddVideos ->{
                val args = Bundle().apply {
                    putLong("ARG_FRAG_PLAYLIST", item.first.id)
                    // The playlist id and media type 0 are passed to the add screen under these
                    // argument keys.
                    putInt("ARG_FRAG_MEDIA_TYPE", 0)
                }
                navigate(com.elrero.videoplayer.R.id.addToPlaylistFragment, args)
            }
            com.elrero.videoplayer.R.id.menuDelete -> {
                ConfirmDialogFragment.newInstance(getString(com.elrero.videoplayer.R.string.delete),getString(com.elrero.videoplayer.R.string.delete_playlist_sum),
                    getString(com.elrero.videoplayer.R.string.ok), getString(com.elrero.videoplayer.R.string.cancel)
                ) { satisfy ->
                    if (satisfy)playlistViewModel.deletePlaylist(item.first.id)
                }.show(childFragmentManager, "ConfirmDialog")
            }
            com.elrero.videoplayer.R.id.menuRenameVideos ->{
                // The rename dialog starts filled with the current name, and an empty result
                // leaves the playlist unchanged.
                AddTextDialogFragment(getString(com.elrero.videoplayer.R.string.rename), item.first.name,getString(android.R.string.ok),
                    getString(android.R.string.cancel),false){newText->
                    if (newText.isNotEmpty()) playlistViewModel.renamePlaylist(item.first.id, newText)
                }.show(childFragmentManager, "AddTextDialogFragment")
            }
        }
        return true
    }

    private fun openPlaylistDetail(item: Pair<PlaylistModel,Int>, view: View) {
        val args = Bundle().apply {
            putLong("ARG_FRAG", item.first.id)
            // The name is stored with putSerializable, which works because String is Serializable.
            putSerializable("arg_frag_label", item.first.name)
        }
        navigate(com.elrero.videoplayer.R.id.videoPlayListDetailFragment, args)
    }

    private fun showCreateDialog(view: View) {
        AddTextDialogFragment(getString(R.string.new_playlist),getString(R.string.enter_new_playlist_name),getString(android.R.string.ok),
            getString(android.R.string.cancel)){ newText ->
            if (newText.isNotEmpty()) {
                // Adding and the listener navigation both happen only for a non-empty name, in
                // that order.
                playlistViewModel.addNewPlaylist(newText)
                listener.navigate("create_video_playlist", null)
            }
        }.show(childFragmentManager, "AddTextDialogFragment")
    }

}
