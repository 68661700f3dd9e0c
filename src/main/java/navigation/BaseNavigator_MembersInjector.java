package navigation;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets the injected field of {@link BaseNavigator}; AppComponent calls it after building it.
 */
public final class BaseNavigator_MembersInjector {

    public static void injectAnalytics(BaseNavigator instance, FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
