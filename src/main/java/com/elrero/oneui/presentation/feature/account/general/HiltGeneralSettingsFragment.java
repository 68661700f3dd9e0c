/*
 * Gives view-binding fragments field injection from a Hilt fragment component. On attach,
 * componentContext is built from the host context. injectIfNecessary then casts generatedComponent
 * to GeneralSettingsFragmentInjector and passes this fragment to injectGeneralSettings. The
 * component is held by a FragmentComponentManager created lazily under componentLock.
 * componentContext and injected are never reset, so one instance serves only the activity it first
 * attached to.
 */
package com.elrero.oneui.presentation.feature.account.general;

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
public abstract class HiltGeneralSettingsFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Created once by initializeComponentContext and handed out by getContext for the rest of the
     * fragment's life.
     */
    private ContextWrapper componentContext;

    /**
     * When set, getContext() keeps returning the component context even while the base context is null.
     */
    private boolean disableGetContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltGeneralSettingsFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> bindingInflater) {
        super(bindingInflater);
    }

    private void initializeComponentContext() {
        // The null guard makes only the first call set both fields; later attaches keep the first
        // wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapped for this fragment by
        // FragmentComponentManager.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking: createComponentManager runs once per instance unless it returns
     * null.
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
            // Set before injecting, so both onAttach overloads firing for one attach, or a later
            // re-attach, lead to one injectGeneralSettings call.
            injected = true;

            // inject at fragment level
            ((GeneralSettingsFragmentInjector) generatedComponent()).injectGeneralSettings(UnsafeCasts.unsafeCast(this));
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
        // The first attach passes because componentContext is still null; later, the activity
        // reached through the stored wrapper must be the identical object passed here.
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
        // Before any attach disableGetContext is false, so a null base context yields null; when
        // the flag came back true, the kept wrapper is returned even once the base context is
        // gone.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }


}
