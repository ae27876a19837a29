package dagger.hilt.android.internal.managers;

/**
 * Builds the application component; d calls it once.
 */
public interface e_2 {
    Object get();
}
