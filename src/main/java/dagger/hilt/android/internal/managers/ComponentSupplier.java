/*
 * Returns a component as a plain Object; callers cast it to what they need.
 */
package dagger.hilt.android.internal.managers;

/**
 * Builds the application component; ApplicationComponentManager calls it once.
 */
public interface ComponentSupplier {
    Object get();
}
