/*
 * Attaches SelectMediaFragment to its Hilt fragment component and injects its fields. On attach,
 * it wraps the host context once in a wrapper bound to this fragment and then triggers a single
 * member injection. The inflater, getContext and the view-model factory all route through that
 * wrapper or the component. The manager behind the component is created on first use.
 */
package app.ui.selectmedia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.inject.FragmentComponent;

import media.chooseplaylist.BindingDialogFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

/**
 * Same lazy component and first-attach injection as the other fragment bases, here for
 * SelectMediaFragment.
 */
public abstract class Hilt_SelectMediaFragment<VB extends ViewBinding> extends BindingDialogFragment<VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Read outside the lock in getComponentManager, so it needs volatile visibility for the lazy
     * creation to be seen whole.
     */
    private volatile FragmentComponentManager componentManager;
    private  final Object componentLock = new Object();

    /**
     * Null until the first attach or getContext call creates it, and never replaced after that.
     */
    private  ContextWrapper componentContext;
    private boolean hasParentContext;

    /**
     * Guards injectIfNeeded; both onAttach overloads call it, so without the flag the fields would
     * be injected again on each attach.
     */
    private boolean injected = false;

    Hilt_SelectMediaFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the wrapped context and so can look up the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Only the first callers take the lock; the inner null check keeps a racing second caller from
     * replacing the manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Subclasses may override this hook to supply another manager; it runs at most once per
     * fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the same activity the existing wrapper was made for;
        // a fresh fragment passes because no wrapper exists yet.
        Preconditions.checkState(
                this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        this.initializeComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag recorded at first setup allows the wrapper
        // through.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    // Runs the member injection once, on first attach.
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) this.generatedComponent()).injectSelectMedia(UnsafeCasts.unsafeCast(this));
        }

    }
}
