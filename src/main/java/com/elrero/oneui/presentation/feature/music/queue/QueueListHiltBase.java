package com.elrero.oneui.presentation.feature.music.queue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ads.AdsBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import xd.b_2;
import xd.c_2;
import xd.d_2;

import ye.q_2;

/**
 * Hilt setup for QueueListFragment on the ads base. inject() casts this to QueueListFragment, so
 * no other subclass fits.
 */
public abstract class QueueListHiltBase<VB extends j1.a_2> extends AdsBaseFragment<VB> implements b_2  {
    QueueListHiltBase(q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends j1.a_2> bindingInflater) {
        super(bindingInflater);
    }
    /**
     * Volatile so the lock-free null check never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * The first call fixes both the wrapper and usesParentContext. Later calls change neither.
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
        // Inflated views get the wrapped context, not the raw host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The lock and the recheck make sure createComponentManager runs at most once.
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
            // Marked before injecting, so an exception here leaves the fragment uninjected for
            // good.
            injected = true;
            ( (QueueListInjector) generatedComponent()).injectQueueListFragment((QueueListFragment) d_2.a(this));
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // True on the first attach or on reattach to the same activity. The message describes a
        // retained fragment.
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
        // Null before attach unless usesParentContext is set. After that it returns the cached
        // wrapper.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }
}
