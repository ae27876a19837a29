/*
 * Builds the activity's ViewModelComponent lazily, from the singleton and activity-retained
 * components that the retained manager supplies, and caches it for later calls.
 */
package dagger.hilt.android.internal.managers;

import androidx.activity.ComponentActivity;

import app.di.ComponentPair;
import app.di.ViewModelComponent;

/**
 * Holds the activity's component: a ViewModelComponent over the retained component's pair.
 */
public final class ActivityComponentManager {
    private final ComponentActivity activity;
    private ViewModelComponent component;

    public ActivityComponentManager(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * Synchronized, so concurrent first calls build only one component; later calls return the
     * cached one.
     */
    public synchronized Object generatedComponent() {
        if (component == null) {
            // A new retained manager is made here, but the component it returns comes from the
            // activity's ViewModelStore, so it is the same across recreation.
            ComponentPair pair = ((ComponentPairEntryPoint) new ActivityRetainedComponentManager(activity).generatedComponent()).componentPair();
            component = new ViewModelComponent(pair.singletonComponent, pair.activityRetainedComponent);
        }
        return component;
    }

    public interface ComponentPairEntryPoint {
        ComponentPair componentPair();
    }
}
