/*
 * Holds the component manager and runs member injection of the app exactly once, placed ahead of
 * the platform's onCreate work so the application's fields are set before its own startup code
 * continues.
 */
package base;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.inject.AppComponent;
import app.inject.AppComponentBase;

import com.elrero.oneui.OneApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt application base of {@link OneApp}: builds {@link AppComponent} from the application
 * context once, injects the app in onCreate, and serves the component to the activity, fragment,
 * view-model and service managers.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The supplier only describes how to build the component; the manager calls it when the
     * component is first asked for, with this application as the graph's context.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection comes before super.onCreate(), so an override that calls super first already
        // finds its fields set.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag turns repeat calls into no-ops, so no path can inject twice.
        if (!injected) {
            injected = true;
            ((AppComponentBase) generatedComponent()).injectOneApp(UnsafeCasts.<OneApp>unsafeCast(this));
        }
    }
}
