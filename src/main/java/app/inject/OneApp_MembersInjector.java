/*
 * Assigns a supplied worker factory to an app instance's field during member injection.
 */
package app.inject;

import com.elrero.oneui.OneApp;

import worker.AppWorkerFactory;

public final class OneApp_MembersInjector {

    public static void injectAppWorkerFactory(OneApp instance, AppWorkerFactory appWorkerFactory) {
        instance.appWorkerFactory = appWorkerFactory;
    }
}
