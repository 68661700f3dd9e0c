/*
 * Gives view-binding activities field injection from a Hilt activity component. The constructor
 * registers a context-available listener. When it fires, injectIfNecessary casts
 * generatedComponent to ActivityInjector and passes this activity in. The component comes from an
 * ActivityComponentManager created lazily under componentLock, and Hilt's activity factory wraps
 * the default ViewModel factory.
 */
package com.elrero.oneui.presentation.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.ViewBindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.ActivityInjector;

import androidx.viewbinding.ViewBinding;

/**
 * Hilt base for activities built on {@link ViewBindingActivity}.
 */
public abstract class HiltBindingActivity<VB extends ViewBinding> extends ViewBindingActivity<VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked check in getComponentManager never sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; the listener is
     * registered here so it is in place before the context arrives.
     */
    HiltBindingActivity(Function1<? super LayoutInflater, ? extends ViewBinding> bindingInflater) {
        super(bindingInflater);
        initInjection();
    }

    private void initInjection() {
        // Inject as soon as a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: createComponentManager runs once per instance unless it returns
     * null.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so a repeat listener callback does not inject twice and a
            // failed injection is not retried.
            injected = true;

            // inject at activity level
            final ActivityInjector injector = (ActivityInjector) generatedComponent();
            injector.injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

}
