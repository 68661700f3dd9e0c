/*
 * Two static setters write the Glide RequestManager and the navigator into the fragment's
 * glideManager and listener fields, without checking either value.
 */
package selectmedia;

import app.ui.selectmedia.SelectMediaFragment;
import navigation.AppNavigator;
import com.bumptech.glide.RequestManager;

/**
 * Sets the injected fields of {@link SelectMediaFragment}; AppComponent calls it.
 */
public final class SelectMediaFragment_MembersInjector {

    public static void injectImageLoader(SelectMediaFragment instance, RequestManager glideManager) {
        instance.glideManager = glideManager;
    }

    public static void injectNavigator(SelectMediaFragment instance, AppNavigator listener) {
        instance.listener = listener;
    }
}
