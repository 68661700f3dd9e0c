/*
 * Shows the music playlists plus a "new playlist" row, and sends row taps and menu choices to
 * navigation, dialogs or the view model. Pairs of playlist model and song count come from
 * playlistViewModel.playlists and go to one adapter, which picks a row layout by the sign of the
 * count. Create, rename and delete run through dialogs whose callbacks call the view model, and
 * resultState then picks a "done" or "existed" toast. listener must be set before a playlist is
 * created, since onAddClick reads it.
 */
package ui.playlist

import navigation.AppNavigator
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.music.playlist.MusicPlaylistViewModel
import com.elrero.videoplayer.R
import app.ui.binding.MusicPlaylistBinding
import app.ui.binding.RowOneLineWithMenuBinding
import app.ui.binding.RowTwoLineWithMenuBinding
import dialog.AddTextDialogFragment
import dialog.ConfirmDialogFragment
import app.model.PlaylistModel
import recycler.BindingListAdapter
import app.utils.showToast

class MusicPlaylistFragment : Hilt_MusicPlaylistFragment<MusicPlaylistBinding>(MusicPlaylistBinding::inflate) {
    companion object {
        fun create() = MusicPlaylistFragment()
    }

    /**
     * lateinit and only read in onAddClick; if it is still unset when a name is submitted, that
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AppNavigator

    private val playlistViewModel: MusicPlaylistViewModel by viewModels()

    private val sharedViewModel: OneUIViewModel by activityViewModels()

    /**
     * Built once on first use in setupRecyclerView; its lambdas call getString, so binding needs
     * an attached fragment.
     */
    private val adapter by lazy {
        BindingListAdapter<Pair<PlaylistModel, Int>>(
            inflaters = listOf(
                RowTwoLineWithMenuBinding::inflate,
                RowOneLineWithMenuBinding::inflate
            ),
            areItemsTheSame = { oi, ni ->
                oi.first.id == ni.first.id
            },
            bind = { vb, item, p ->
                if(vb is RowTwoLineWithMenuBinding){
                    vb.title.setText(item.first.name)
                    // A count above 1 picks the plural string, so 3 gives _songs with 3, while 1
                    // and 0 both pick the singular _song.
                    vb.subtitle.setText(getString(if(item.second>1) R.string._songs else R.string._song,item.second))
                    vb.icon.setImageResource(R.drawable.ic_playlist_music)
                    vb.actionMenu.setImageResource(R.drawable.ic_menu_more)

                    // Listeners are set again on every bind so they capture the item currently
                    // bound to this recycled row.
                    vb.actionMenu.setOnClickListener{
                        onMoreClick(item, it)
                    }
                    vb.root.setOnClickListener {
                        onPlaylistClick(item,it)
                    }
                }
                else if(vb is RowOneLineWithMenuBinding){
                    // This row ignores the item's model and always shows the fixed new-playlist
                    // text.
                    vb.title.setText(getString(R.string.new_playlist))
                    vb.icon.setImageResource(R.drawable.ic_add_playlist)
                    vb.root.setOnClickListener {
                        onAddClick(it)
                    }
                }
            },
            areContentsTheSame = { oi, ni ->
                oi.first.id == ni.first.id &&
                        oi.first.name == ni.first.name &&
                        oi.second == ni.second
            },
            // Playlists carry a song count >= 0; the "new playlist" row uses a negative count
            viewType = {
                if(it.second>=0) 0
                else 1
            }
        )
    }

    override fun onDataReady() {
        launchOnReady {
            // Each emission replaces the whole list; the adapter diffs by playlist id, then by
            // name and count.
            playlistViewModel.playlists.collect{
                adapter.submitList(it)
            }
        }

        // true means the operation succeeded; false is shown as the name already existing.
        playlistViewModel.resultState.observe(viewLifecycleOwner){
            if(it) showToast(getString(R.string.done))
            else showToast(getString(R.string.existed))
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Without an animator, rows change in place with no change animation when a new list is
        // submitted.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    private fun onMoreClick(item: Pair<PlaylistModel, Int>, view: View) {
        val popupMenu = PopupMenu(
           requireContext(),
            view
        )
        popupMenu.menuInflater.inflate(
           R.menu.manage_playlist_menu,
            popupMenu.menu
        )

        popupMenu.setOnMenuItemClickListener {
            // Returns onMenuItemClick's result, which is true for every item, so the click counts
            // as handled.
            onMenuItemClick(it, item)
        }
        popupMenu.show()
    }

    private fun onMenuItemClick(menuItem: MenuItem, item: Pair<PlaylistModel, Int>): Boolean {
        when (menuItem.itemId) {
            R.id.menuAddVideos -> {
                // Passes the playlist id and a media type of 1 to the add screen.
                navigate(
                   R.id.addToPlaylistFragment,
                    Bundle().also {
                        it.putLong("ARG_FRAG_PLAYLIST", item.first.id)
                        it.putInt(
                            "ARG_FRAG_MEDIA_TYPE",
                            1
                        )
                    }
                )
            }
            R.id.menuDelete -> {
                ConfirmDialogFragment.newInstance(
                    getString(R.string.delete),
                    getString(R.string.delete_playlist_sum),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                ) { isOk ->
                    if (isOk)
                        // The playlist is deleted only when the user confirms.
                        playlistViewModel.deletePlaylist(item.first.id)
                }.show(childFragmentManager, "ConfirmDialog")
            }
            R.id.menuRenameVideos -> {
                AddTextDialogFragment(
                    getString(R.string.rename),
                    item.first.name,
                   getString(android.R.string.ok),
                    getString(android.R.string.cancel),
                    false
                ) {
                    // An empty name is ignored, but a name of only spaces still goes to
                    // renamePlaylist.
                    if (it.isNotEmpty())
                        playlistViewModel.renamePlaylist(item.first.id, it)
                }.show(childFragmentManager, "AddTextDialogFragment")
            }
        }

        // true even for menu ids not matched above.
        return true
    }

    private fun onPlaylistClick(item: Pair<PlaylistModel, Int>, view: View) {
        // Opens the detail page with the playlist name as label, a fixed page key and the playlist
        // id.
        navigate(
            R.id.musicListDetailFragment,
            Bundle().also {
                it.putString("arg_frag_label",item.first.name)
                it.putString("ARG_FRAG_MUSIC_PAGE", "MUSIC_PLAYLIST")
                it.putLong("ARG_FRAG_MUSIC_PAGE_DETAIL", item.first.id)
            }
        )
    }

    private fun onAddClick(view: View) {
        AddTextDialogFragment(
            getString(R.string.new_playlist),
            getString(R.string.enter_new_playlist_name),
            getString(android.R.string.ok),
            getString(android.R.string.cancel)
        )
        {
            // The event is logged only after a non-empty name is sent to addNewPlaylist, before
            // resultState reports whether it already existed.
            if (it.isNotEmpty()) {
                playlistViewModel.addNewPlaylist(it)
                listener.logEvent("create_music_playlist",null)
            }
        }.show(childFragmentManager, "AddTextDialogFragment")
    }
}
