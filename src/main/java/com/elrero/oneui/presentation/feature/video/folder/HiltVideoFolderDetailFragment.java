/*
 * Connects the video folder detail fragment to a Hilt fragment component. The first attach wraps
 * the host context and then injects members once, using the component that generatedComponent()
 * pulls from a lazily built manager. getContext returns the wrapped context, and the layout
 * inflater and default ViewModel factory are likewise tied to this fragment. Subclasses must be
 * VideoFolderDetailFragment, because injectIfNecessary casts this to that type.
 */
package com.elrero.oneui.presentation.feature.video.folder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import base.BaseBindingFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltVideoFolderDetailFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Lazily created by componentManager(). It is volatile so that a thread skipping the lock still
   * sees the finished object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Set once the members have been injected, so injection runs only once.
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * True only after ensureComponentContext has run and the flag lookup returned true. getContext
   * then keeps returning the wrapper when the host context is null.
   */
  private boolean hasFragmentContext;

  /**
   * Package-private constructor. The binding inflater goes unchanged to BaseBindingFragment.
   */
  HiltVideoFolderDetailFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends androidx.viewbinding.ViewBinding> bindingInflater) {
    super(bindingInflater);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Runs once per fragment instance. Later calls see a non-null wrapper and skip both
      // assignments.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check inside the lock keeps a racing thread from building another
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment. Subclasses may override this to supply their own.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Flipped before inject, so re-entry during injection does nothing.
      injected = true;
      ((VideoFolderDetailInjector) generatedComponent()).inject(
      (VideoFolderDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // An existing wrapper must resolve to the same activity that is now attaching, or the check
    // fails with the message shown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the Activity overload already ran for this attach, the null check and the injected flag
    // make these calls no-ops.
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public Context getContext() {
    // Once hasFragmentContext is true, the wrapper is returned even if super.getContext() is null.
    if (super.getContext() == null &&!hasFragmentContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels are requested through Hilt's fragment factory, which receives the inherited
    // factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
