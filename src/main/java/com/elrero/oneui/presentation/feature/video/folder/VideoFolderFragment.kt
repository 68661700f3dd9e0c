/*
 * Shows video folders as a list of two-line rows and opens the matching screen when a row is
 * tapped. The folder list comes from the pager view model owned by the parent fragment.
 * observeFolders passes that list to the adapter, and each bound row calls openFolder on click.
 */
package com.elrero.oneui.presentation.feature.video.folder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.video.VideoPagerViewModel
import com.elrero.videoplayer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jd.formatCount
import app.ui.binding.RowTwoLineWithMenuBinding
import app.ui.binding.VideoFolderFragmentBinding
import ob.Resource
import app.model.FolderModel
import recycler.BindingListAdapter
import navigation.AppNavigator

@AndroidEntryPoint
class VideoFolderFragment :
    HiltVideoFolderFragmentBase<VideoFolderFragmentBinding>(
        VideoFolderFragmentBinding::inflate,
    ) {
    companion object {
        fun newInstance() = VideoFolderFragment()
    }

    @Inject lateinit var navigator: AppNavigator

    private val oneUIViewModel: OneUIViewModel by activityViewModels()

    // Shared with the parent pager fragment.
    private val videoPagerViewModel: VideoPagerViewModel by viewModels(ownerProducer = { parentFragment as Fragment })
    /**
     * Created on first access. Rows are matched by folderPath, and a matched row is rebound only
     * when its size, display path or folder name changes.
     */
    private val adapter by lazy {
        BindingListAdapter<FolderModel>(
            inflaters = listOf(RowTwoLineWithMenuBinding::inflate),
            areItemsTheSame = { old, new -> old.folderPath == new.folderPath },
            bind = { vb, item, _ ->
                when (vb) {
                    is RowTwoLineWithMenuBinding -> {
                        vb.title.text = item.folderPathDisplay
                        vb.subtitle.text = formatCount(requireContext(), item.size)

                        vb.root.setOnClickListener {
                            openFolder(item, it)
                        }
                    }
                }
            },
            areContentsTheSame = { old, new ->
                old.size == new.size &&
                    old.folderPathDisplay == new.folderPathDisplay &&
                    old.folder == new.folder
            },
        )
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // With no item animator, changes from submitList show up without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    private fun openFolder(
        item: FolderModel,
        view: View,
    ) {
        // A non-secure folder opens the detail screen, with its name as the label and its path as
        // the argument. A secure folder opens the secure folder screen with no arguments.
        if (!item.isSecure) {
            val args =
                Bundle().apply {
                    putString("arg_frag_label", item.folder)
                    putString("ARG_FRAG", item.folderPath)
                }

            navigate(
                R.id.videoFolderDetailFragment,
                data = args,
            )
        } else {
            navigate(
                R.id.secureFolderFragment,
            )
        }
    }

    override fun observeFolders() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed. Only Success
        // results reach the adapter, and any other state leaves the last list on screen.
        videoPagerViewModel.folderItems.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                adapter.submitList(result.data)
            }
        }
    }
}
