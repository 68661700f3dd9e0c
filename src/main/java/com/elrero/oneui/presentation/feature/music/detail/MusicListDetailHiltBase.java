/*
 * Base fragment that adds dependency injection to a view-binding fragment. Both onAttach overloads
 * call the superclass first, then build a component-aware context wrapper once and inject the
 * fragment once through the generated component, cast to MusicListDetailInjector. A lazily created
 * component manager backs generatedComponent. Layout inflation, getContext and the default
 * ViewModel factory are routed through Hilt helpers, so the subclass works with the wrapped
 * context.
 */
package com.elrero.oneui.presentation.feature.music.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class MusicListDetailHiltBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    MusicListDetailHiltBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends androidx.viewbinding.ViewBinding> bindingInflater) {
        super(bindingInflater);
    }
    /**
     * Stays null until getComponentManager first runs; volatile so the check outside the lock
     * never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Builds the wrapper only when none exists, so the first call after the host context is set
     * decides both the wrapper and usesParentContext.
     */
    private void ensureComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            usesParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private boolean usesParentContext;
    private boolean injected = false;
    private ContextWrapper contextWrapper;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: rechecking inside the lock keeps two racing threads from
        // creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Setting the flag before the component call means repeated attaches inject only once,
            // and a failed injection is not attempted again.
            injected = true;
            ( (MusicListDetailInjector) generatedComponent()).injectMusicListDetail((MusicListDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists; a later attach fails if the stored
        // wrapper belongs to another activity.
        Preconditions
                .checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not"
                                + " be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Null only when the host context is missing and the flag is false; with the flag true, a
        // detached fragment still returns its earlier wrapper.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }
}
