package artists;

import music2.MusicArtistsFragment;
import com.bumptech.glide.RequestManager;

/**
 * Sets the injected fields of {@link MusicArtistsFragment}; AppComponent calls it.
 */
public final class MusicArtistsFragment_MembersInjector {

    public static void injectImageLoader(MusicArtistsFragment instance, RequestManager glideManager) {
        instance.glideManager = glideManager;
    }
}
