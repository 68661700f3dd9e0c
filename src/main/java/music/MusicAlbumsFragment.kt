/*
 * Shows albums from the pager view model as rows: each triple holds a title, an album id and a
 * count. Successful results observed in onViewCreated go to a lazily built adapter that onStart
 * attaches to the recycler; each row loads album art by id, and a tap opens the detail screen with
 * that id.
 */
package music

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ads.navigate
import app.ui.binding.MusicAlbumFragmentBinding
import app.ui.binding.RowTwoLineWithMenuBinding
import app.utils.loadUriIntoWithPlaceholder
import com.bumptech.glide.RequestManager
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.music.MusicPagerViewModel
import com.elrero.videoplayer.R
import dagger.hilt.android.AndroidEntryPoint
import format.ItemCountFormatter
import javax.inject.Inject
import ob.Resource
import recycler.BindingListAdapter

@AndroidEntryPoint
class MusicAlbumsFragment :
    Hilt_MusicAlbumsFragment<MusicAlbumFragmentBinding>(MusicAlbumFragmentBinding::inflate) {

    @Inject
    lateinit var glideManager: RequestManager

    private val sharedViewModel: OneUIViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment so sibling pages share its album data, which means this
     * fragment needs a parent fragment.
     */
    private val pagerViewModel: MusicPagerViewModel by viewModels(ownerProducer = { parentFragment as Fragment })

    private val albumAdapter by lazy {
        // Rows count as the same item when their album ids match, even if the title or count
        // changed.
        BindingListAdapter<Triple<String, Long, Int>>(
            inflaters = listOf(RowTwoLineWithMenuBinding::inflate),
            areItemsTheSame = { old, new -> old.second == new.second },
            bind = { vb, item, _ ->
                if (vb is RowTwoLineWithMenuBinding) {
                    val uri = ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"),
                        item.second
                    )
                    glideManager.loadUriIntoWithPlaceholder(
                        uri,
                        vb.icon,
                        R.drawable.ic_row_video_folder
                    )
                    vb.title.text = item.first
                    vb.subtitle.text = ItemCountFormatter.format(requireContext(), item.third)
                    vb.root.setOnClickListener { onItemClick(item, it) }
                }
            }
        )
    }

    override fun onViewCreated() {
        // Results other than Success are ignored, so the list keeps showing what was last
        // submitted.
        pagerViewModel.albums.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) albumAdapter.submitList(result.data)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.recyclerView.apply {
            // No item animations run when a new list replaces rows.
            itemAnimator = null
            adapter = albumAdapter
        }
    }

    private fun onItemClick(item: Triple<String, Long, Int>, view: View) {
        // The detail screen gets the title as its label, a tag naming the albums page, and the
        // album id.
        Bundle().apply {
            putString("arg_frag_label", item.first)
            putString("ARG_FRAG_MUSIC_PAGE", "MUSIC_ALBUMS")
            putLong("ARG_FRAG_MUSIC_PAGE_DETAIL", item.second)
            navigate(R.id.musicListDetailFragment, this)
        }
    }

    companion object {
        fun newInstance() = MusicAlbumsFragment()
    }
}
