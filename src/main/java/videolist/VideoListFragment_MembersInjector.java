package videolist;

import navigation.AppNavigator;
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;
import com.bumptech.glide.RequestManager;

/**
 * Sets the injected fields of {@link VideoListFragment}; AppComponent calls it.
 */
public final class VideoListFragment_MembersInjector {

    public static void injectImageLoader(VideoListFragment instance, RequestManager glideManager) {
        instance.glideManager = glideManager;
    }

    public static void injectRouter(VideoListFragment instance, AppNavigator listener) {
        instance.listener = listener;
    }

    public static void injectPlayer(VideoListFragment instance, ExoPlayerManager exoPlayerManager) {
        instance.exoPlayerManager = exoPlayerManager;
    }
}
