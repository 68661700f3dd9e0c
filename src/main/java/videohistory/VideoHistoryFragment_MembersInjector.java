package videohistory;

import app.videohistory.VideoHistoryFragment;
import navigation.AppNavigator;
import com.bumptech.glide.RequestManager;

/**
 * Sets the injected fields of {@link VideoHistoryFragment}; AppComponent calls it.
 */
public final class VideoHistoryFragment_MembersInjector {

    public static void injectNavigator(VideoHistoryFragment instance, AppNavigator listener) {
        instance.listener = listener;
    }

    public static void injectImageLoader(VideoHistoryFragment instance, RequestManager glideManager) {
        instance.glideManager = glideManager;
    }
}
