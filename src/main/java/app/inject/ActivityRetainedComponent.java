/*
 * Hilt's retained-component manager reads the lifecycle and builds activity components through the
 * entry points this class implements. Both methods stay abstract, for a concrete subclass to
 * supply.
 */
package app.inject;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Scope kept across an activity's configuration changes; it hands out activity components.
 */
public abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * The retained lifecycle that Hilt's lifecycle entry point reads from this component.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Each call returns a builder for an activity component under this retained scope.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();
}
