/*
 * Declares what the app-wide component must give Hilt: builders for service and retained-activity
 * components, the fragment getContext flag, and injection of OneApp. Its one concrete method hands
 * the flag set to Hilt under the name Hilt asks for.
 */
package app.inject;

import com.elrero.oneui.OneApp;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * The singleton component that {@link AppComponent.Builder#build()} returns. The Hilt managers
 * reach it through {@code EntryPoints}, so it carries their entry-point interfaces.
 */
public abstract class AppComponentBase implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Hilt's service component manager builds service components through this.
     */
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * The builder that Hilt's retained-component manager uses for each retained activity scope.
     */
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * The bound values of Hilt's fragment getContext flag, passed on unchanged by
     * getDisableFragmentGetContextFix.
     */
    public abstract Set<Boolean> getFlags();

    public abstract void injectOneApp(OneApp oneApp);

    /**
     * FragmentGetContextFix looks the flag up by this name; it receives exactly the set that
     * getFlags returns.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return getFlags();
    }
}
