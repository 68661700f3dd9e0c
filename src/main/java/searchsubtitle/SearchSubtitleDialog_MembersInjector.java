/*
 * Two static setters each store one dependency, the player manager or the navigator, directly into
 * a field of the dialog; the navigator goes into the field named listener.
 */
package searchsubtitle;

import subtitle.search.SearchSubtitleDialog;
import navigation.AppNavigator;
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;

/**
 * Sets the injected fields of {@link SearchSubtitleDialog}; AppComponent calls it.
 */
public final class SearchSubtitleDialog_MembersInjector {

    public static void injectPlayer(SearchSubtitleDialog instance, ExoPlayerManager exoPlayerManager) {
        instance.exoPlayerManager = exoPlayerManager;
    }

    public static void injectNavigator(SearchSubtitleDialog instance, AppNavigator listener) {
        instance.listener = listener;
    }
}
