/*
 * Base fragment that adds dependency injection to a view-binding fragment. Each onAttach overload
 * first lets the superclass attach. It then builds a component-aware context wrapper once and
 * injects the fragment once through the generated component, cast to MusicPagerInjector. The
 * component manager is created lazily under a lock and backs generatedComponent. Inflation,
 * getContext and the default ViewModel factory all go through Hilt helpers, so the subclass sees
 * the wrapped context.
 */
package com.elrero.oneui.presentation.feature.music;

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

public abstract class MusicPagerHiltBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    MusicPagerHiltBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends androidx.viewbinding.ViewBinding> bindingInflater) {
        super(bindingInflater);
    }
    /**
     * Null until getComponentManager first runs; volatile so the unlocked null check sees a fully
     * built manager published by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Acts only while no wrapper exists, so the first call after the host context is set fixes
     * both the wrapper and usesParentContext.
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
        // Double-checked locking: the inner check stops two threads that both saw null from each
        // creating a manager.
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
            // The flag is set before the component call, so repeated attaches inject once and a
            // failed injection is not retried later.
            injected = true;
            ( (MusicPagerInjector) generatedComponent()).injectMusicPager((MusicPagerFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A first attach passes because no wrapper exists yet; a later attach fails if the stored
        // wrapper resolves to a different activity.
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
        // Returns null only with no host context and the flag false; with the flag true, a
        // detached fragment still gets the wrapper from its earlier attach.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }
}
