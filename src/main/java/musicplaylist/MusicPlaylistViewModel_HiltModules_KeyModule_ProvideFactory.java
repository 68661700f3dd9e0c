package musicplaylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the class name under which MusicPlaylistViewModel is registered in the view-model key set and map.
 */
public final class MusicPlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides("com.elrero.oneui.presentation.feature.music.playlist.MusicPlaylistViewModel");
    }
}
