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

import xd.b_2;
import xd.c_2;
import xd.d_2;

import ye.q_2;

/**
 * Hilt setup for MusicListDetailFragment. The concrete subclass must be that type, or the cast in
 * inject() fails.
 */
public abstract class MusicListDetailHiltBase<VB extends j1.a_2> extends BaseBindingFragment<VB> implements b_2  {
    MusicListDetailHiltBase(q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends j1.a_2> bindingInflater) {
        super(bindingInflater);
    }
    /**
     * Volatile so a manager published under the lock is fully visible to the unlocked first check.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Builds the wrapper once. usesParentContext is captured from the same base context and never
     * updated.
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
        // Cloning with the wrapped context gives inflated views the fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking gives one manager per fragment, even with concurrent first calls.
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
            // The flag is set before injecting, so a failed injection is never repeated.
            injected = true;
            ( (MusicListDetailInjector) generatedComponent()).injectMusicListDetailFragment((MusicListDetailFragment) d_2.a(this));
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach or when the activity is unchanged. The message names the
        // retained-fragment case.
        c_2
                .c(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
        // Returns null before attach unless usesParentContext is true. Otherwise it returns the
        // first wrapper built.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }
}
