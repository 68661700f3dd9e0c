package com.elrero.oneui.presentation.feature.video.folder.secure;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.ads.BindingFragment;

import xd.b_2;
import xd.c_2;
import xd.d_2;

import ye.q_2;

/**
 * Base of SecureFolderFragment, built on BindingFragment. It builds its component once and injects
 * members on the first attach.
 */
public abstract class HiltSecureFolderFragment<VB extends j1.a_2> extends BindingFragment<VB> implements b_2 {
  /**
   * Volatile so the unlocked check in componentManager() sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Set once the members have been injected, so injection runs only once.
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean hasFragmentContext;

  HiltSecureFolderFragment(q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends j1.a_2> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Only the first call builds the wrapper. hasFragmentContext is set with it, so it is true only
   * once componentContext exists.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.w(), this);
      hasFragmentContext = rd.a_2.a(super.w());
    }
  }

  @Override
  public LayoutInflater D0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.D0(savedInstanceState);
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public final Object f() {
    return componentManager().generatedComponent();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before inject runs, so a throwing or re-entrant inject is never run again.
      injected = true;
      ((SecureFolderInjector) f()).inject(
      (SecureFolderFragment) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory k() {
    return ud.a_2.b(this, super.k());
  }

  @Override
  public void q0(Activity activity) {
    super.q0(activity);
    // Read before ensureComponentContext() so the check sees the wrapper from an earlier attach. A
    // null on the first attach passes.
    ContextWrapper wrappedContext = componentContext;
    c_2.c(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public void r0(Context context) {
    super.r0(context);
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public Context w() {
    // Once hasFragmentContext is true, the wrapper is returned even if super.w() is null.
    if (super.w() == null &&!hasFragmentContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }
}
