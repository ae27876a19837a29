/*
 * Carries the singleton component to where the retained component is made;
 * ActivityRetainedComponentManager reads singletonComponent from it to build an
 * ActivityRetainedComponent.
 */
package app.di;

/**
 * SingletonComponent.retainedComponentBuilder() returns this builder; it keeps only a reference to the singleton
 * component.
 */
public final class RetainedComponentBuilder {
    public final SingletonComponent singletonComponent;

    public RetainedComponentBuilder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
