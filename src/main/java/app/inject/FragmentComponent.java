/*
 * Fragment-scoped Hilt component that turns a fragment's injection request into a typed inject
 * call. Hilt fragment bases reach it through the injector interfaces it implements. The
 * inject(...) overloads overridden here forward to the abstract injectX methods, and
 * getHiltInternalFactoryFactory supplies the view-model factories. Since the class is abstract, it
 * need not implement every interface method itself: the injectX methods, and any interface method
 * not overridden here, are left for the concrete subclass.
 */
package app.inject;

import com.elrero.oneui.presentation.feature.account.AccountFragment;
import com.elrero.oneui.presentation.feature.account.AccountFragmentInjector;
import com.elrero.oneui.presentation.feature.account.donate.DonateFragment;
import com.elrero.oneui.presentation.feature.account.donate.DonateFragmentInjector;
import com.elrero.oneui.presentation.feature.account.general.GeneralSettingsFragment;
import com.elrero.oneui.presentation.feature.account.general.GeneralSettingsFragmentInjector;
import com.elrero.oneui.presentation.feature.account.music.MusicSettingsFragment;
import com.elrero.oneui.presentation.feature.account.music.MusicSettingsFragmentInjector;
import com.elrero.oneui.presentation.feature.account.video.VideoSettingsFragment;
import com.elrero.oneui.presentation.feature.account.video.VideoSettingsInjector;
import com.elrero.oneui.presentation.feature.media.addplaylist.AddToPlaylistFragment;
import com.elrero.oneui.presentation.feature.media.addplaylist.AddToPlaylistInjector;
import com.elrero.oneui.presentation.feature.media.addsecure.AddSecureFragment;
import com.elrero.oneui.presentation.feature.media.addsecure.AddSecureInjector;
import com.elrero.oneui.presentation.feature.media.search.SearchMediaFragment;
import com.elrero.oneui.presentation.feature.media.search.SearchMediaInjector;
import com.elrero.oneui.presentation.feature.music.MusicPagerFragment;
import com.elrero.oneui.presentation.feature.music.MusicPagerInjector;
import com.elrero.oneui.presentation.feature.music.detail.MusicListDetailFragment;
import com.elrero.oneui.presentation.feature.music.detail.MusicListDetailInjector;
import com.elrero.oneui.presentation.feature.music.queue.QueueListFragment;
import com.elrero.oneui.presentation.feature.music.queue.QueueListInjector;
import com.elrero.oneui.presentation.feature.player.FlvPlayerFragment;
import com.elrero.oneui.presentation.feature.player.FlvPlayerInjector;
import com.elrero.oneui.presentation.feature.video.VideoPagerFragment;
import com.elrero.oneui.presentation.feature.video.VideoPagerInjector;
import com.elrero.oneui.presentation.feature.video.folder.FolderFragmentInjector;
import com.elrero.oneui.presentation.feature.video.folder.VideoFolderDetailFragment;
import com.elrero.oneui.presentation.feature.video.folder.VideoFolderDetailInjector;
import com.elrero.oneui.presentation.feature.video.folder.VideoFolderFragment;
import com.elrero.oneui.presentation.feature.video.folder.secure.SecureFolderFragment;
import com.elrero.oneui.presentation.feature.video.folder.secure.SecureFolderInjector;
import com.elrero.oneui.presentation.feature.video.playlist.detail.VideoPlayListDetailFragment;
import com.elrero.oneui.presentation.feature.video.playlist.detail.VideoPlayListDetailFragmentInjector;
import com.elrero.oneui.presentation.feature.welcome.WelcomeFragment;
import com.elrero.oneui.presentation.feature.welcome.WelcomeFragmentInjector;

import app.musicfolder.MusicFolderFragment;
import app.subtitle.SubtitleDialogFragment;
import app.ui.selectmedia.SelectMediaFragment;
import app.videohistory.VideoHistoryFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import media.chooseplaylist.SelectPlaylistDialogFragment;
import music.MusicAlbumsFragment;
import music.list.MusicListFragment;
import music2.MusicArtistsFragment;
import subtitle.search.SearchSubtitleDialog;
import ui.playlist.MusicPlaylistFragment;
import ui.playlist2.VideoPlaylistFragment;
import video.menu.PlayerSettingFragment;
import videolist.VideoListFragment;

/**
 * Fragment scope. The Hilt fragment bases cast their component to their own injector interface;
 * each of those calls lands on the matching inject method that AppComponent implements.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        AccountFragmentInjector, DonateFragmentInjector, GeneralSettingsFragmentInjector,
        MusicSettingsFragmentInjector, VideoSettingsInjector, AddToPlaylistInjector, AddSecureInjector,
        SearchMediaInjector, MusicPagerInjector, MusicListDetailInjector, QueueListInjector,
        FlvPlayerInjector, VideoPagerInjector, FolderFragmentInjector, VideoFolderDetailInjector,
        SecureFolderInjector, VideoPlayListDetailFragmentInjector, WelcomeFragmentInjector {

    /**
     * The view-model factories for fragments in this scope; getHiltInternalFactoryFactory returns
     * them to Hilt.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories();

    /**
     * Each injectX takes one fragment type and sets that fragment's injected members; the
     * parameter type, not the name, decides which method a call can reach.
     */
    public abstract void injectMusicPager(MusicPagerFragment musicPagerFragment);

    /**
     * The glideManager field of MusicAlbumsFragment, a Glide RequestManager, has its setter in
     * MusicAlbumsFragment_MembersInjector.injectImageLoader.
     */
    public abstract void injectMusicAlbums(MusicAlbumsFragment musicAlbumsFragment);

    public abstract void injectMusicListDetail(MusicListDetailFragment musicListDetailFragment);

    /**
     * Reached by name, and also from the inject(SecureFolderFragment) overload below.
     */
    public abstract void injectSecureFolder(SecureFolderFragment secureFolderFragment);

    /**
     * Reached by name, and also from the inject(VideoFolderFragment) overload below.
     */
    public abstract void injectVideoFolder(VideoFolderFragment videoFolderFragment);

    /**
     * This class gives no inject(...) overload to the SelectPlaylistDialog, MusicList,
     * SearchSubtitle, SelectMedia, MusicPlaylist, SubtitleDialog, VideoList, MusicArtists,
     * MusicFolder, PlayerSetting, VideoPlaylist, VideoHistory or MusicAlbums fragments, so within
     * it they are reached by their injectX name.
     */
    public abstract void injectSelectPlaylistDialog(SelectPlaylistDialogFragment selectPlaylistDialogFragment);

    public abstract void injectMusicList(MusicListFragment musicListFragment);

    public abstract void injectMusicSettings(MusicSettingsFragment musicSettingsFragment);

    public abstract void injectSearchSubtitle(SearchSubtitleDialog searchSubtitleDialog);

    public abstract void injectFlvPlayer(FlvPlayerFragment flvPlayerFragment);

    /**
     * Reached from the inject(VideoSettingsFragment) overload below as well as by name.
     */
    public abstract void injectVideoSettings(VideoSettingsFragment videoSettingsFragment);

    public abstract void injectSelectMedia(SelectMediaFragment selectMediaFragment);

    /**
     * Reached from the inject(VideoFolderDetailFragment) overload below as well as by name.
     */
    public abstract void injectVideoFolderDetail(VideoFolderDetailFragment videoFolderDetailFragment);

    /**
     * Reached from the inject(AddToPlaylistFragment) overload below as well as by name.
     */
    public abstract void injectAddToPlaylist(AddToPlaylistFragment addToPlaylistFragment);

    public abstract void injectVideoPager(VideoPagerFragment videoPagerFragment);

    /**
     * Reached from the inject(WelcomeFragment) overload below as well as by name.
     */
    public abstract void injectWelcome(WelcomeFragment welcomeFragment);

    public abstract void injectMusicPlaylist(MusicPlaylistFragment musicPlaylistFragment);

    public abstract void injectAccount(AccountFragment accountFragment);

    public abstract void injectSubtitleDialog(SubtitleDialogFragment subtitleDialogFragment);

    public abstract void injectVideoList(VideoListFragment videoListFragment);

    public abstract void injectMusicArtists(MusicArtistsFragment musicArtistsFragment);

    public abstract void injectDonate(DonateFragment donateFragment);

    public abstract void injectSearchMedia(SearchMediaFragment searchMediaFragment);

    public abstract void injectMusicFolder(MusicFolderFragment musicFolderFragment);

    public abstract void injectPlayerSetting(PlayerSettingFragment playerSettingFragment);

    public abstract void injectVideoPlaylist(VideoPlaylistFragment videoPlaylistFragment);

    public abstract void injectVideoHistory(VideoHistoryFragment videoHistoryFragment);

    public abstract void injectQueueList(QueueListFragment queueListFragment);

    public abstract void injectGeneralSettings(GeneralSettingsFragment generalSettingsFragment);

    public abstract void injectVideoPlayListDetail(VideoPlayListDetailFragment videoPlayListDetailFragment);

    /**
     * Reached from the inject(AddSecureFragment) overload below as well as by name.
     */
    public abstract void injectAddSecure(AddSecureFragment addSecureFragment);

    /**
     * DefaultViewModelFactories.FragmentEntryPoint asks here and gets what getViewModelFactories
     * returns, so any change to that method changes what Hilt receives.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getViewModelFactories();
    }

    /**
     * The inject(...) methods are overloads, one per fragment type taken from the injector
     * interfaces. Java picks one by the static type of the argument, and each forwards to the
     * injectX of the same type, which the compiler checks.
     */
    @Override
    public void inject(VideoSettingsFragment fragment) {
        injectVideoSettings(fragment);
    }

    /**
     * Adds nothing beyond the forward: injectAddToPlaylist sets every member of the fragment.
     */
    @Override
    public void inject(AddToPlaylistFragment fragment) {
        injectAddToPlaylist(fragment);
    }

    @Override
    public void inject(AddSecureFragment fragment) {
        injectAddSecure(fragment);
    }

    @Override
    public void inject(SearchMediaFragment fragment) {
        injectSearchMedia(fragment);
    }

    /**
     * Forwards a VideoPagerFragment unchanged; its members are set once injectVideoPager returns.
     */
    @Override
    public void inject(VideoPagerFragment fragment) {
        injectVideoPager(fragment);
    }

    /**
     * Forwards to injectVideoFolder; a subclass of VideoFolderFragment passed here also takes this
     * path.
     */
    @Override
    public void inject(VideoFolderFragment fragment) {
        injectVideoFolder(fragment);
    }

    @Override
    public void inject(VideoFolderDetailFragment fragment) {
        injectVideoFolderDetail(fragment);
    }

    /**
     * Forwards to injectSecureFolder, which sets the secure folder fragment's members.
     */
    @Override
    public void inject(SecureFolderFragment fragment) {
        injectSecureFolder(fragment);
    }

    /**
     * Forwards to injectVideoPlayListDetail; the fragment is passed as it came.
     */
    @Override
    public void inject(VideoPlayListDetailFragment fragment) {
        injectVideoPlayListDetail(fragment);
    }

    /**
     * The last overload; each one follows the same single-call forwarding, so a new fragment needs
     * both an injectX method and a matching overload.
     */
    @Override
    public void inject(WelcomeFragment fragment) {
        injectWelcome(fragment);
    }
}
