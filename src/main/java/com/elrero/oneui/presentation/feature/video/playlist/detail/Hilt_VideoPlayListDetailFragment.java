/*
 * Base class that connects the video playlist detail fragment to Hilt. It lazily builds one
 * FragmentComponentManager and wraps the host context and layout inflater so both expose that
 * component. It injects the subclass's members once, the first time the fragment attaches. Attach
 * creates the context wrapper before injecting. Injection casts the component to
 * VideoPlayListDetailFragmentInjector and casts this object to VideoPlayListDetailFragment, so the
 * concrete subclass must be that class.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import base.BaseBindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_VideoPlayListDetailFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Assigned once under componentLock. It is volatile so the unlocked first check in
     * getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Built from the first parent context and reused afterwards. getContext hands out this
     * wrapper, not the raw context.
     */
    private ContextWrapper componentContext;
    private boolean hasParentContext;

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. The binding inflater goes
     * straight to BaseBindingFragment.
     */
    Hilt_VideoPlayListDetailFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-aware wrapper lets views inflated by this fragment
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its fallback rather than replacing it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void ensureContextWrapper() {
        // The null check keeps the first wrapper across repeated attaches and getContext calls.
        // hasParentContext is read from a Hilt flag at the same moment.
        if (componentContext == null) {
            componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper =  componentContext;
        // A wrapper left from an earlier attach must belong to this same activity. Otherwise
        // checkState throws, because the reused wrapper would still point at the old one.
        Preconditions.checkState(
                contextWrapper == null ||  FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads may run for one attach. The null check in ensureContextWrapper
        // and the injected flag keep each step to a single run.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null only while the fragment has no context and hasParentContext is false.
        // Otherwise it returns the wrapper, creating it on demand.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    // Runs the member injection once, on first attach.
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so an exception from inject is not retried by a
            // later attach.
            injected = true;
            ((VideoPlayListDetailFragmentInjector) generatedComponent())
                    .inject((VideoPlayListDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
