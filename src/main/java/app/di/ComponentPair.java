package app.di;

/**
 * ActivityRetainedComponent.componentPair() returns this pair, holding that same retained component and its
 * singleton component by reference.
 */
public final class ComponentPair {
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ComponentPair(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
