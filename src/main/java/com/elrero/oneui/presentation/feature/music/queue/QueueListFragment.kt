/*
 * Shows the player's current queue as a list of tracks and lets the user jump to a track, add it
 * to a playlist, share it or view its properties. The adapter's list comes from
 * exoPlayerManager.playlistLive. currentItemLive reports a previous and a current index, so only
 * those two rows are redrawn and the current one is scrolled into view. Each TrackModel's selected
 * flag picks the accent colour for the row text.
 */
package com.elrero.oneui.presentation.feature.music.queue

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import app.ui.binding.QueueListFragmentBinding
import app.ui.binding.RowAudioBinding
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.videoplayer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.model.TrackModel
import navigation.AppNavigator
import media.chooseplaylist.SelectPlaylistDialogFragment
import recycler.BindingListAdapter
import app.utils.loadUriIntoWithPlaceholder
import app.utils.showToast
import app.utils.showPopupMenu

@AndroidEntryPoint
class QueueListFragment : QueueListHiltBase<QueueListFragmentBinding>(
    QueueListFragmentBinding::inflate
) {
    @Inject lateinit var exoPlayerManager: ExoPlayerManager

    @Inject lateinit var glideManager: RequestManager

    @Inject lateinit var listener: AppNavigator

    /**
     * Built on first use and kept for the fragment's lifetime, so the same adapter is reattached
     * when the view is recreated.
     */
    private val adapter by lazy {
        BindingListAdapter<TrackModel>(
            inflaters = listOf(RowAudioBinding::inflate),
            areItemsTheSame = { oi, ni ->
                oi.fileId == ni.fileId
            },
            bind = { vb, item, i ->
                val binding = vb as RowAudioBinding
                glideManager.loadUriIntoWithPlaceholder(item.uri, binding.rowThumbnail, R.drawable.ic_music_on_play)
                binding.rowTitle.text = item.name
                binding.rowContent.text = item.artist
                binding.root.setOnClickListener {
                    // The index is the position captured at bind time, which assumes the adapter's
                    // order matches the player's queue.
                    exoPlayerManager.playIndex(i)
                }
                binding.actionMenu.visibility = View.VISIBLE
                binding.actionMenu.setOnClickListener { anchorView ->
                    requireContext().showPopupMenu(
                        anchorView,
                        R.menu.media_playing_menu,
                        cb = {
                            when (it) {
                                R.id.menuAddPlaylist -> {
                                    // Passes a one-item list holding only this row's track, and
                                    // toasts when the dialog reports completion.
                                    SelectPlaylistDialogFragment(listOf(item)) {
                                        requireContext().showToast(R.string.done)
                                    }.show(parentFragmentManager, "SelectPlaylistDialogFragment")
                                }

                                R.id.menuShare -> {
                                    listener.share(item.path)
                                }

                                R.id.menuProperties -> {
                                    listener.showProperties(item)
                                }

                                else -> {
                                    // Any other menu entry, such as one in the menu with no
                                    // handler here, only shows a coming-soon toast.
                                    requireContext().showToast(R.string.coming_soon)
                                }
                            }

                        }
                    )
                }
                binding.rowTitle.setTextColor(ContextCompat.getColor(requireContext(), if (item.selected)R.color.colorAccent else R.color.text_title_color))
                binding.rowContent.setTextColor(ContextCompat.getColor(requireContext(), if (item.selected)R.color.colorAccent else R.color.text_sub_title_color))
                binding.divider.visibility = View.GONE
                binding.actionMenu.visibility = View.VISIBLE
            },
            areContentsTheSame = { oi, ni -> oi.fileId == ni.fileId && oi.size == ni.size && oi.selected == ni.selected },
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // submitList diffs against the previous list using the callbacks above, rather than
        // redrawing every row.
        exoPlayerManager.playlistLive.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        exoPlayerManager.currentItemLive.observe(viewLifecycleOwner) { state ->
            state?.let {
                val itemCount = adapter.currentList.size
                // A negative index means no row, and an index beyond the list is skipped. For
                // example, with 5 items, prev = 7 is ignored.
                if (state.prev < 0) {
                    // nothing
                } else if (state.prev < itemCount) {
                    adapter.notifyItemChanged(state.prev)
                }

                if (state.cur < 0) {
                    // nothing
                } else if (state.cur < itemCount) {
                    adapter.notifyItemChanged(state.cur)
                    // Only the current row is scrolled to, so the playing track stays visible.
                    binding.recyclerView.layoutManager?.scrollToPosition(state.cur)
                }
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.amClose.setOnClickListener { navigateUp() }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // With no item animator, the notifyItemChanged calls redraw rows without the default
        // change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }
}
