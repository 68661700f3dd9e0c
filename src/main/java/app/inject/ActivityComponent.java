/*
 * Activity-scoped Hilt component. The Hilt activity and fragment managers reach it through the
 * entry-point interfaces it implements. Its two concrete methods forward those interface calls to
 * abstract methods that a concrete subclass must supply.
 */
package app.inject;

import com.elrero.oneui.presentation.base.OneUIActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import ui.ActivityInjector;

/**
 * Activity scope: injects OneUIActivity, gives the view-model factories and builds fragment
 * components.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent, ActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories();

    public abstract void injectOneUIActivity(OneUIActivity oneUIActivity);

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Hilt's view-model factory lookup comes here and gets exactly what getViewModelFactories
     * returns.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getViewModelFactories();
    }

    /**
     * The ActivityInjector entry; it forwards to injectOneUIActivity, so the injection itself
     * lives in that one abstract method.
     */
    @Override
    public void injectActivity(OneUIActivity activity) {
        injectOneUIActivity(activity);
    }
}
