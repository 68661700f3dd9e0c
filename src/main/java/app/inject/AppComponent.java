/*
 * Assembles the application's object graph for Hilt. A root component is made through builder()
 * from an ApplicationContextModule, and it lazily creates and caches fifteen app-wide objects such
 * as the database, repositories, player manager and image loader. Nested components keep
 * references back to that root: a retained component, an activity component that owns one
 * navigator, fragment and service components that set fields on their targets, and a view-model
 * component that builds view models by class name. Every binding comes from a SwitchingProvider
 * whose integer id selects a case in a switch, so each id given in an initialize method must match
 * the case that returns that field's type. Each builder must receive its Android object or module
 * before build(), and the 21 view-model class names must appear both in the activity's key set and
 * in the view-model map.
 */
package app.inject;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrero.oneui.OneApp;
import com.elrero.oneui.data.local.AppDatabase;
import com.elrero.oneui.presentation.base.OneUIActivity;
import com.elrero.oneui.presentation.base.OneUIViewModel;
import com.elrero.oneui.presentation.feature.account.AccountFragment;
import com.elrero.oneui.presentation.feature.account.AccountFragmentMembersInjector;
import com.elrero.oneui.presentation.feature.account.donate.DonateFragment;
import com.elrero.oneui.presentation.feature.account.donate.DonateFragmentMembersInjector;
import com.elrero.oneui.presentation.feature.account.donate.DonateViewModel;
import com.elrero.oneui.presentation.feature.account.donate.DonateViewModelKey;
import com.elrero.oneui.presentation.feature.account.general.GeneralSettingsFragment;
import com.elrero.oneui.presentation.feature.account.general.GeneralSettingsFragmentMembersInjector;
import com.elrero.oneui.presentation.feature.account.general.GeneralSettingsViewModel;
import com.elrero.oneui.presentation.feature.account.general.GeneralSettingsViewModelKey;
import com.elrero.oneui.presentation.feature.account.music.MusicSettingsFragment;
import com.elrero.oneui.presentation.feature.account.music.MusicSettingsFragmentMembersInjector;
import com.elrero.oneui.presentation.feature.account.music.MusicSettingsViewModel;
import com.elrero.oneui.presentation.feature.account.music.MusicSettingsViewModelKey;
import com.elrero.oneui.presentation.feature.account.video.VideoSettingsFragment;
import com.elrero.oneui.presentation.feature.account.video.VideoSettingsFieldInjector;
import com.elrero.oneui.presentation.feature.account.video.VideoSettingsViewModel;
import com.elrero.oneui.presentation.feature.account.video.VideoSettingsViewModelKeyProvider;
import com.elrero.oneui.presentation.feature.media.addplaylist.AddToPlaylistFragment;
import com.elrero.oneui.presentation.feature.media.addplaylist.AddToPlaylistFieldInjector;
import com.elrero.oneui.presentation.feature.media.addplaylist.AddToPlaylistViewModel;
import com.elrero.oneui.presentation.feature.media.addplaylist.AddToPlaylistViewModelKeyProvider;
import com.elrero.oneui.presentation.feature.media.addsecure.AddSecureFragment;
import com.elrero.oneui.presentation.feature.media.addsecure.AddSecureFieldInjector;
import com.elrero.oneui.presentation.feature.media.addsecure.AddSecureViewModel;
import com.elrero.oneui.presentation.feature.media.addsecure.AddSecureViewModelKeyProvider;
import com.elrero.oneui.presentation.feature.media.chooseplaylist.SelectPlayListViewModel;
import com.elrero.oneui.presentation.feature.media.longselect.SelectMediaViewModel;
import com.elrero.oneui.presentation.feature.media.search.SearchMediaFragment;
import com.elrero.oneui.presentation.feature.media.search.SearchMediaFieldInjector;
import com.elrero.oneui.presentation.feature.media.search.SearchMediaViewModel;
import com.elrero.oneui.presentation.feature.media.search.SearchMediaViewModelKeyProvider;
import com.elrero.oneui.presentation.feature.music.MusicPagerFragment;
import com.elrero.oneui.presentation.feature.music.MusicPagerFieldInjector;
import com.elrero.oneui.presentation.feature.music.MusicPagerViewModel;
import com.elrero.oneui.presentation.feature.music.MusicPagerViewModelKeyProvider;
import com.elrero.oneui.presentation.feature.music.detail.MusicListDetailFragment;
import com.elrero.oneui.presentation.feature.music.detail.MusicListDetailFieldInjector;
import com.elrero.oneui.presentation.feature.music.detail.MusicListDetailViewModel;
import com.elrero.oneui.presentation.feature.music.detail.MusicListDetailViewModelKeyProvider;
import com.elrero.oneui.presentation.feature.music.playlist.MusicPlaylistViewModel;
import com.elrero.oneui.presentation.feature.music.queue.QueueListFragment;
import com.elrero.oneui.presentation.feature.music.queue.QueueListFieldInjector;
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;
import com.elrero.oneui.presentation.feature.player.FlvPlayerFragment;
import com.elrero.oneui.presentation.feature.player.FlvPlayerFieldInjector;
import com.elrero.oneui.presentation.feature.player.MediaNotificationManager;
import com.elrero.oneui.presentation.feature.subtitle.SubtitleViewModel;
import com.elrero.oneui.presentation.feature.video.VideoPagerFragment;
import com.elrero.oneui.presentation.feature.video.VideoPagerMembersInjector;
import com.elrero.oneui.presentation.feature.video.VideoPagerViewModel;
import com.elrero.oneui.presentation.feature.video.VideoPagerViewModelKeyProvider;
import com.elrero.oneui.presentation.feature.video.folder.FolderFragmentMembersInjector;
import com.elrero.oneui.presentation.feature.video.folder.VideoFolderDetailFragment;
import com.elrero.oneui.presentation.feature.video.folder.VideoFolderDetailMembersInjector;
import com.elrero.oneui.presentation.feature.video.folder.VideoFolderDetailViewModel;
import com.elrero.oneui.presentation.feature.video.folder.VideoFolderDetailViewModelKeyProvider;
import com.elrero.oneui.presentation.feature.video.folder.VideoFolderFragment;
import com.elrero.oneui.presentation.feature.video.folder.secure.SecureFolderFragment;
import com.elrero.oneui.presentation.feature.video.folder.secure.SecureFolderMembersInjector;
import com.elrero.oneui.presentation.feature.video.folder.secure.SecureFolderViewModel;
import com.elrero.oneui.presentation.feature.video.folder.secure.SecureFolderViewModelKeyProvider;
import com.elrero.oneui.presentation.feature.video.history.VideoHistoryViewModel;
import com.elrero.oneui.presentation.feature.video.playlist.VideoPlaylistViewModel;
import com.elrero.oneui.presentation.feature.video.playlist.detail.VideoPlayListDetailFragment;
import com.elrero.oneui.presentation.feature.video.playlist.detail.VideoPlayListDetailFragmentSetters;
import com.elrero.oneui.presentation.feature.video.playlist.detail.VideoPlayListDetailViewModel;
import com.elrero.oneui.presentation.feature.video.playlist.detail.VideoPlayListDetailViewModelProvider;
import com.elrero.oneui.presentation.feature.welcome.WelcomeFragment;
import com.elrero.oneui.presentation.feature.welcome.WelcomeFragmentSetters;
import com.elrero.oneui.presentation.feature.welcome.WelcomeViewModel;
import com.elrero.oneui.presentation.feature.welcome.WelcomeViewModelProvider;
import com.elrero.oneui.presentation.worker.service.VideoPlayerService;
import com.elrero.oneui.presentation.worker.service.VideoPlayerServiceSetters;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import java.util.Map;
import java.util.Set;

import music.MusicAlbumsFragment;
import albums.MusicAlbumsFragment_MembersInjector;

import api.ApiService;

import appmodule.AnalyticsModule;
import appmodule.ConfigModule;
import appmodule.DaoModule;
import appmodule.DataStoreModule;
import appmodule.DatabaseModule;
import appmodule.MediaRepositoryModule;
import appmodule.NetworkModule;
import appmodule.NotificationModule;
import appmodule.PlayerModule;
import appmodule.PlaylistModule;
import appmodule.PreferencesModule;
import appmodule.QueueModule;
import appmodule.SubtitleModule;
import appmodule.SubtitleRemoteModule;
import appmodule.TrackModule;

import music2.MusicArtistsFragment;
import artists.MusicArtistsFragment_MembersInjector;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import kotlinx.coroutines.CoroutineScope;

import app.dao.SubtitleDao;

import androidx.datastore.core.DataStore;

import dispatchers.CoroutineScopeModule;
import dispatchers.DispatchersModule;

import worker.AppWorkerFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import imageloader.ImageLoaderModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import main.OneUIActivity_MembersInjector;
import main.OneUIViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.musicfolder.MusicFolderFragment;

import music.list.MusicListFragment;
import musiclist.MusicListFragment_MembersInjector;

import ui.playlist.MusicPlaylistFragment;
import musicplaylist.MusicPlaylistFragment_MembersInjector;
import musicplaylist.MusicPlaylistViewModel_HiltModules_KeyModule_ProvideFactory;

import navigation.AppNavigator;
import navigation.BaseNavigator;
import navigation.BaseNavigator_MembersInjector;
import navigation.NavigatorProvider;

import video.menu.PlayerSettingFragment;
import playersetting.PlayerSettingFragment_MembersInjector;

import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;

import repository.SubtitleRemoteRepository;

import repository.MediaRepository;
import repository.PlaylistRepository;
import repository.QueueRepository;
import repository.SubtitleRepository;
import repository.TrackRepository;

import subtitle.search.SearchSubtitleDialog;
import searchsubtitle.SearchSubtitleDialog_MembersInjector;

import app.ui.selectmedia.SelectMediaFragment;
import selectmedia.SelectMediaFragment_MembersInjector;
import selectmedia.SelectMediaViewModel_HiltModules_KeyModule_ProvideFactory;

import selectplaylist.SelectPlayListViewModel_HiltModules_KeyModule_ProvideFactory;
import media.chooseplaylist.SelectPlaylistDialogFragment;

import app.prefs.PlayerPreferences;

import app.subtitle.SubtitleDialogFragment;
import subtitle.SubtitleDialogFragment_MembersInjector;
import subtitle.SubtitleViewModel_HiltModules_KeyModule_ProvideFactory;

import app.videohistory.VideoHistoryFragment;
import videohistory.VideoHistoryFragment_MembersInjector;
import videohistory.VideoHistoryViewModel_HiltModules_KeyModule_ProvideFactory;

import videolist.VideoListFragment;
import videolist.VideoListFragment_MembersInjector;

import ui.playlist2.VideoPlaylistFragment;
import videoplaylist.VideoPlaylistFragment_MembersInjector;
import videoplaylist.VideoPlaylistViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds only the static builder() and the private component classes. Every nested class is
 * private, so code outside sees them only through the base types they extend, such as
 * AppComponentBase, ServiceComponent and FragmentComponent.
 */
public final class AppComponent {
    /**
     * Entry point. Callers must supply an ApplicationContextModule before build().
     */
    public static Builder builder() {
        // Every call gives a fresh Builder with no module set. Two separate builds therefore
        // produce two independent roots, each with its own cached database, player manager, image
        // loader and repositories; nothing in this class keeps a root across calls.
        return new Builder();
    }

    /**
     * Collects the single module the root needs. Calling applicationContextModule() more than once
     * keeps only the last module passed, and build() may be called more than once, each time
     * creating a new root over the same module.
     */
    public static final class Builder {
        /**
         * Null until applicationContextModule() is called. The setter already refuses null through
         * checkNotNull, so build() finds it null only when the setter was never called, and then
         * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule.
         */
        private ApplicationContextModule applicationContextModule;

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null module is rejected here, at the call, rather than surfacing later in build.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            // Returning the same builder lets a caller chain
            // builder().applicationContextModule(m).build() in one expression.
            return this;
        }

        /**
         * Build fails unless applicationContextModule() was called first. That module is the only
         * source of the Context used by the database, data store, image loader, media repository,
         * playlist repository, player manager and notification manager bindings.
         */
        public AppComponentBase build() {
            // The check runs before the constructor, so a missing module fails here with a message
            // naming the module. Without it, the failure would come later, on the first get() of
            // any Context-based binding, far from this call.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // The root is returned as AppComponentBase, so callers reach only the methods that
            // type declares, such as injectOneApp and the service and retained builders;
            // AppComponentImpl itself stays private.
            return new AppComponentImpl(applicationContextModule);
        }

        /**
         * Private so that builder() is the only way to get a Builder.
         */
        private Builder() {
        }
    }

    /**
     * Root scope holding the application-wide bindings, built once from the
     * ApplicationContextModule. The service, retained, activity, fragment and view-model
     * components below all keep a reference to it and read its cached providers.
     */
    private static final class AppComponentImpl extends AppComponentBase {
        /**
         * Holds the AppDatabase binding (id 1). It is not created when the root is built. The
         * first get() on this field, or on any track, queue, playlist or subtitle DAO provider
         * that reads it, creates it.
         */
        private Provider<AppDatabase> appDatabaseProvider;

        /**
         * Holds the TrackRepository binding (id 0). Besides appWorkerFactory, only view-model
         * cases 11 and 15 read it, and its first get() also forces the database to be created.
         */
        private Provider<TrackRepository> trackRepositoryProvider;

        /**
         * Holds the CoroutineScope binding (id 3). Only case 2 reads it, when the player manager
         * is first built, and the DoubleCheck wrapper keeps that one scope for the life of the
         * root.
         */
        private Provider<CoroutineScope> coroutineScopeProvider;

        /**
         * Holds the DataStore<Preferences> binding (id 5). Only the PlayerPreferences case (id 4)
         * reads it, so it is first created when anything asks for player preferences.
         */
        private Provider<DataStore<Preferences>> dataStoreProvider;

        /**
         * Holds the PlayerPreferences binding (id 4), the most widely shared app-scoped object.
         * The player manager, VideoPlayerService and 13 of the 21 view-model cases read it, so all
         * of them work with one preferences instance.
         */
        private Provider<PlayerPreferences> settingsRepositoryProvider;

        /**
         * One ExoPlayerManager is shared by OneUIActivity, VideoPlayerService and every fragment
         * that takes a player, so they all drive the same player. Building it pulls the coroutine
         * scope (id 3) and player preferences (id 4).
         */
        private Provider<ExoPlayerManager> playerControllerProvider;

        /**
         * Holds the RequestManager binding (id 6), created from the module's Context. Because it
         * is cached at the root, the same RequestManager goes to OneUIActivity, VideoPlayerService
         * and each fragment that takes an image loader, rather than one per screen.
         */
        private Provider<RequestManager> glideRequestsProvider;

        /**
         * Holds the MediaRepository binding (id 7). It is built from the Context alone, with no
         * database, and is read by view-model cases 0, 1, 4, 5, 9, 10, 14 and 16.
         */
        private Provider<MediaRepository> mediaRepositoryProvider;

        /**
         * Holds the QueueRepository binding (id 8), built over the shared database. The field is
         * typed Provider<QueueRepository> to match what case 8 returns, and the unchecked cast in
         * get() relies on that type match, not on the field name.
         */
        private Provider<QueueRepository> playlistQueryProvider;

        /**
         * Holds the PlaylistRepository binding (id 9). Its case takes both the Context and the
         * database, so its first get() also creates the database if nothing has done so yet.
         */
        private Provider<PlaylistRepository> playlistMediaQueryProvider;

        /**
         * The API service (id 11) needs no Context, and only the remote subtitle repository (id
         * 10) reads it.
         */
        private Provider<ApiService> apiServiceProvider;

        /**
         * Holds the SubtitleRemoteRepository binding (id 10). Only SubtitleViewModel (view-model
         * case 13) reads it, and its first get() also creates the API service.
         */
        private Provider<SubtitleRemoteRepository> subtitleRemoteRepositoryProvider;

        /**
         * The DAO is derived from the shared database (id 1), and the subtitle repository (id 12)
         * wraps it.
         */
        private Provider<SubtitleDao> subtitleDaoProvider;

        /**
         * Holds the SubtitleRepository binding (id 12). VideoPlayerService and SubtitleViewModel
         * both read it, so both work with one repository instance.
         */
        private Provider<SubtitleRepository> subtitleRepositoryProvider;

        /**
         * The notification manager is requested only by VideoPlayerService.
         */
        private Provider<MediaNotificationManager> notificationManagerProvider;

        /**
         * This self-reference is handed to every SwitchingProvider. Java runs instance field
         * initializers before the constructor body, so the field is already non-null when the
         * constructor calls initialize.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Kept so Context-based bindings can ask ApplicationContextModule_ProvideContextFactory
         * for the Context at get() time. Root cases 1, 2, 5, 6, 7, 9 and 14, view-model cases 8
         * and 15, and getFirebaseAnalytics all read it.
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * Not cached. Each call builds a new AppWorkerFactory, but the TrackRepository it wraps is the
         * single app-scoped instance from id 0.
         */
        private AppWorkerFactory appWorkerFactory() {
            return new AppWorkerFactory(trackRepositoryProvider.get());
        }

        /**
         * Not cached in this component. Every caller triggers a new
         * AnalyticsModule.provideAnalytics call with the application Context. It is used by
         * OneUIViewModel, BaseNavigator and OneUIActivity.
         */
        private FirebaseAnalytics getFirebaseAnalytics() {
            return AnalyticsModule.provideAnalytics(
                    ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * Called only from the constructor. A second call would replace every field with a new,
         * empty DoubleCheck, so objects already handed out would no longer match what later get()
         * calls return.
         */
        private void initialize(ApplicationContextModule applicationContextModuleParam) {
            // The order of these assignments carries no dependency: every SwitchingProvider reads
            // its sibling provider fields only inside get(), and nothing can call get() before the
            // constructor returns. Each one is wrapped in DoubleCheck, so a binding is built at
            // most once per AppComponentImpl and every later get() returns that same object. For
            // example, the database behind id 1 is built once and shared by ids 0, 8, 9 and 13.
            this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
            this.trackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
            this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
            this.dataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
            this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
            this.playerControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
            this.glideRequestsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
            this.mediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
            this.playlistQueryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
            this.playlistMediaQueryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
            this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
            this.subtitleRemoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
            this.subtitleDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
            this.subtitleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
            this.notificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
        }

        /**
         * OneApp receives only its worker factory.
         */
        private OneApp injectOneAppMembers(OneApp instance) {
            // Setter injection runs after OneApp exists, so the worker factory is not yet set
            // during OneApp's own constructor; it is set only when injectOneApp runs.
            OneApp_MembersInjector.injectAppWorkerFactory(instance, appWorkerFactory());
            return instance;
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each call returns a new builder that holds only the root, so one service's pending
            // Service reference cannot carry over into another service's build.
            return new ServiceComponentBuilderImpl(appComponentImpl);
        }

        /**
         * No flags are registered, so the returned set is always empty.
         */
        @Override
        public Set<Boolean> getFlags() {
            return ImmutableSet.of();
        }

        @Override
        public void injectOneApp(OneApp oneApp) {
            // The helper returns the instance for chaining, but this interface method is void, so
            // the value is dropped.
            injectOneAppMembers(oneApp);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Every retained component built from this builder points at this same root.
            // App-scoped objects therefore stay shared across activities, even though each
            // retained component has its own lifecycle.
            return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
        }

        /**
         * The module is stored before initialize. The providers read applicationContextModule only
         * at get() time, so it just has to be set before any binding is requested, which this
         * order ensures.
         */
        private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);
        }

        // Creates the application-wide binding selected by id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Set only in initialize, always to the root that owns the field being filled, so
             * get() reads the sibling providers of that one root.
             */
            private final AppComponentImpl appComponentImpl;

            /**
             * Fixed at construction, so a given SwitchingProvider always builds the same binding,
             * and the DoubleCheck around it caches that result.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            /**
             * The cast to T is unchecked because one class builds values of many types, and it is
             * right only when a field's type matches the case its id selects. For example, the
             * Provider<AppDatabase> field must get id 1. A wrong id is not caught here; it shows
             * up later as a ClassCastException where the value is used.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The id picks the binding and must match the number given to the field in
                // initialize. Dependencies are fetched through the sibling's cached provider
                // rather than built inline. So id 2 pulls ids 3 and 4, id 4 pulls id 5, id 12
                // pulls id 13, which pulls id 1, and id 10 pulls id 11. A new binding needs both a
                // new case here and a new id in initialize; an id with no case ends in the
                // AssertionError below.
                switch (id) {
                    case 0:
                        // Requesting the track repository first is enough to create the database
                        // as a side effect, because this case reads it through the database field.
                        return (T) TrackModule.provideTrackRepository(appComponentImpl.appDatabaseProvider.get());
                    case 1:
                        // The only case that creates an AppDatabase. Each run of it would build a
                        // new database object, so it must stay behind the DoubleCheck wrapper that
                        // initialize puts around id 1.
                        return (T) DatabaseModule.provideAppDatabase(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 2:
                        // The Context is read from the module on each run, while the scope and
                        // preferences come through their cached providers. If they were built
                        // inline here, the player manager would hold preferences different from
                        // the ones VideoPlayerService and the view models receive from id 4.
                        return (T) PlayerModule.providePlayerManager(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                appComponentImpl.coroutineScopeProvider.get(),
                                appComponentImpl.settingsRepositoryProvider.get());
                    case 3:
                        // The dispatcher from this provideDispatcher call goes only into the
                        // scope. View models make their own provideDispatcher calls and do not
                        // share this scope.
                        return (T) CoroutineScopeModule.provideCoroutineScope(DispatchersModule.provideDispatcher());
                    case 4:
                        // The DataStore comes through its provider, so these preferences and any
                        // other reader of id 5 work with one DataStore object.
                        return (T) PreferencesModule.providePlayerPreferences(appComponentImpl.dataStoreProvider.get());
                    case 5:
                        // Built from the module's Context rather than from an activity, so, like
                        // every root binding, it lives as long as this root and not as long as any
                        // one screen.
                        return (T) DataStoreModule.provideDataStore(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 6:
                        // Once cached, this RequestManager is the single image loader handed to
                        // the activity, the service and every fragment that takes one.
                        return (T) ImageLoaderModule.provideRequestManager(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 7:
                        return (T) MediaRepositoryModule.provideMediaRepository(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 8:
                        // Case 8 returns a QueueRepository, and the field that initialize gives id
                        // 8 is typed Provider<QueueRepository> to match.
                        return (T) QueueModule.provideQueueRepository(appComponentImpl.appDatabaseProvider.get());
                    case 9:
                        return (T) PlaylistModule.providePlaylistRepository(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                appComponentImpl.appDatabaseProvider.get());
                    case 10:
                        // Asking for id 10 first also builds id 11 through its provider, so
                        // creation order follows demand rather than the order of the assignments
                        // in initialize.
                        return (T) SubtitleRemoteModule.provideSubtitleRemoteRepository(appComponentImpl.apiServiceProvider.get());
                    case 11:
                        // The only case with no arguments: the API service reads nothing from this
                        // root, not even the Context.
                        return (T) NetworkModule.provideApiService();
                    case 12:
                        return (T) SubtitleModule.provideSubtitleRepository(appComponentImpl.subtitleDaoProvider.get());
                    case 13:
                        return (T) DaoModule.provideSubtitleDao(appComponentImpl.appDatabaseProvider.get());
                    case 14:
                        // Cached like the other root bindings, so a service injected twice
                        // receives the same notification manager both times.
                        return (T) NotificationModule.provideNotificationManager(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    default:
                        // Reached only when a SwitchingProvider is created with an id that has no
                        // case above.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Scope for services. Every value it injects is read from the app scope, so nothing here
     * outlives or differs from the application-wide instances.
     */
    private static final class ServiceComponentImpl extends ServiceComponent {
        private final ServiceComponentImpl serviceComponentImpl = this;

        /**
         * Every value this component injects is read through this root reference.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * All five values come from the app scope, so the service shares these instances with
         * activities and fragments.
         */
        private VideoPlayerService injectVideoPlayerServiceMembers(VideoPlayerService instance) {
            VideoPlayerServiceSetters.injectImageLoader(instance, appComponentImpl.glideRequestsProvider.get());
            // No other binding reads id 14, so this line is what first creates the notification
            // manager.
            VideoPlayerServiceSetters.injectAppNotificationManager(instance, appComponentImpl.notificationManagerProvider.get());
            // The setter is named for a data store manager, but it receives the PlayerPreferences
            // binding (id 4), the same one the player manager was built with.
            VideoPlayerServiceSetters.injectDataStoreManager(instance, appComponentImpl.settingsRepositoryProvider.get());
            VideoPlayerServiceSetters.injectSubtitleRepo(instance, appComponentImpl.subtitleRepositoryProvider.get());
            VideoPlayerServiceSetters.injectPlayerController(instance, appComponentImpl.playerControllerProvider.get());
            return instance;
        }

        @Override
        public void injectVideoPlayerService(VideoPlayerService videoPlayerService) {
            // Runs after the service object exists, so its fields are set only once this call
            // returns; code in the service's constructor cannot see them.
            injectVideoPlayerServiceMembers(videoPlayerService);
        }

        private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Scope between the app and each activity. Activity and view-model components built from it
     * share its ActivityRetainedLifecycle, and in Hilt this scope survives the activity's
     * configuration changes.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        /**
         * Only getActivityRetainedLifecycle reads this field. Activity and view-model components
         * built here keep a reference to this component rather than to the lifecycle itself.
         */
        private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        /**
         * Passed to activity builders and to this scope's SwitchingProvider so that children can
         * point back to this retained component.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private void initialize() {
            // DoubleCheck-wrapped, so getActivityRetainedLifecycle returns the same object for the
            // whole life of this retained component.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity builder receives this retained component, and the activity's
            // view-model builders later receive it too. An activity and its view models therefore
            // share one retained scope.
            return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
        }

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            // Must run after appComponentImpl is set. initialize passes that field to the
            // SwitchingProvider constructor, which copies it, so calling initialize first would
            // leave the provider holding null.
            initialize();
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Only id 0 exists in this scope, and any other id is a wiring error.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The lifecycle comes from a static factory call with no arguments. The
                // one-per-retained-component rule therefore comes from the DoubleCheck wrapper in
                // initialize, not from anything in this method.
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * One instance per view model creation. It carries that creation's SavedStateHandle and
     * reaches shared state through the app component.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponent {
        /**
         * One field per view model. Each is given, in initialize, the id its SwitchingProvider
         * case builds, and each is put into getHiltViewModelMap under that view model's class
         * name.
         */
        private Provider<AddSecureViewModel> addSecureViewModelProvider;

        private Provider<AddToPlaylistViewModel> addToPlaylistViewModelProvider;

        private Provider<DonateViewModel> donateViewModelProvider;

        private Provider<GeneralSettingsViewModel> generalSettingsViewModelProvider;

        private Provider<MusicListDetailViewModel> musicListDetailViewModelProvider;

        private Provider<MusicPagerViewModel> musicPagerViewModelProvider;

        private Provider<MusicPlaylistViewModel> musicPlaylistViewModelProvider;

        private Provider<MusicSettingsViewModel> musicSettingsViewModelProvider;

        private Provider<OneUIViewModel> oneUIViewModelProvider;

        private Provider<SearchMediaViewModel> searchMediaViewModelProvider;

        private Provider<SecureFolderViewModel> secureFolderViewModelProvider;

        private Provider<SelectMediaViewModel> selectMediaViewModelProvider;

        private Provider<SelectPlayListViewModel> selectPlayListViewModelProvider;

        private Provider<SubtitleViewModel> subtitleViewModelProvider;

        private Provider<VideoFolderDetailViewModel> videoFolderDetailViewModelProvider;

        private Provider<VideoHistoryViewModel> videoHistoryViewModelProvider;

        private Provider<VideoPagerViewModel> videoPagerViewModelProvider;

        private Provider<VideoPlayListDetailViewModel> videoPlayListDetailViewModelProvider;

        private Provider<VideoPlaylistViewModel> videoPlaylistViewModelProvider;

        private Provider<VideoSettingsViewModel> videoSettingsViewModelProvider;

        private Provider<WelcomeViewModel> welcomeViewModelProvider;

        private final ViewModelComponentImpl viewModelComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final SavedStateHandle savedStateHandle;

        /**
         * Only creates provider objects. No view model is constructed until a provider's get()
         * runs, so requesting one view model builds just that one.
         */
        private void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            // These providers are not wrapped in DoubleCheck, so every get() constructs a new view
            // model. Any state shared between view models comes only from the app-scoped providers
            // they read. Ids must match the cases in this component's SwitchingProvider.
            this.addSecureViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
            this.addToPlaylistViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
            this.donateViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
            this.generalSettingsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
            this.musicListDetailViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
            this.musicPagerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
            this.musicPlaylistViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
            this.musicSettingsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
            this.oneUIViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
            this.searchMediaViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
            this.secureFolderViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
            this.selectMediaViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
            this.selectPlayListViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
            this.subtitleViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
            this.videoFolderDetailViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
            this.videoHistoryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
            this.videoPagerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
            this.videoPlayListDetailViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
            this.videoPlaylistViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
            this.videoSettingsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
            this.welcomeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
        }

        /**
         * Guava's ImmutableMap builder refuses duplicate keys: build() throws
         * IllegalArgumentException, so a copied line that repeats a class name fails the first
         * time this map is requested. Building the map itself calls no provider's get().
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // The keys are fully qualified class names. Each must equal the name of the class its
            // provider builds and the matching entry in ActivityComponentImpl.getViewModelKeys, or
            // that view model cannot be found by name. The expected size of 21 matches the 21
            // entries (ids 0 to 20) and must be raised with each new one. The raw Provider cast is
            // needed because Java generics do not treat a Provider<AddSecureViewModel> as a
            // Provider<ViewModel>.
            return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(21)
                    .put("com.elrero.oneui.presentation.feature.media.addsecure.AddSecureViewModel", (Provider) addSecureViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.media.addplaylist.AddToPlaylistViewModel", (Provider) addToPlaylistViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.account.donate.DonateViewModel", (Provider) donateViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.account.general.GeneralSettingsViewModel", (Provider) generalSettingsViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.music.detail.MusicListDetailViewModel", (Provider) musicListDetailViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.music.MusicPagerViewModel", (Provider) musicPagerViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.music.playlist.MusicPlaylistViewModel", (Provider) musicPlaylistViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.account.music.MusicSettingsViewModel", (Provider) musicSettingsViewModelProvider)
                    .put("com.elrero.oneui.presentation.base.OneUIViewModel", (Provider) oneUIViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.media.search.SearchMediaViewModel", (Provider) searchMediaViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.video.folder.secure.SecureFolderViewModel", (Provider) secureFolderViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.media.longselect.SelectMediaViewModel", (Provider) selectMediaViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.media.chooseplaylist.SelectPlayListViewModel", (Provider) selectPlayListViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.subtitle.SubtitleViewModel", (Provider) subtitleViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.video.folder.VideoFolderDetailViewModel", (Provider) videoFolderDetailViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.video.history.VideoHistoryViewModel", (Provider) videoHistoryViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.video.VideoPagerViewModel", (Provider) videoPagerViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.video.playlist.detail.VideoPlayListDetailViewModel", (Provider) videoPlayListDetailViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.video.playlist.VideoPlaylistViewModel", (Provider) videoPlaylistViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.account.video.VideoSettingsViewModel", (Provider) videoSettingsViewModelProvider)
                    .put("com.elrero.oneui.presentation.feature.welcome.WelcomeViewModel", (Provider) welcomeViewModelProvider).build();
        }

        private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            // The handle is kept in a field because the case 13 provider reads it lazily at get()
            // time rather than at construction.
            this.savedStateHandle = savedStateHandleParam;
            // Runs last because initialize hands appComponentImpl, activityRetainedComponentImpl
            // and this to each SwitchingProvider, which copies them at construction. If the fields
            // were still unset, those copies would be null.
            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        // Creates the view model selected by id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            /**
             * Lets case 13 read the saved state handle kept by the component that owns this
             * provider.
             */
            private final ViewModelComponentImpl viewModelComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            /**
             * These ids are local to the view-model component. Id 8 here builds OneUIViewModel and
             * is unrelated to the root's id 8, the queue repository.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Every view model gets a fresh DispatchersModule.provideDispatcher() call. Ids 8,
                // 16 and 20 also get a fresh ConfigModule.provideConfig() call. Repositories and
                // preferences come from the app scope and are therefore shared. Ids 8 and 15 also
                // receive the application Context, which outlives any activity holding the view
                // model.
                switch (id) {
                    case 0:
                        // The common pattern: each AddSecureViewModel gets its own
                        // provideDispatcher call but shares the one app-scoped MediaRepository
                        // with every other view model that reads it.
                        return (T) new AddSecureViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.mediaRepositoryProvider.get());
                    case 1:
                        return (T) new AddToPlaylistViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.mediaRepositoryProvider.get(),
                                appComponentImpl.playlistQueryProvider.get());
                    case 2:
                        // Takes only a dispatcher, so nothing app-scoped is shared through this
                        // view model.
                        return (T) new DonateViewModel(DispatchersModule.provideDispatcher());
                    case 3:
                        return (T) new GeneralSettingsViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.settingsRepositoryProvider.get());
                    case 4:
                        // The four constructor arguments are of four distinct types, so passing
                        // them in the wrong order would not compile.
                        return (T) new MusicListDetailViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.mediaRepositoryProvider.get(),
                                appComponentImpl.playlistQueryProvider.get(), appComponentImpl.settingsRepositoryProvider.get());
                    case 5:
                        return (T) new MusicPagerViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.mediaRepositoryProvider.get(),
                                appComponentImpl.settingsRepositoryProvider.get());
                    case 6:
                        return (T) new MusicPlaylistViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.playlistQueryProvider.get(),
                                appComponentImpl.playlistMediaQueryProvider.get());
                    case 7:
                        return (T) new MusicSettingsViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.settingsRepositoryProvider.get());
                    case 8:
                        // The widest constructor here: Context, dispatcher, PlaylistRepository,
                        // QueueRepository, preferences, config and analytics. The playlist
                        // repository comes before the queue repository, the reverse of cases 6, 12
                        // and 18; the two types differ, so the compiler checks the order.
                        return (T) new OneUIViewModel(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                DispatchersModule.provideDispatcher(), appComponentImpl.playlistMediaQueryProvider.get(),
                                appComponentImpl.playlistQueryProvider.get(), appComponentImpl.settingsRepositoryProvider.get(),
                                ConfigModule.provideConfig(), appComponentImpl.getFirebaseAnalytics());
                    case 9:
                        return (T) new SearchMediaViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.mediaRepositoryProvider.get());
                    case 10:
                        // Preferences come before the media repository here, the reverse of cases
                        // 14 and 16; each line follows its own constructor's parameter order.
                        return (T) new SecureFolderViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.settingsRepositoryProvider.get(),
                                appComponentImpl.mediaRepositoryProvider.get());
                    case 11:
                        // Together with case 15, the only view-model case that reads the track
                        // repository.
                        return (T) new SelectMediaViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.playlistQueryProvider.get(),
                                appComponentImpl.trackRepositoryProvider.get(), appComponentImpl.settingsRepositoryProvider.get());
                    case 12:
                        return (T) new SelectPlayListViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.playlistQueryProvider.get(),
                                appComponentImpl.playlistMediaQueryProvider.get());
                    case 13:
                        // This handle is the one passed to the ViewModelComponentBuilderImpl that
                        // built this component. So SubtitleViewModel's saved state belongs to that
                        // single view model instance. It is the only view model here that takes a
                        // SavedStateHandle.
                        return (T) new SubtitleViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.subtitleRemoteRepositoryProvider.get(),
                                appComponentImpl.subtitleRepositoryProvider.get(), appComponentImpl.settingsRepositoryProvider.get(),
                                viewModelComponentImpl.savedStateHandle);
                    case 14:
                        return (T) new VideoFolderDetailViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.mediaRepositoryProvider.get(),
                                appComponentImpl.settingsRepositoryProvider.get());
                    case 15:
                        // The Context goes first, then the dispatcher, then the track repository;
                        // the Context is read from the module each time one of these view models
                        // is built.
                        return (T) new VideoHistoryViewModel(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                DispatchersModule.provideDispatcher(), appComponentImpl.trackRepositoryProvider.get());
                    case 16:
                        // provideConfig is called anew for each VideoPagerViewModel, so the view
                        // model receives whatever that call returns at creation time rather than a
                        // cached value.
                        return (T) new VideoPagerViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.mediaRepositoryProvider.get(),
                                appComponentImpl.settingsRepositoryProvider.get(), ConfigModule.provideConfig());
                    case 17:
                        return (T) new VideoPlayListDetailViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.playlistQueryProvider.get(),
                                appComponentImpl.settingsRepositoryProvider.get());
                    case 18:
                        return (T) new VideoPlaylistViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.playlistQueryProvider.get(),
                                appComponentImpl.playlistMediaQueryProvider.get());
                    case 19:
                        return (T) new VideoSettingsViewModel(DispatchersModule.provideDispatcher(), appComponentImpl.settingsRepositoryProvider.get());
                    case 20:
                        // The dispatcher is the last argument here, while every other case passes
                        // it first or right after the Context.
                        return (T) new WelcomeViewModel(appComponentImpl.settingsRepositoryProvider.get(), ConfigModule.provideConfig(),
                                DispatchersModule.provideDispatcher());
                    default:
                        // Only an id outside 0 to 20 reaches this line, and initialize assigns
                        // none.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One per activity instance. The navigator is scoped here, so it is shared by the activity's
     * fragments but not across activities.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        /**
         * Holds the FragmentActivity binding (id 1). The navigator case is its only reader, so it
         * is first fetched when the navigator is built.
         */
        private Provider<FragmentActivity> fragmentActivityProvider;

        /**
         * Holds the navigator binding (id 0). Nothing builds it when the activity component is
         * created; the first fragment injector that calls get() on it does.
         */
        private Provider<BaseNavigator> navigatorProvider;

        private final ActivityComponentImpl activityComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * The activity passed to the builder; only the id 1 case reads it.
         */
        private final Activity activity;

        private void initialize(Activity activityParam) {
            // SingleCheck caches the FragmentActivity after its first get() but uses no locking.
            // It is read only while building the navigator, which is itself
            // under DoubleCheck. DoubleCheck gives one navigator per activity component, even if
            // fragments ask for it repeatedly.
            this.fragmentActivityProvider = SingleCheck.provider(
                    new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 1));
            this.navigatorProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 0));
        }

        /**
         * Analytics is set after NavigatorProvider has built the navigator. It is therefore not
         * available inside the navigator's constructor, only once injection completes.
         */
        private BaseNavigator injectBaseNavigator(BaseNavigator instance) {
            // The navigator is cached per activity component, so this runs at most once per
            // component, making one getFirebaseAnalytics call for each navigator.
            BaseNavigator_MembersInjector.injectAnalytics(instance, appComponentImpl.getFirebaseAnalytics());
            return instance;
        }

        /**
         * The player manager and image loader are the app-wide instances, while analytics comes
         * from a fresh AnalyticsModule call.
         */
        private OneUIActivity injectOneUIActivityMembers(OneUIActivity instance) {
            OneUIActivity_MembersInjector.injectAnalytics(instance, appComponentImpl.getFirebaseAnalytics());
            OneUIActivity_MembersInjector.injectPlayer(instance, appComponentImpl.playerControllerProvider.get());
            OneUIActivity_MembersInjector.injectImageLoader(instance, appComponentImpl.glideRequestsProvider.get());
            return instance;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories() {
            // A new ViewModelComponentBuilderImpl is made on every call. It is tied to the
            // activity-retained component, not to this activity component. So view models can
            // reach app-scoped bindings and the retained lifecycle, but never activity-scoped ones
            // such as the navigator or the FragmentActivity.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
        }

        @Override
        public void injectOneUIActivity(OneUIActivity oneUIActivity) {
            injectOneUIActivityMembers(oneUIActivity);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment builders, and every fragment component they make, hold this activity
            // component; that reference is how fragments reach its navigator provider.
            return new FragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
        }

        /**
         * Builds a new ImmutableSet on each call, and getViewModelFactories calls it each time.
         * Guava's ImmutableSet.of keeps a repeated element once, so a duplicated key would quietly
         * shrink the set to 20 instead of failing, unlike the view-model map, which throws on a
         * duplicate.
         */
        public Set<String> getViewModelKeys() {
            // Six keys are passed as separate arguments and the rest as an array: 6 + 15 = 21.
            // This is the same count and the same class names as the map in
            // ViewModelComponentImpl.getHiltViewModelMap. A view model added to one list but not
            // the other breaks the name lookup.
            return ImmutableSet.of(AddSecureViewModelKeyProvider.getViewModelKey(),
                    AddToPlaylistViewModelKeyProvider.getViewModelKey(),
                    DonateViewModelKey.getKey(),
                    GeneralSettingsViewModelKey.getKey(),
                    MusicListDetailViewModelKeyProvider.getViewModelKey(),
                    MusicPagerViewModelKeyProvider.getViewModelKey(),
                    new String[]{MusicPlaylistViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                            MusicSettingsViewModelKey.getKey(),
                            OneUIViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                            SearchMediaViewModelKeyProvider.getViewModelKey(),
                            SecureFolderViewModelKeyProvider.viewModelKey(),
                            SelectMediaViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                            SelectPlayListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                            SubtitleViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                            VideoFolderDetailViewModelKeyProvider.viewModelKey(),
                            VideoHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                            VideoPagerViewModelKeyProvider.viewModelKey(),
                            VideoPlayListDetailViewModelProvider.getViewModelKey(),
                            VideoPlaylistViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                            VideoSettingsViewModelKeyProvider.getViewModelKey(),
                            WelcomeViewModelProvider.getViewModelKey()});
        }

        /**
         * The activity is stored before initialize, but the id 1 provider reads it only at get()
         * time. Either order would work as long as nothing requests a binding from the
         * constructor.
         */
        private ActivityComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activity = activityParam;
            // Runs after the three fields are set because initialize passes appComponentImpl,
            // activityRetainedComponentImpl and this into each SwitchingProvider, which copies the
            // references when it is constructed.
            initialize(activityParam);
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final ActivityComponentImpl activityComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ActivityComponentImpl activityComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.activityComponentImpl = activityComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // These ids are local to this component: 0 is the navigator and 1 the
                // FragmentActivity, unrelated to the root's ids 0 and 1.
                switch (id) {
                    case 0:
                        // The FragmentActivity comes through its SingleCheck provider, so the
                        // navigator and any later reader share the same activity object. Members
                        // injection runs before the result is cached by DoubleCheck.
                        return (T) activityComponentImpl.injectBaseNavigator(
                                NavigatorProvider.provideNavigator(activityComponentImpl.fragmentActivityProvider.get()));
                    case 1:
                        return (T) ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activityComponentImpl.activity);
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One per fragment instance. It injects values from the app scope (player manager, image
     * loader) and from the activity scope (navigator).
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
        private final FragmentComponentImpl fragmentComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Every navigator a fragment receives is read through this reference, while app-scoped
         * values come through appComponentImpl.
         */
        private final ActivityComponentImpl activityComponentImpl;

        private AccountFragment injectAccountFragment(AccountFragment instance) {
            // The cast to AppNavigator relies on NavigatorProvider.provideNavigator returning an
            // AppNavigator. Any other BaseNavigator would throw ClassCastException here and in
            // every fragment injector below. Because navigatorProvider is DoubleCheck-wrapped in
            // the activity scope, all fragments of one activity receive the same navigator object.
            AccountFragmentMembersInjector.injectMembers(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private AddSecureFragment injectAddSecureFragment(AddSecureFragment instance) {
            AddSecureFieldInjector.injectRequestManager(instance, appComponentImpl.glideRequestsProvider.get());
            AddSecureFieldInjector.injectDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private AddToPlaylistFragment injectAddToPlaylistFragment(AddToPlaylistFragment instance) {
            AddToPlaylistFieldInjector.injectRequestManager(instance, appComponentImpl.glideRequestsProvider.get());
            AddToPlaylistFieldInjector.injectDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private DonateFragment injectDonateFragment(DonateFragment instance) {
            // Like AccountFragment, this takes a single injectMembers call that passes only the
            // navigator; the general settings and music settings fragments follow the same
            // pattern.
            DonateFragmentMembersInjector.injectMembers(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private FlvPlayerFragment injectFlvPlayerFragment(FlvPlayerFragment instance) {
            // Only the navigator is set; this player fragment receives no player manager from this
            // component.
            FlvPlayerFieldInjector.injectFlvPlayerDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
            GeneralSettingsFragmentMembersInjector.injectMembers(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        /**
         * Album and artist fragments take only the image loader, with no navigator or player.
         */
        private MusicAlbumsFragment injectMusicAlbumsFragment(MusicAlbumsFragment instance) {
            MusicAlbumsFragment_MembersInjector.injectImageLoader(instance, appComponentImpl.glideRequestsProvider.get());
            return instance;
        }

        private MusicArtistsFragment injectMusicArtistsFragment(MusicArtistsFragment instance) {
            MusicArtistsFragment_MembersInjector.injectImageLoader(instance, appComponentImpl.glideRequestsProvider.get());
            return instance;
        }

        private MusicListDetailFragment injectMusicListDetailFragment(MusicListDetailFragment instance) {
            MusicListDetailFieldInjector.injectGlideManager(instance, appComponentImpl.glideRequestsProvider.get());
            MusicListDetailFieldInjector.injectSharedDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            MusicListDetailFieldInjector.injectExoPlayerManager(instance, appComponentImpl.playerControllerProvider.get());
            return instance;
        }

        private MusicListFragment injectMusicListFragment(MusicListFragment instance) {
            MusicListFragment_MembersInjector.injectPlayer(instance, appComponentImpl.playerControllerProvider.get());
            MusicListFragment_MembersInjector.injectImageLoader(instance, appComponentImpl.glideRequestsProvider.get());
            MusicListFragment_MembersInjector.injectNavigator(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private MusicPagerFragment injectMusicPagerFragment(MusicPagerFragment instance) {
            // The music and video pager fragments both receive only the navigator from this
            // component.
            MusicPagerFieldInjector.injectMusicPagerField(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private MusicPlaylistFragment injectMusicPlaylistFragment(MusicPlaylistFragment instance) {
            MusicPlaylistFragment_MembersInjector.injectNavigator(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private MusicSettingsFragment injectMusicSettingsFragment(MusicSettingsFragment instance) {
            MusicSettingsFragmentMembersInjector.injectMembers(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private PlayerSettingFragment injectPlayerSettingFragment(PlayerSettingFragment instance) {
            PlayerSettingFragment_MembersInjector.injectNavigator(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            PlayerSettingFragment_MembersInjector.injectPlayer(instance, appComponentImpl.playerControllerProvider.get());
            return instance;
        }

        private QueueListFragment injectQueueListFragment(QueueListFragment instance) {
            QueueListFieldInjector.injectExoPlayerManager(instance, appComponentImpl.playerControllerProvider.get());
            QueueListFieldInjector.injectGlideManager(instance, appComponentImpl.glideRequestsProvider.get());
            QueueListFieldInjector.injectSharedDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private SearchMediaFragment injectSearchMediaFragment(SearchMediaFragment instance) {
            SearchMediaFieldInjector.injectRequestManager(instance, appComponentImpl.glideRequestsProvider.get());
            SearchMediaFieldInjector.injectDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private SearchSubtitleDialog injectSearchSubtitleDialog(SearchSubtitleDialog instance) {
            // The search dialog gets the shared player manager and the navigator, while
            // SubtitleDialogFragment gets the player alone.
            SearchSubtitleDialog_MembersInjector.injectPlayer(instance, appComponentImpl.playerControllerProvider.get());
            SearchSubtitleDialog_MembersInjector.injectNavigator(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private SecureFolderFragment injectSecureFolderFragment(SecureFolderFragment instance) {
            SecureFolderMembersInjector.injectPrimaryDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            // injectGlideRequestManager receives the same RequestManager the other fragments get as their image
            // loader.
            SecureFolderMembersInjector.injectGlideRequestManager(instance, appComponentImpl.glideRequestsProvider.get());
            // This fragment gets all three shared objects, as do the video folder detail, video
            // list, playlist detail, music list, music list detail and queue list fragments.
            SecureFolderMembersInjector.injectPlayerDependency(instance, appComponentImpl.playerControllerProvider.get());
            return instance;
        }

        private SelectMediaFragment injectSelectMediaFragment(SelectMediaFragment instance) {
            SelectMediaFragment_MembersInjector.injectImageLoader(instance, appComponentImpl.glideRequestsProvider.get());
            SelectMediaFragment_MembersInjector.injectNavigator(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        /**
         * This dialog receives only the shared player manager.
         */
        private SubtitleDialogFragment injectSubtitleDialogFragment(SubtitleDialogFragment instance) {
            SubtitleDialogFragment_MembersInjector.injectPlayer(instance, appComponentImpl.playerControllerProvider.get());
            return instance;
        }

        private VideoFolderDetailFragment injectVideoFolderDetailFragment(VideoFolderDetailFragment instance) {
            VideoFolderDetailMembersInjector.injectGlideRequestManager(instance, appComponentImpl.glideRequestsProvider.get());
            VideoFolderDetailMembersInjector.injectPrimaryDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            VideoFolderDetailMembersInjector.injectPlayerDependency(instance, appComponentImpl.playerControllerProvider.get());
            return instance;
        }

        private VideoFolderFragment injectVideoFolderFragment(VideoFolderFragment instance) {
            // VideoFolderFragment is filled through FolderFragmentMembersInjector, so only the
            // navigator field that injector sets is filled here.
            FolderFragmentMembersInjector.setPrimaryDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private VideoHistoryFragment injectVideoHistoryFragment(VideoHistoryFragment instance) {
            VideoHistoryFragment_MembersInjector.injectNavigator(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            VideoHistoryFragment_MembersInjector.injectImageLoader(instance, appComponentImpl.glideRequestsProvider.get());
            return instance;
        }

        private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
            VideoListFragment_MembersInjector.injectImageLoader(instance, appComponentImpl.glideRequestsProvider.get());
            // The setter is named for a router but receives the same AppNavigator instance the
            // other fragments of this activity get.
            VideoListFragment_MembersInjector.injectRouter(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            VideoListFragment_MembersInjector.injectPlayer(instance, appComponentImpl.playerControllerProvider.get());
            return instance;
        }

        private VideoPagerFragment injectVideoPagerFragment(VideoPagerFragment instance) {
            VideoPagerMembersInjector.setPrimaryDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private VideoPlayListDetailFragment injectVideoPlayListDetailFragment(VideoPlayListDetailFragment instance) {
            VideoPlayListDetailFragmentSetters.injectRouter(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            VideoPlayListDetailFragmentSetters.injectPlayer(instance, appComponentImpl.playerControllerProvider.get());
            VideoPlayListDetailFragmentSetters.injectImageLoader(instance, appComponentImpl.glideRequestsProvider.get());
            return instance;
        }

        private VideoPlaylistFragment injectVideoPlaylistFragment(VideoPlaylistFragment instance) {
            // Unlike the playlist detail fragment above, the playlist list fragment receives only
            // the navigator, with no player or image loader.
            VideoPlaylistFragment_MembersInjector.injectRouter(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private VideoSettingsFragment injectVideoSettingsFragment(VideoSettingsFragment instance) {
            VideoSettingsFieldInjector.injectDependency(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
            WelcomeFragmentSetters.injectRouter(instance, (AppNavigator) activityComponentImpl.navigatorProvider.get());
            return instance;
        }

        /**
         * Each public inject override below only delegates to its private helper and drops the
         * returned instance. A new fragment type needs both a helper and an override of a method
         * declared by FragmentComponent.
         */
        @Override
        public void injectMusicPager(MusicPagerFragment musicPagerFragment) {
            injectMusicPagerFragment(musicPagerFragment);
        }

        @Override
        public void injectMusicAlbums(MusicAlbumsFragment musicAlbumsFragment) {
            injectMusicAlbumsFragment(musicAlbumsFragment);
        }

        @Override
        public void injectMusicListDetail(MusicListDetailFragment musicListDetailFragment) {
            injectMusicListDetailFragment(musicListDetailFragment);
        }

        @Override
        public void injectSecureFolder(SecureFolderFragment secureFolderFragment) {
            injectSecureFolderFragment(secureFolderFragment);
        }

        @Override
        public void injectVideoFolder(VideoFolderFragment videoFolderFragment) {
            injectVideoFolderFragment(videoFolderFragment);
        }

        @Override
        public void injectSelectPlaylistDialog(SelectPlaylistDialogFragment selectPlaylistDialogFragment) {
        }

        /**
         * This delegates to the enclosing activity. Fragments resolve view models with the same
         * key set and the same retained component as their activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories() {
            return activityComponentImpl.getViewModelFactories();
        }

        @Override
        public void injectMusicList(MusicListFragment musicListFragment) {
            injectMusicListFragment(musicListFragment);
        }

        @Override
        public void injectMusicSettings(MusicSettingsFragment musicSettingsFragment) {
            injectMusicSettingsFragment(musicSettingsFragment);
        }

        @Override
        public void injectSearchSubtitle(SearchSubtitleDialog searchSubtitleDialog) {
            injectSearchSubtitleDialog(searchSubtitleDialog);
        }

        @Override
        public void injectFlvPlayer(FlvPlayerFragment flvPlayerFragment) {
            injectFlvPlayerFragment(flvPlayerFragment);
        }

        @Override
        public void injectVideoSettings(VideoSettingsFragment videoSettingsFragment) {
            injectVideoSettingsFragment(videoSettingsFragment);
        }

        @Override
        public void injectSelectMedia(SelectMediaFragment selectMediaFragment) {
            injectSelectMediaFragment(selectMediaFragment);
        }

        @Override
        public void injectVideoFolderDetail(VideoFolderDetailFragment videoFolderDetailFragment) {
            injectVideoFolderDetailFragment(videoFolderDetailFragment);
        }

        @Override
        public void injectAddToPlaylist(AddToPlaylistFragment addToPlaylistFragment) {
            injectAddToPlaylistFragment(addToPlaylistFragment);
        }

        @Override
        public void injectVideoPager(VideoPagerFragment videoPagerFragment) {
            injectVideoPagerFragment(videoPagerFragment);
        }

        @Override
        public void injectWelcome(WelcomeFragment welcomeFragment) {
            injectWelcomeFragment(welcomeFragment);
        }

        @Override
        public void injectMusicPlaylist(MusicPlaylistFragment musicPlaylistFragment) {
            injectMusicPlaylistFragment(musicPlaylistFragment);
        }

        @Override
        public void injectAccount(AccountFragment accountFragment) {
            injectAccountFragment(accountFragment);
        }

        @Override
        public void injectSubtitleDialog(SubtitleDialogFragment subtitleDialogFragment) {
            injectSubtitleDialogFragment(subtitleDialogFragment);
        }

        @Override
        public void injectVideoList(VideoListFragment videoListFragment) {
            injectVideoListFragment(videoListFragment);
        }

        @Override
        public void injectMusicArtists(MusicArtistsFragment musicArtistsFragment) {
            injectMusicArtistsFragment(musicArtistsFragment);
        }

        @Override
        public void injectDonate(DonateFragment donateFragment) {
            injectDonateFragment(donateFragment);
        }

        @Override
        public void injectSearchMedia(SearchMediaFragment searchMediaFragment) {
            injectSearchMediaFragment(searchMediaFragment);
        }

        @Override
        public void injectMusicFolder(MusicFolderFragment musicFolderFragment) {
        }

        @Override
        public void injectPlayerSetting(PlayerSettingFragment playerSettingFragment) {
            injectPlayerSettingFragment(playerSettingFragment);
        }

        @Override
        public void injectVideoPlaylist(VideoPlaylistFragment videoPlaylistFragment) {
            injectVideoPlaylistFragment(videoPlaylistFragment);
        }

        @Override
        public void injectVideoHistory(VideoHistoryFragment videoHistoryFragment) {
            injectVideoHistoryFragment(videoHistoryFragment);
        }

        @Override
        public void injectQueueList(QueueListFragment queueListFragment) {
            injectQueueListFragment(queueListFragment);
        }

        @Override
        public void injectGeneralSettings(GeneralSettingsFragment generalSettingsFragment) {
            injectGeneralSettingsFragment(generalSettingsFragment);
        }

        @Override
        public void injectVideoPlayListDetail(VideoPlayListDetailFragment videoPlayListDetailFragment) {
            injectVideoPlayListDetailFragment(videoPlayListDetailFragment);
        }

        @Override
        public void injectAddSecure(AddSecureFragment addSecureFragment) {
            injectAddSecureFragment(addSecureFragment);
        }

        private FragmentComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * Collects the Service for one service component. Calling service() again before build()
     * replaces the earlier value, and build() can be called more than once.
     */
    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        private Service service;

        private final AppComponentImpl appComponentImpl;

        @Override
        public ServiceComponent build() {
            // Build fails unless service() was called with a non-null Service.
            Preconditions.checkBuilderRequirement(service, Service.class);
            // Each build() makes a new component, so two builds from one builder give two service
            // components over the same root, and so the same injected objects.
            return new ServiceComponentImpl(appComponentImpl, service);
        }

        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            // Null is rejected at the call rather than at build().
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Made fresh for each getViewModelFactories call. Each build() yields a new
     * ViewModelComponentImpl tied to the same app and retained components.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        /**
         * Set through the fluent setters below; calling one of them twice keeps the last value.
         */
        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public ViewModelComponent build() {
            // Both savedStateHandle() and viewModelLifecycle() must be called before build.
            // Otherwise the matching requirement check fails.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // The builder hands over the fields it holds, so building twice without calling
            // savedStateHandle() in between gives both components the same handle.
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            // Null handles are rejected here, so case 13 never receives null.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // A null lifecycle is rejected here, at the call, matching savedStateHandle().
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    /**
     * Each build() yields a new FragmentComponentImpl that shares the activity's navigator
     * provider.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        @Override
        public FragmentComponent build() {
            // Build fails unless fragment() was called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            // For a null Fragment, checkNotNull throws NullPointerException at this call, before
            // build() is ever reached.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * Builds one activity component per build() call, each with its own navigator and
     * FragmentActivity providers, under the root and retained component given at construction.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Build fails unless activity() was called. ActivityComponentImpl needs it for the
            // FragmentActivity binding (id 1).
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each build yields a new component with its own navigator; the app-scoped objects and
            // the retained component are the ones this builder was made with.
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }

        private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    /**
     * Holds only the root, since a retained component needs no Android object to be built.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        /**
         * Nothing is required. Each build creates a new retained component with its own
         * DoubleCheck-cached lifecycle.
         */
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(appComponentImpl);
        }

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }
}
