/*
 * Gives view-binding fragments field injection from a Hilt fragment component. Each onAttach
 * overload builds componentContext from the host context and then calls injectIfNecessary. That
 * method casts generatedComponent to MusicSettingsFragmentInjector and passes this fragment to
 * injectMusicSettings. The component is provided by a FragmentComponentManager made lazily under
 * componentLock. Nothing clears componentContext or injected, so the instance stays bound to its
 * first activity.
 */
package com.elrero.oneui.presentation.feature.account.music;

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
public abstract class HiltMusicSettingsFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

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

    HiltMusicSettingsFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> bindingInflater) {
        super(bindingInflater);
    }

    private void initializeComponentContext() {
        // Guarded so only the first call sets both fields; subsequent attaches keep the first
        // wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inherited inflater so views it inflates see a context wrapped for this
        // fragment by FragmentComponentManager.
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
            // Set before injecting, so when both onAttach overloads run for one attach, or a
            // re-attach happens, injectMusicSettings runs once.
            injected = true;

            // inject at fragment level
            ((MusicSettingsFragmentInjector) generatedComponent()).injectMusicSettings(UnsafeCasts.unsafeCast(this));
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
        // Passes on the first attach since componentContext is null; after that, the activity
        // found through the stored wrapper must be the very object passed in.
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
        // Example: with no attach yet the flag is false, so a null base context returns null; when
        // the flag came back true, the stored wrapper is returned after the base context is gone.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
