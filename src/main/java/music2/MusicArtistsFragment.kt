/*
 * Shows the artists list from a view model scoped to the parent pager fragment in a RecyclerView,
 * with each row showing album art, the artist name and an item count, and opens a detail screen on
 * tap. `initObservers` passes only Resource.Success payloads to the adapter, so other states leave
 * the list that is already shown. `glideManager` must be initialized before the first row binds,
 * or the lateinit access throws.
 */
package music2

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.utils.loadUriIntoWithPlaceholder
import app.ads.navigateTo
import app.model.ArtistsModel
import com.bumptech.glide.RequestManager
import app.ui.binding.MusicArtistsBinding
import app.ui.binding.RowTwoLineWithMenuBinding
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.music.MusicPagerViewModel
import com.elrero.videoplayer.R
import format.ItemCountFormatter
import ob.Resource
import recycler.BindingListAdapter

class MusicArtistsFragment :
    Hilt_MusicArtistsFragment<MusicArtistsBinding>(MusicArtistsBinding::inflate) {

    companion object {
        fun newInstance() = MusicArtistsFragment()
    }

    private val sharedViewModel by activityViewModels<OneUIViewModel>()

    // Scoped to the parent pager fragment.
    private val musicPagerViewModel: MusicPagerViewModel by viewModels({ parentFragment as Fragment })

    /**
     * Built on first use and kept for the fragment's life; the diff callback matches rows by id
     * alone.
     */
    private val adapter: BindingListAdapter<ArtistsModel> by lazy {
        BindingListAdapter(
            listOf(RowTwoLineWithMenuBinding::inflate),
            { oi, ni -> oi.id == ni.id },
            { vb, item, _ ->
                when (vb) {
                    is RowTwoLineWithMenuBinding -> {
                        val uri = ContentUris.withAppendedId(
                            Uri.parse("content://media/external/audio/albumart"),
                            item.albumId
                        )
                        glideManager.loadUriIntoWithPlaceholder(
                            uri, vb.icon, R.drawable.ic_row_video_folder
                        )
                        vb.title.text = item.name
                        // requireContext throws if binding happens while the fragment is detached.
                        vb.subtitle.text = ItemCountFormatter.format(requireContext(), item.size)
                        vb.root.setOnClickListener { navigateToDetail(item, it) }
                    }
                }
            }
        )
    }

    /**
     * Puts the artist's name, the MUSIC_ARTISTS page marker and the artist id under fixed keys,
     * then navigates to musicListDetailFragment with that bundle.
     */
    private fun navigateToDetail(item: ArtistsModel, view: View) {
        val bundle = Bundle()
        bundle.putString("arg_frag_label", item.name)
        bundle.putString("ARG_FRAG_MUSIC_PAGE", "MUSIC_ARTISTS")
        bundle.putLong("ARG_FRAG_MUSIC_PAGE_DETAIL", item.id)
        navigateTo(R.id.musicListDetailFragment, bundle)
    }

    lateinit var glideManager: RequestManager

    override fun initObservers() {
        musicPagerViewModel.artists.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> adapter.submitList(it.data)
                else -> {}
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // A null animator turns off item animations when submitted lists change.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }
}
