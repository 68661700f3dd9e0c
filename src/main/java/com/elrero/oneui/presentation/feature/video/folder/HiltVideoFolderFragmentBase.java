package com.elrero.oneui.presentation.feature.video.folder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import uc.BaseFragment;

import xd.c_2;
import xd.d_2;

import ye.q_2;

/**
 * Base of VideoFolderFragment. It builds its component once and injects members on the first
 * attach.
 */
public abstract class HiltVideoFolderFragmentBase<VB extends j1.a_2> extends BaseFragment<VB> implements xd.b_2 {
  /**
   * Volatile so the unlocked check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Set once the members have been injected, so injection runs only once.
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean hasFragmentContext;

  HiltVideoFolderFragmentBase(q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends j1.a_2> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Only the first call builds the wrapper. hasFragmentContext is set with it, so it is true only
   * once componentContext exists.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.w(), this);
      hasFragmentContext = rd.a_2.a(super.w());
    }
  }

  @Override
  public LayoutInflater D0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.D0(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object f() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before inject runs, so a throwing or re-entrant inject is never run again.
      injected = true;
      ((FolderFragmentInjector) f()).inject(
      (VideoFolderFragment) d_2.a(this));
    }
  }

  @Override
  public void q0(Activity activity) {
    super.q0(activity);
    // Read before ensureComponentContext() so the check sees the wrapper from an earlier attach. A
    // null on the first attach passes.
    ContextWrapper wrappedContext = componentContext;
    c_2.c(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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

  @Override
  public ViewModelProvider.Factory k() {
    return ud.a_2.b(this, super.k());
  }
}
