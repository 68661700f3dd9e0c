/*
 * Each static method assigns one dependency directly to a field of the given fragment, with no
 * check on the value passed in.
 */
package playersetting;

import video.menu.PlayerSettingFragment;
import navigation.AppNavigator;
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;

/**
 * Sets the injected fields of {@link PlayerSettingFragment}; AppComponent calls it.
 */
public final class PlayerSettingFragment_MembersInjector {

    /**
     * The navigator is stored in the field named listener.
     */
    public static void injectNavigator(PlayerSettingFragment instance, AppNavigator listener) {
        instance.listener = listener;
    }

    public static void injectPlayer(PlayerSettingFragment instance, ExoPlayerManager exoPlayerManager) {
        instance.exoPlayerManager = exoPlayerManager;
    }
}
