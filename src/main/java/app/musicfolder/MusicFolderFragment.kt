/*
 * Shows music folders in a RecyclerView and opens a detail screen when a row is tapped. Folder
 * lists come from a MusicPagerViewModel shared with the parent fragment and are observed in
 * onViewCreated. The adapter is built lazily on first access in initViews, and it treats rows with
 * the same folderPath as the same item and redraws them only when their size changes.
 */
package app.musicfolder

import base.BaseBindingFragment
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.music.MusicPagerViewModel
import com.elrero.videoplayer.R

import recycler.BindingListAdapter
import app.ui.binding.MusicFolderBinding
import app.ui.binding.RowTwoLineWithMenuBinding
import format.ItemCountFormatter
import app.model.FolderModel
import ob.Resource

class MusicFolderFragment : BaseBindingFragment<MusicFolderBinding>(MusicFolderBinding::inflate) {

    private val sharedViewModel: OneUIViewModel by activityViewModels()
    /**
     * Scoping the view model to the parent fragment gives every fragment scoped the same way the
     * same instance; the cast throws if this fragment has no parent fragment.
     */
    private val musicPagerViewModel: MusicPagerViewModel by viewModels(
        ownerProducer = { parentFragment as Fragment }
    )

    private val musicAdapter: BindingListAdapter<FolderModel> by lazy { createMusicAdapter() }

    private fun createMusicAdapter(): BindingListAdapter<FolderModel> {
        return BindingListAdapter(
            listOf(RowTwoLineWithMenuBinding::inflate),
            { oldItem, newItem -> oldItem.folderPath == newItem.folderPath },
            { binding, item, _ ->
                if (binding is RowTwoLineWithMenuBinding) {
                    binding.title.text = item.folderPathDisplay
                    binding.subtitle.text = ItemCountFormatter.format(requireContext(), item.size)
                    binding.root.setOnClickListener {
                        // The bundle passes the folder label, a page tag and the folder path to
                        // the detail destination.
                        val bundle = Bundle()
                        bundle.putString("arg_frag_label", item.folder)
                        bundle.putString("ARG_FRAG_MUSIC_PAGE", "MUSIC_FOLDER")
                        bundle.putString("ARG_FRAG_MUSIC_PAGE_DETAIL", item.folderPath)
                        navigate(R.id.musicListDetailFragment, bundle)
                    }
                }
            },
            { oldItem, newItem -> oldItem.size == newItem.size }
        )
    }

    override fun onViewCreated() {
        // Only Success states are submitted, so the list keeps its last contents while other
        // states arrive.
        musicPagerViewModel.folders.observe(viewLifecycleOwner) { state ->
            if (state is Resource.Success) {
                musicAdapter.submitList(state.data)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // With no item animator, list changes from submitList appear without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = musicAdapter
    }

    companion object {
        fun newInstance() = MusicFolderFragment()
    }
}
