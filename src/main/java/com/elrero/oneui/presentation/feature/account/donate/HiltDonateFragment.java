/*
 * Gives view-binding fragments field injection from a Hilt fragment component. Attaching builds
 * componentContext from the host context, then injectIfNecessary casts generatedComponent to
 * DonateFragmentInjector and hands this fragment to injectDonate. A FragmentComponentManager,
 * created lazily under componentLock, supplies that component. Neither componentContext nor
 * injected is ever cleared, so the instance stays tied to the activity it first attached to.
 */
package com.elrero.oneui.presentation.feature.account.donate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import base.BaseBindingFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

/** A class extending the reusable {@link BaseBindingFragment} */
public abstract class HiltDonateFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Set once by initializeComponentContext; getContext returns this wrapper rather than the raw
     * base context.
     */
    private ContextWrapper componentContext;

    /**
     * When set, getContext() keeps returning the component context even while the base context is null.
     */
    private boolean disableGetContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltDonateFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> bindingInflater) {
        super(bindingInflater);
    }

    private void initializeComponentContext() {
        // Only the first call with a null wrapper sets both fields, so later attaches reuse the
        // first wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inherited inflater so views it inflates see a context wrapped for this
        // fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking on the volatile field: createComponentManager runs once per instance
     * unless it returns null.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Flag first, then inject: both onAttach overloads running for one attach, or a
            // re-attach, still give a single injectDonate call.
            injected = true;

            // inject at fragment level
            ((DonateFragmentInjector) generatedComponent()).injectDonate(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Fails when the fragment is attached again to a different activity, since Hilt fragments must not be retained.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // First attach passes since componentContext is null; on any later attach, the activity
        // found through the stored wrapper must be the same object, or this check fails.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Example: before attach the flag is false and a null base context gives null; when the
        // flag came back true, the kept wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
