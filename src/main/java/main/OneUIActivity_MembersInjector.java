/*
 * Static setters write dependencies straight into OneUIActivity's fields. Those fields must
 * therefore be visible to this class, and they are filled only after the activity is constructed.
 */
package main;

import com.elrero.oneui.presentation.base.OneUIActivity;
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bumptech.glide.RequestManager;

/**
 * Sets the injected fields of {@link OneUIActivity}; AppComponent calls it.
 */
public final class OneUIActivity_MembersInjector {

    /**
     * Each setter assigns without a null check, so calling it again replaces the earlier value.
     */
    public static void injectAnalytics(OneUIActivity instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectPlayer(OneUIActivity instance, ExoPlayerManager exoPlayerManager) {
        instance.exoPlayerManager = exoPlayerManager;
    }

    public static void injectImageLoader(OneUIActivity instance, RequestManager glideManager) {
        instance.glideManager = glideManager;
    }
}
