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

import xd.b_2;
import xd.c_2;
import xd.d_2;

import ye.q_2;

/**
 * Hilt setup for MusicPagerFragment. The concrete subclass must be MusicPagerFragment, because
 * inject() casts to that type.
 */
public abstract class MusicPagerHiltBase<VB extends j1.a_2> extends BaseBindingFragment<VB> implements b_2  {
    MusicPagerHiltBase(q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends j1.a_2> bindingInflater) {
        super(bindingInflater);
    }
    /**
     * Volatile so that the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Runs only once. Later calls keep the first context wrapper and the first usesParentContext
     * value.
     */
    private void ensureComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            usesParentContext = rd.a_2.a(super.getContext());
        }
    }

    private boolean usesParentContext;
    private boolean injected = false;
    private ContextWrapper contextWrapper;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get the fragment's wrapped context instead of the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The lock and the second null check create exactly one manager, even if two threads call this
     * at the same time.
     */
    public final FragmentComponentManager getComponentManager() {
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
        return ud.a_2.b (this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so an injection that throws is not retried on a later attach.
            injected = true;
            ( (MusicPagerInjector) generatedComponent()).injectMusicPagerFragment((MusicPagerFragment) d_2.a(this));
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds on the first attach, or when the fragment reattaches to the same
        // activity. The message covers a retained fragment that moved to another activity.
        c_2
                .c(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not"
                                + " be retained.");
        ensureComponentContext();
        inject();
    }

    /**
     * Both overloads can run for one attach. The wrapper and injected guards turn the second run
     * into a no-op.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless usesParentContext is set. After that the cached
        // wrapper is returned, even after detach.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }
}
