/*
 * load() picks a view model query by the page argument, and the view model's _audios list comes
 * back through observeData, where the playing song is marked and the list is submitted to the
 * adapter. Row clicks, long presses and menu items are passed to AppNavigator, and the header row
 * opens sort options or starts shuffle. A change of the playing item moves the highlight in place
 * without reloading, while a change in the device's media calls load() again.
 */
package com.elrero.oneui.presentation.feature.music.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.model.TrackModel
import app.ui.binding.RowAudioBinding
import app.ui.binding.RowHeaderPlayBinding
import app.ui.binding.VideoFolderDetailFragmentBinding
import app.ui.selectmedia.SelectMediaFragment
import app.utils.isValidIndex
import app.utils.loadUriIntoWithPlaceholder
import app.utils.showPopupMenu
import app.utils.showToast
import com.bumptech.glide.RequestManager
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.videoplayer.R
import javax.inject.Inject
import kotlin.random.Random
import media.chooseplaylist.SelectPlaylistDialogFragment
import navigation.AppNavigator
import playlist.PlaylistType
import recycler.BindingListAdapter

/**
 * The songs of one music folder, album, artist or playlist, named by ARG_FRAG_MUSIC_PAGE
 * (MUSIC_FOLDER, MUSIC_ALBUMS, MUSIC_ARTISTS or MUSIC_PLAYLIST) and ARG_FRAG_MUSIC_PAGE_DETAIL (the
 * folder path, or the album, artist or playlist id). The list starts with a sort and shuffle header.
 */
class MusicListDetailFragment :
    MusicListDetailHiltBase<VideoFolderDetailFragmentBinding>(VideoFolderDetailFragmentBinding::inflate) {

    /**
     * Handles playback, opening the player, dialogs and sharing for this screen.
     */
    @Inject
    lateinit var listener: AppNavigator

    /**
     * Read for the current item, so that the playing song can be highlighted.
     */
    @Inject
    lateinit var exoPlayerManager: ExoPlayerManager

    @Inject
    lateinit var glideManager: RequestManager

    /**
     * Scoped to this fragment, while activityViewModel is shared with the activity and gives the
     * shuffle setting and the media-change source.
     */
    private val viewModel by viewModels<MusicListDetailViewModel>()

    private val activityViewModel by activityViewModels<OneUIViewModel>()

    /**
     * Empty when the argument is missing, which matches no page, so load() then queries nothing.
     */
    private val page: String get() = arguments?.getString(ARG_PAGE).orEmpty()

    private val isPlaylist: Boolean get() = page == PAGE_PLAYLIST

    /**
     * viewType 1, the header, is a row with a negative id and no fileId, and it picks the second
     * binding in inflaters; every other row is a song.
     */
    private val adapter: BindingListAdapter<TrackModel> by lazy {
        BindingListAdapter(
            inflaters = listOf(RowAudioBinding::inflate, RowHeaderPlayBinding::inflate),
            areItemsTheSame = { o, n -> o.fileId == n.fileId },
            bind = { binding, item, _ ->
                if (binding is RowAudioBinding) bindTrack(binding, item)
                else if (binding is RowHeaderPlayBinding) bindHeader(binding, item)
            },
            areContentsTheSame = { o, n -> o.fileId == n.fileId && o.size == n.size && o.rating == n.rating && o.selected == n.selected },
            viewType = { if (it.id < 0 && it.fileId.isEmpty()) 1 else 0 },
        )
    }

    /** The rows that are songs, without the header. */
    private fun tracks(): List<TrackModel> = adapter.currentList.filter { it.fileId.isNotEmpty() }

    private fun bindTrack(binding: RowAudioBinding, item: TrackModel) {
        // The placeholder icon shows while the thumbnail loads or when it can't be loaded.
        glideManager.loadUriIntoWithPlaceholder(item.uri, binding.rowThumbnail, R.drawable.ic_music_on_play)
        val selected = item.selected
        binding.rowTitle.setTextColor(ContextCompat.getColor(requireContext(), if (selected) R.color.colorAccent else R.color.text_title_color))
        binding.rowTitle.isSelected = selected
        binding.rowContent.setTextColor(ContextCompat.getColor(requireContext(), if (selected) R.color.colorAccent else R.color.text_sub_title_color))
        binding.rowTitle.text = item.name
        // A song with an empty artist shows the "unknown" text.
        binding.rowContent.text = item.artist.ifEmpty { getString(R.string.unknown) }
        binding.root.setOnClickListener {
            // The queue is every song in this list without the header; the page name in lowercase
            // goes along to the player.
            listener.playTrack(item, tracks())
            listener.openPlayer(item, page.lowercase())
        }
        binding.root.setOnLongClickListener {
            // The position is taken in the header-free list, so it matches the list passed with
            // it; it is -1 if the song is no longer listed.
            val list = tracks()
            SelectMediaFragment(
                list.indexOfFirst { it.fileId == item.fileId },
                list,
                if (isPlaylist) PlaylistType.PLAYLIST else PlaylistType.FOLDER,
            ).show(requireActivity().supportFragmentManager, page)
            true
        }
        binding.actionMenu.visibility = View.VISIBLE
        binding.actionMenu.setOnClickListener { view ->
            val menu = if (isPlaylist) R.menu.media_playlist_menu else R.menu.media_folder_menu
            requireContext().showPopupMenu(view, menu) {
                when (it) {
                    R.id.menuAddPlaylist -> SelectPlaylistDialogFragment(arrayListOf(item)) {
                        requireContext().showToast(R.string.done)
                    }.show(parentFragmentManager, "SelectPlaylistDialogFragment")

                    // A playlist entry is keyed by file id and playlist id together.
                    R.id.menuRemovePlaylist -> viewModel.removeFromPlaylist(item.fileId + detailId())
                    R.id.menuDelete -> listener.confirmDelete(listOf(item), true)
                    R.id.menuProperties -> listener.showProperties(item)
                    R.id.menuShare -> listener.share(item.path)
                    else -> requireContext().showToast(R.string.coming_soon)
                }
            }
        }
    }

    private fun bindHeader(binding: RowHeaderPlayBinding, item: TrackModel) {
        // The header row's rating field carries the sort order: 0 shows the name label, and any
        // other value shows the date label.
        binding.sortAction.text = getString(if (item.rating == 0) R.string.name else R.string.date)
        binding.sortAction.setOnClickListener { listener.showSortOptions() }
        binding.shuffleAction.setOnClickListener {
            // Songs whose extension contains "flv" cannot be picked as the random start, but the
            // queue given below is still the full song list.
            val list = tracks().filter { !it.ext.contains("flv") }
            // With nothing to pick, the tap does nothing and shuffle mode is left as it was.
            if (list.isEmpty()) return@setOnClickListener
            // As in the songs list: shuffle mode on, then a random song with the whole list.
            activityViewModel.runAndPostUi({ activityViewModel.dataStoreManager.shuffleMode.set(1) }) {
                // nextInt's upper bound is exclusive, so the index is always within the list.
                val next = list[Random.nextInt(0, list.size)]
                listener.playTrack(next, tracks())
                listener.openPlayer(next, page.lowercase())
            }
        }
    }

    /** The folder path, or the album, artist or playlist id, as text. */
    private fun detailId(): String {
        // Without arguments the id is empty, so a removal key would then be the file id alone.
        val args = arguments ?: return ""
        // Folders store their path as a String, while the other pages store a Long id, which reads
        // as 0 if it is absent.
        return if (page == PAGE_FOLDER) args.getString(ARG_DETAIL).orEmpty() else args.getLong(ARG_DETAIL).toString()
    }

    private fun load() {
        // Nothing loads without arguments, for a folder page with no path, or for an unknown page.
        val args = arguments ?: return
        when (page) {
            PAGE_FOLDER -> args.getString(ARG_DETAIL)?.let { viewModel.getAudiosInFolder(it) }
            PAGE_ALBUMS -> viewModel.getAudiosByAlbum(args.getLong(ARG_DETAIL))
            PAGE_ARTISTS -> viewModel.getAudiosByArtists(args.getLong(ARG_DETAIL))
            PAGE_PLAYLIST -> viewModel.getAudiosByPlaylist(args.getLong(ARG_DETAIL))
        }
    }

    override fun setupViews() {
        val toolbar = binding.appBarCollapse.toolbar
        setupToolbar(toolbar)
        // The toolbar title is only replaced when a label argument is given.
        arguments?.getString(ARG_LABEL)?.let { toolbar.title = it }
        // With no item animator, notifyItemChanged on highlighted rows redraws them without a
        // change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    override fun setupListeners() {
        // Opens the same sort options as the header row's sort action.
        binding.appBarCollapse.menuSort.setOnClickListener { listener.showSortOptions() }
    }

    override fun observeData() {
        // Each new list is marked against the current item before it is shown; the header is never
        // marked, because its fileId is empty.
        viewModel._audios.observe(viewLifecycleOwner) { list ->
            list.forEachIndexed { index, item ->
                item.selected = item.fileId.isNotEmpty() && item.fileId == exoPlayerManager.currentVideo?.fileId
                // The index counts the header too, so it matches adapter positions.
                if (item.selected) adapter.selectedIndex = index
            }
            // The loading view stays up until the first list arrives.
            binding.loadingView.isVisible = false
            binding.recyclerView.isVisible = true
            adapter.submitList(list)
        }
        // A change to the media on the device loads the list again.
        activityViewModel.trackNamesSource.observe(viewLifecycleOwner) { load() }
        // The selected flag is changed on the listed objects themselves, so each affected row is
        // redrawn with notifyItemChanged instead of submitting a new list.
        exoPlayerManager.currentItemLive.observe(viewLifecycleOwner) { playing ->
            val old = adapter.selectedIndex
            // The old index can be -1 or past the end after a new list has been submitted.
            if (old.isValidIndex(adapter.currentList)) {
                adapter.currentList[old].selected = false
                adapter.notifyItemChanged(old)
            }
            // This gives -1 when nothing is playing or the playing song is not in this list, and
            // then no row is highlighted.
            adapter.selectedIndex = adapter.currentList.indexOfFirst {
                it.fileId.isNotEmpty() && it.fileId == playing?.curModel?.fileId
            }
            if (adapter.selectedIndex.isValidIndex(adapter.currentList)) {
                adapter.currentList[adapter.selectedIndex].selected = true
                adapter.notifyItemChanged(adapter.selectedIndex)
            }
        }
        // The first load happens after the observers above are registered; its result arrives
        // through the _audios observer.
        load()
    }

    /**
     * Argument keys and page names; the page names are compared with the ARG_PAGE value.
     */
    private companion object {
        const val ARG_PAGE = "ARG_FRAG_MUSIC_PAGE"
        const val ARG_DETAIL = "ARG_FRAG_MUSIC_PAGE_DETAIL"
        const val ARG_LABEL = "arg_frag_label"
        const val PAGE_FOLDER = "MUSIC_FOLDER"
        const val PAGE_ALBUMS = "MUSIC_ALBUMS"
        const val PAGE_ARTISTS = "MUSIC_ARTISTS"
        const val PAGE_PLAYLIST = "MUSIC_PLAYLIST"
    }
}
