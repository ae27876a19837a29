/*
 * Gathers the interfaces the activity-retained component must implement, so that one object can
 * serve as retained component, as entry point for its lifecycle and component pair, and as
 * generated component.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import retainedcomponents.RetainedComponent;

public abstract class ActivityRetainedComponentBase implements RetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ComponentPairEntryPoint,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.RetainedLifecycleEntryPoint, GeneratedComponent {
}
