package videoplaylist;

import ui.playlist2.VideoPlaylistFragment;
import navigation.AppNavigator;

/**
 * Sets the injected fields of {@link VideoPlaylistFragment}; AppComponent calls it.
 */
public final class VideoPlaylistFragment_MembersInjector {

    public static void injectRouter(VideoPlaylistFragment instance, AppNavigator listener) {
        instance.listener = listener;
    }
}
