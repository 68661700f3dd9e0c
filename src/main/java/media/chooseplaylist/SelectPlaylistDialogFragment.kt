/*
 * Lets the user add a list of tracks to an existing playlist or to a newly named one. The kind of
 * the first track picks which playlist flow feeds the adapter and which count labels are shown.
 * Tapping a row, or accepting a non-empty name in the add dialog, hands the tracks to the view
 * model. Outcomes come back through LiveData observers, which show a toast, dismiss the dialog or
 * report success to the callback.
 */
package media.chooseplaylist

import android.view.View
import androidx.fragment.app.viewModels
import app.ui.binding.RowPlaylistSelectBinding
import app.ui.binding.SelectPlaylistBinding
import com.elrero.videoplayer.R
import dialog.AddTextDialogFragment
import kotlinx.coroutines.flow.collectLatest
import app.model.PlaylistModel
import app.model.TrackModel
import com.elrero.oneui.presentation.feature.media.chooseplaylist.SelectPlayListViewModel
import recycler.BindingListAdapter
import app.utils.showToast

class SelectPlaylistDialogFragment(
    val list: List<TrackModel>,
    val cb: (success: Boolean) -> Unit
) : Hilt_SelectPlaylistDialogFragment<SelectPlaylistBinding>(SelectPlaylistBinding::inflate) {

    val vm by viewModels<SelectPlayListViewModel>()

    /**
     * Rows are pairs of a playlist and its count. Identity is the playlist id, and contents also
     * compare name and count, so a rename or a new count rebinds the row.
     */
    private val adapter by lazy {
        BindingListAdapter<Pair<PlaylistModel, Int>>(
            inflaters = listOf(RowPlaylistSelectBinding::inflate),
            areItemsTheSame = { oi, ni -> oi.first.id == ni.first.id },
            areContentsTheSame = { oi, ni -> oi.first.id == ni.first.id && oi.first.name == ni.first.name && oi.second == ni.second },
            bind = { binding, item, _ ->
                with(binding as RowPlaylistSelectBinding) {
                    tvName.text = item.first.name
                    // singular label for fewer than two items, plural otherwise
                    tvCount.text = if (item.second < 2) getString(
                        if (mediaKind == 0) R.string._video else R.string._song,
                        item.second
                    ) else getString(
                        if (mediaKind == 0) R.string._videos else R.string._songs,
                        item.second
                    )
                    // The row's playlist id goes with the full track list; the outcome is handled
                    // by the addResult observer.
                    root.setOnClickListener {
                        vm.addToPlaylist(list, item.first.id, mediaKind)
                    }
                }
            }
        )
    }

    /**
     * Only the first track is consulted; an empty list yields 0, the video case.
     */
    val mediaKind: Int get() = list.firstOrNull()?.kind ?: 0

    override fun onDataReady() {
        launchOnLifecycle {
            if (mediaKind == 0) {
                // collectLatest keeps this coroutine collecting, so each new emission replaces the
                // shown list.
                vm.videoPlaylists.collectLatest { adapter.submitList(it) }
            } else {
                vm.musicPlaylists.collectLatest { adapter.submitList(it) }
            }
        }

        vm.duplicateCheckResult.observe(viewLifecycleOwner) {
            // A negative value keeps the dialog open with a toast; any other value closes it.
            if (it < 0L) {
                requireContext().showToast(getString(R.string.playlist_is_existed))
            } else {
                dismiss()
            }
        }

        // Any emitted value counts as success; dismissAllowingStateLoss lets the dismissal proceed
        // even after state is saved.
        vm.addResult.observe(viewLifecycleOwner) {
            cb.invoke(true)
            dismissAllowingStateLoss()
        }
    }

    override fun initListeners() {
        binding.containerAction.setOnClickListener { showAddPlaylistDialog(it) }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        binding.rvPlaylist.itemAnimator = null
        binding.rvPlaylist.adapter = adapter
    }

    private fun showAddPlaylistDialog(view: View) {
        AddTextDialogFragment(
            dialogTitle = getString(R.string.new_playlist),
            hintLabel = getString(R.string.enter_new_playlist_name),
            acceptLabel = getString(android.R.string.ok),
            declineLabel = getString(android.R.string.cancel),
            onAccept = {
                if (it.isNotEmpty()) {
                    vm.addNewPlaylist(
                        it,
                        list,
                        mediaKind
                    )
                }
            }
        ).show(childFragmentManager, "AddTextDialogFragment")
    }

    companion object
}
