/*
 * Gives AddSecureFragment its Hilt setup beneath BaseBindingFragment. On attach it caches a
 * context wrapper and then injects the fragment's fields once through the component cast to
 * AddSecureInjector. A FragmentComponentManager, created on first request with double-checked
 * locking, owns that component. getContext hands out the cached wrapper, and a flag read at wrap
 * time decides whether it still does so after detach.
 */
package com.elrero.oneui.presentation.feature.media.addsecure;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class AddSecureBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until ensureContext runs from onAttach or getContext; nothing here clears it.
   */
  private ContextWrapper componentContext;

  private boolean contextFromParent;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  AddSecureBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean,? extends ViewBinding> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach because componentContext is null; later attaches must find the same
    // activity behind the cached wrapper or checkState throws.
    Preconditions.checkState(componentContext == null ||FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    injectOnce();
  }

  // Returns the Hilt context wrapper instead of the plain host context.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  /**
   * Both fields are set together here, so contextFromParent only means something once
   * componentContext exists.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before inject, so injection happens at most once per instance.
      injected = true;
      ((AddSecureInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * The manager keeps the component after building it, so every call returns the same object.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Lazily creates the component manager with double-checked locking.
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Delegates to Hilt's fragment factory, with the superclass default factory as the fallback for
   * ViewModels Hilt does not provide.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
