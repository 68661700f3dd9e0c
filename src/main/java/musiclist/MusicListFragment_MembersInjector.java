/*
 * Static setters assign the player, the image loader and the navigator into MusicListFragment's
 * fields after the fragment exists.
 */
package musiclist;

import music.list.MusicListFragment;
import navigation.AppNavigator;
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;
import com.bumptech.glide.RequestManager;

/**
 * Sets the injected fields of {@link MusicListFragment}; AppComponent calls it.
 */
public final class MusicListFragment_MembersInjector {

    public static void injectPlayer(MusicListFragment instance, ExoPlayerManager exoPlayerManager) {
        instance.exoPlayerManager = exoPlayerManager;
    }

    public static void injectImageLoader(MusicListFragment instance, RequestManager glideManager) {
        instance.glideManager = glideManager;
    }

    /**
     * The navigator is stored in the field named listener, which differs from the setter's name,
     * so trace its uses by the field.
     */
    public static void injectNavigator(MusicListFragment instance, AppNavigator listener) {
        instance.listener = listener;
    }
}
