/*
 * Wires the video pager fragment into a Hilt fragment component. On attach, ensureComponentContext
 * wraps the host context once, and injectIfNecessary then injects members a single time. It does
 * so through the component that generatedComponent() obtains from the lazily created manager.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all hand out objects tied
 * to this fragment. Any concrete subclass must be a VideoPagerFragment, because injectIfNecessary
 * casts this to that type before injecting.
 */
package com.elrero.oneui.presentation.feature.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltVideoPagerFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Built at most once by componentManager(). It is volatile so that the unlocked null check there
   * sees a fully constructed instance.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Set once the members have been injected, so injection runs only once.
  private boolean injected = false;

  /**
   * Wrapper around the host context, built once by ensureComponentContext and reused by
   * getContext. hasFragmentContext is only ever set together with it.
   */
  private ContextWrapper componentContext;

  private boolean hasFragmentContext;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  HiltVideoPagerFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends androidx.viewbinding.ViewBinding> bindingInflater) {
    super(bindingInflater);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapper tied to this fragment, so views inflated through it use
    // that wrapper instead of the bare host context.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment. Subclasses may override this to supply their own.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before the call, so a call that arrives while inject is still running returns at once.
      injected = true;
      ((com.elrero.oneui.presentation.feature.video.VideoPagerInjector) generatedComponent()).inject(
      (VideoPagerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Once a wrapper exists, the activity it wraps must be the one now attaching. A different
    // activity fails this check.
    Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both steps are guarded, so running them again after an earlier attach or the Activity
    // overload changes nothing.
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public Context getContext() {
    // Once hasFragmentContext is true, the existing wrapper is returned even if super.getContext() is null.
    if (super.getContext() == null &&!hasFragmentContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
