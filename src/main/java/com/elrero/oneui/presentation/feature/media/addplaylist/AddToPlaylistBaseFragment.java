package com.elrero.oneui.presentation.feature.media.addplaylist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import base.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import j1.a_2;

import xd.b_2;
import xd.c_2;
import xd.d_2;

import ye.q_2;

/**
 * Abstract base that keeps one context wrapper and one component manager per instance, and injects
 * AddToPlaylistFragment at most once.
 */
public abstract class AddToPlaylistBaseFragment<VB extends a_2> extends BindingFragment<VB> implements b_2 {
  private ContextWrapper componentContext;

  private boolean contextFromParent;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  AddToPlaylistBaseFragment(q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean,? extends a_2> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public void r0(Context context) {
    super.r0(context);
    ensureContext();
    injectOnce();
  }

  @Override
  public void q0(Activity activity) {
    super.q0(activity);
    // True on first attach, or when the existing wrapper resolves to this same activity; a
    // different activity is the case the message describes.
    c_2.c(componentContext == null ||FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    injectOnce();
  }

  // Returns the Hilt context wrapper instead of the plain host context.
  @Override
  public Context w() {
    // Null only when there is no host context and contextFromParent is false; otherwise the
    // wrapper is built if still missing.
    if (super.w() == null && !contextFromParent) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  private void ensureContext() {
    // Built from the first host context seen; later calls keep it even if super.w() changes.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.w(), this);
      contextFromParent = rd.a_2.a(super.w());
    }
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so a reentrant call during inject returns without injecting twice.
      injected = true;
      ((AddToPlaylistInjector) f()).inject(((AddToPlaylistFragment) d_2.a(this)));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The volatile read plus the recheck under the lock allow only one manager to be
          // created.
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
  public LayoutInflater D0(Bundle savedInstanceState) {
    LayoutInflater result = super.D0(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public ViewModelProvider.Factory k() {
    return ud.a_2.b(this, super.k());
  }
}
