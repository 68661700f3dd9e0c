/*
 * Shows a four-tab video screen (all videos, folders, playlists, history) and asks for storage or
 * media permission before the folder list is loaded. initViews records when the request starts,
 * launches one of three permission launchers based on the Android version, and then connects the
 * ViewPager2, its adapter and the tab titles. Each permission callback either asks the view model
 * to query video folders or reports the denial to the navigator. The selected page is kept in the
 * view model so a recreated view opens on the same tab.
 */
package com.elrero.oneui.presentation.feature.video

import rb.TabPagerAdapter
import android.Manifest.permission
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.VideoPagerBinding
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.video.folder.VideoFolderFragment
import com.elrero.videoplayer.R
import ob.Resource
import ob.isLoading
import dialog.ConfirmDialogFragment
import app.videohistory.VideoHistoryFragment
import navigation.AppNavigator
import ui.playlist2.VideoPlaylistFragment
import app.utils.isAndroidQ
import app.utils.isAndroidT
import app.utils.openAppSettings
import videolist.VideoListFragment

class VideoPagerFragment : HiltVideoPagerFragment<VideoPagerBinding>(VideoPagerBinding::inflate) {

    /**
     * Every permission callback and the tab factory call this, so it must be assigned before
     * initViews runs; otherwise the first access throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AppNavigator

    val videoViewModel: VideoPagerViewModel by viewModels()
    private val sharedViewModel: OneUIViewModel by activityViewModels()

    /**
     * Set in initViews just before a permission launch. The storage callback subtracts it from the
     * current time to measure how fast the answer came back.
     */
    private var mLastRequestPermissionTime = 0L

    /**
     * All three launchers are created as property initializers, so they are registered while the
     * fragment is constructed, which registerForActivityResult requires.
     */
    private val storagePermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> onStoragePermissionsResult(result) }


    private val mediaPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> onMediaPermissionsResult(result) }

    private val permissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result -> onSinglePermissionResult(result) }

    private fun TabLayout.Tab.setTabTitle(position: Int) {
        let {
            // Any position above 2 gets the history title. With four pages, only position 3
            // reaches the else branch.
            text = when (position) {
                0 -> getString(R.string.all_videos)
                1 -> getString(R.string.folders)
                2 -> getString(R.string.playlists)
                else -> getString(R.string.history)
            }
        }
    }

    private fun onSinglePermissionResult(result: Boolean) {
        if (!result) {
            listener.onPermissionDenied()
        } else {
            videoViewModel.queryVideoFolder(requireActivity())
        }
    }

    private fun onMediaPermissionsResult(result: Map<String, Boolean>) {
        // A single false entry counts as denial. For example, if video is granted but audio is
        // denied, the folder query is skipped.
        val denieds = result.filterValues {
            !it
        }
        if (denieds.isNotEmpty()) {
            listener.onPermissionDenied()
        } else {
            videoViewModel.queryVideoFolder(requireActivity())
        }
    }

    private fun onStoragePermissionsResult(result: Map<String, Boolean>) {
        val denieds = result.filterValues {
            !it
        }
        // When all permissions are granted, the folders are queried. Otherwise the elapsed time
        // decides the path: an answer 120 ms after the launch shows the settings dialog, and one
        // after 600 ms reports the denial directly. On the dialog path, this code calls
        // onPermissionDenied only from the OK callback.
        if (denieds.isEmpty()) {
            videoViewModel.queryVideoFolder(requireActivity())
        } else if (System.currentTimeMillis() - mLastRequestPermissionTime < 350) {
            // Denied almost instantly: the system no longer shows the prompt, so guide the user to settings
            ConfirmDialogFragment.newInstance(
                title = getString(R.string.permission),
                content = getString(R.string.guide_to_grant_permission_again),
                okBtnText = getString(R.string.ok),
                cancelBtnText = getString(R.string.cancel),
                onOkCallback = {
                    requireContext().openAppSettings()
                    listener.onPermissionDenied()
                }
            ).show(childFragmentManager, "ConfirmDialog")
        } else {
            listener.onPermissionDenied()
        }
    }

    private fun showContent() {
        binding.loadingView.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun observeLoadingState() {
        // The loading view follows isLoading on every emission, but content is revealed only on
        // Success.
        videoViewModel.folderItems.observe(viewLifecycleOwner) { state ->
            binding.loadingView.visibility = if (state.isLoading()) View.VISIBLE else View.GONE
            if (state is Resource.Success) {
                showContent()
            }
        }
    }

    override fun initViews() {
        setupAppBar(binding.appBarLayout)

        // Stamped right before the launch so that the measured time covers only the system's
        // response.
        mLastRequestPermissionTime = System.currentTimeMillis()

        when {
            // The checks run in order and the first matching helper wins. The Q branch requests
            // only read access, through the single-permission launcher.
            isAndroidT() -> {
                mediaPermissionRequest.launch(
                    arrayOf(
                        permission.READ_MEDIA_VIDEO,
                        permission.READ_MEDIA_AUDIO
                    )
                )
            }

            isAndroidQ() -> {
                permissionRequest.launch(permission.READ_EXTERNAL_STORAGE)
            }

            else -> {
                storagePermissionRequest.launch(
                    arrayOf(
                        permission.READ_EXTERNAL_STORAGE,
                        permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        }

        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        // Each call of this factory logs the event for its index before returning that page's
        // fragment.
        binding.viewPager.adapter = TabPagerAdapter(this, 4) { index ->
            when (index) {
                0 -> {
                    listener.logEvent("all_video", null)
                    VideoListFragment.newInstance()
                }

                1 -> {
                    listener.logEvent("video_folder_tab", null)
                    VideoFolderFragment.newInstance()
                }

                2 -> {
                    listener.logEvent("video_playlist", null)
                    VideoPlaylistFragment.newInstance()
                }

                3 -> {
                    listener.logEvent("video_history", null)
                    VideoHistoryFragment.newInstance()
                }

                else -> VideoListFragment.newInstance()
            }
        }
        // The saved page is restored without animation before the page-change callback is
        // registered.
        binding.viewPager.setCurrentItem(videoViewModel.page, false)

        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.setTabTitle(position)
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every selection is written back, so a recreated view returns to the last tab.
                videoViewModel.page = position
            }
        })
    }

    companion object

}
