package app.di;

/**
 * SingletonComponent.b() returns this holder; it keeps only a reference to the singleton
 * component.
 */
public final class ServiceComponentHolder {
    public final SingletonComponent singletonComponent;

    public ServiceComponentHolder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
