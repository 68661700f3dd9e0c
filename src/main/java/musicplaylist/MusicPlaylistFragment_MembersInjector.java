package musicplaylist;

import ui.playlist.MusicPlaylistFragment;
import navigation.AppNavigator;

/**
 * Sets the injected fields of {@link MusicPlaylistFragment}; AppComponent calls it.
 */
public final class MusicPlaylistFragment_MembersInjector {

    public static void injectNavigator(MusicPlaylistFragment instance, AppNavigator listener) {
        instance.listener = listener;
    }
}
