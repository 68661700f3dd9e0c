/*
 * Gives view-binding fragments field injection from a Hilt fragment component. Each onAttach
 * overload builds componentContext from the host context and then calls injectIfNecessary, which
 * casts generatedComponent to AccountFragmentInjector and passes this fragment in. The component
 * comes from a FragmentComponentManager created lazily under componentLock. componentContext and
 * injected are set once and never cleared, so an instance stays bound to its first activity.
 */
package com.elrero.oneui.presentation.feature.account;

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

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

/**
 * Hilt base for fragments built on {@link BaseBindingFragment}.
 */
public abstract class HiltAccountFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Built once by initializeComponentContext and returned by getContext from then on.
     */
    private ContextWrapper componentContext;

    /**
     * When set, getContext() keeps returning the component context even while the base context is null.
     */
    private boolean disableGetContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltAccountFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> bindingInflater) {
        super(bindingInflater);
    }

    private void initializeComponentContext() {
        // Guarded so only the first call sets both fields; later attaches keep the first wrapper
        // and flag.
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so when both onAttach overloads run for one attach, or a later
            // attach happens, injectAccount is called only once.
            injected = true;

            // inject at fragment level
            ((AccountFragmentInjector) generatedComponent()).injectAccount(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Fails when the fragment is attached again to a different activity, since Hilt fragments must not be retained.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach because componentContext is still null; afterwards the
        // activity found through the stored wrapper must be the same object as the one passed in.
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
        // Before any attach disableGetContext is false, so a null base context returns null; when
        // the flag came back true, the stored wrapper is returned even after the base context is
        // gone.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
