package albums;

import music.MusicAlbumsFragment;
import com.bumptech.glide.RequestManager;

/**
 * Sets the injected fields of {@link MusicAlbumsFragment}; AppComponent calls it.
 */
public final class MusicAlbumsFragment_MembersInjector {

    public static void injectImageLoader(MusicAlbumsFragment instance, RequestManager glideManager) {
        instance.glideManager = glideManager;
    }
}
