/*
 * Hosts the music screen: a five-tab ViewPager2 of song, folder, playlist, album and artist lists,
 * with tab titles kept in step by a TabLayoutMediator. On setup it asks for the media or storage
 * permissions matching the OS level, and only a full grant starts
 * musicViewModel.queryAudioFolder(). The tracks LiveData then drives the loading indicator and
 * reveals the content on success. The selected page index lives in the fragment-scoped view model,
 * so it outlasts view recreation. listener must be assigned before setupViews runs, because the
 * tab factory and every permission callback call it.
 */
package com.elrero.oneui.presentation.feature.music

import app.utils.isAndroidR
import app.utils.isAndroidT
import app.utils.openAppSettings
import ui.playlist.MusicPlaylistFragment
import android.Manifest
import android.app.ActivityManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import music.list.MusicListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.videoplayer.R
import app.ui.binding.MusicPagerBinding
import ob.Resource
import ob.ResourceUtils
import rb.TabPagerAdapter
import dialog.ConfirmDialogFragment
import navigation.AppNavigator
import music.MusicAlbumsFragment
import music2.MusicArtistsFragment
import app.musicfolder.MusicFolderFragment

class MusicPagerFragment : MusicPagerHiltBase<MusicPagerBinding>(MusicPagerBinding::inflate) {

    private val musicViewModel: MusicPagerViewModel by viewModels()
    private val oneUIViewModel: OneUIViewModel by activityViewModels()
    /**
     * Set when the permissions are requested, so the legacy result handler can measure how quickly
     * a denial came back.
     */
    private var launchTimeMillis: Long = 0
    /**
     * Accessing this lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: AppNavigator

    private lateinit var activityManager: ActivityManager

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityManager = requireContext().getSystemService(android.content.Context.ACTIVITY_SERVICE) as ActivityManager
    }

    override fun observeViewModels() {
        musicViewModel.tracks.observe(viewLifecycleOwner) { resource ->
            binding.loadingView.isVisible = ResourceUtils.isLoading(resource)
            if (resource is Resource.Success) {
                showContent()
            }
        }
    }

    override fun setupViews() {
        setupAppBar(binding.appBarLayout)
        launchTimeMillis = System.currentTimeMillis()

        // The first true condition wins, so the T branch is tried before the R branch.
        when {
            isAndroidT() -> {
                mediaPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                )
            }

            isAndroidR() -> storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> {
                legacyStoragePermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        }

        // Keeps one page on each side of the visible one alive.
        binding.viewPager.offscreenPageLimit = 1

        val fragmentAdapter =
            TabPagerAdapter(this, tabCount = 5, createFragment = { position: Int ->
                when (position) {
                    0 -> {
                        listener.logEvent("all_music", null)
                        MusicListFragment.newInstance()
                    }

                    1 -> {
                        listener.logEvent("music_folder", null)
                        MusicFolderFragment.newInstance()
                    }

                    2 -> {
                        listener.logEvent("music_playlist", null)
                        MusicPlaylistFragment.create()
                    }

                    3 -> {
                        listener.logEvent("music_album", null)
                        MusicAlbumsFragment.newInstance()
                    }

                    else -> {
                        listener.logEvent("music_artists", null)
                        MusicArtistsFragment.newInstance()
                    }
                }
            })
        binding.viewPager.adapter = fragmentAdapter
        // Restores the last page without animation; this runs after the adapter is set so the
        // index has pages to land on.
        binding.viewPager.setCurrentItem(musicViewModel.selectedIndex, false)


        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            setTabTitle(tab, position)
        }.attach()

        // Records each selection so the index above can restore it later.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                musicViewModel.selectedIndex = position
            }
        })
    }

    private fun showContent(){
        binding.loadingView.isVisible = false
        binding.content.isVisible = true
    }

    private fun setTabTitle(tab: TabLayout.Tab, selectedTabPosition: Int) {
        // This mapping must stay aligned with the positions in the createFragment factory, or
        // titles will mislabel pages.
        tab.text = when (selectedTabPosition) {
            0 -> getString(R.string.songs)
            1 -> getString(R.string.folders)
            2 -> getString(R.string.playlists)
            3 -> getString(R.string.albums)
            else -> getString(R.string.artists)
        }
    }

    /**
     * All three launchers are property initializers so they are registered before the fragment is
     * created, as the Activity Result API requires.
     */
    private val legacyStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onLegacyStoragePermissionsResult(permissions)
        }

    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onStoragePermissionResult(isGranted)
        }

    private fun onStoragePermissionResult(isGranted: Boolean) {
        // Any denial sends the user to the app settings screen through the navigator.
        if (!isGranted) {
            listener.openAppSettings()
        } else {
            musicViewModel.queryAudioFolder()
        }
    }

    private val mediaPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onMediaPermissionsResult(permissions)
        }

    private fun onMediaPermissionsResult(permissions: Map<String, Boolean>) {
        // Video and audio must both be granted; a single false entry counts as a denial.
        val deniedPermissions = permissions.filterValues { !it }
        if (deniedPermissions.isNotEmpty()) {
            listener.openAppSettings()
        } else {
            musicViewModel.queryAudioFolder()
        }
    }

    private fun onLegacyStoragePermissionsResult(permissions: Map<String, Boolean>) {
        val deniedPermissions = permissions.filterValues { !it }
        // Unlike the other handlers, a denial here never opens settings directly.
        if (deniedPermissions.isEmpty()) {
            musicViewModel.queryAudioFolder()
        } else {
            // Example: a denial arriving 120 ms after launch is under 350, so the guide dialog is
            // shown; one arriving after 2000 ms, when the user actually tapped deny, shows
            // nothing.
            val duration = System.currentTimeMillis() - launchTimeMillis
            val guideShowTime = 350
            // A denial arriving this quickly means the system no longer shows the permission prompt
            if (duration < guideShowTime) {
                val confirmDialog = ConfirmDialogFragment.newInstance(
                    getString(R.string.permission),
                    getString(R.string.guide_to_grant_permission_again),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                ) {
                    // Confirming the dialog opens settings through both the context extension and
                    // the navigator.
                    requireContext().openAppSettings()
                    listener.openAppSettings()
                }
                confirmDialog.show(childFragmentManager, "ConfirmDialog")
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
