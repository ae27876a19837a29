/*
 * Carries the singleton and activity-retained components as one builder object. ViewModelComponent
 * creates a new one on each createBuilder() and newComponent() call, always passing the same two
 * references.
 */
package app.di;

import componentbuilders.ComponentBuilderSpec;

public final class ComponentBuilder implements ComponentBuilderSpec {
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ComponentBuilder(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
