/*
 * Creates the application component lazily with double-checked locking. The volatile field lets
 * later readers skip the lock, and the second null check inside the lock stops two racing first
 * calls from both running the supplier.
 */
package dagger.hilt.android.internal.managers;

/**
 * Holds the application component, made once by the supplier on the first generatedComponent().
 */
public final class ApplicationComponentManager {
    private final ComponentSupplier supplier;
    private volatile Object component;

    public ApplicationComponentManager(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
