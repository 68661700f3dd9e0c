package app.inject;

import com.elrero.oneui.OneApp;

import worker.AppWorkerFactory;

public final class OneApp_MembersInjector {

    /**
     * The helper AppComponent builds is the app's worker factory, the field OneApp declares.
     */
    public static void injectHelper(OneApp instance, AppWorkerFactory helper) {
        instance.appWorkerFactory = helper;
    }
}
