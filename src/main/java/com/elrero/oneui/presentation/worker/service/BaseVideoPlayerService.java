/*
 * Base class for VideoPlayerService that holds a lazily built Hilt ServiceComponentManager and
 * injects the service's members once from onCreate. Injection casts the component to
 * VideoPlayerServiceInjector and this object to VideoPlayerService, so the concrete service must
 * be that class.
 */
package com.elrero.oneui.presentation.worker.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class BaseVideoPlayerService extends LifecycleService
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile, and written only under componentLock, so each service instance gets exactly one
     * manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseVideoPlayerService() {}

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the injected fields are already set when
        // LifecycleService's own creation work runs.
        injectIfNeeded();
        super.onCreate();
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    // Runs the member injection once, before the service is created.
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a failed inject is not attempted again.
            injected = true;
            ((VideoPlayerServiceInjector) generatedComponent())
                    .inject((VideoPlayerService) UnsafeCasts.unsafeCast(this));
        }
    }
}
