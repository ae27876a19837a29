package scoping;

import providers.ValueProvider;

/**
 * Builds its value once, on the first get, and returns that same instance afterwards.
 */
public final class CachedProvider<T> implements ValueProvider<T> {
    private ValueProvider<T> source;
    private volatile T instance;

    private CachedProvider(ValueProvider<T> source) {
        this.source = source;
    }

    public static <T> ValueProvider<T> wrap(ValueProvider<T> source) {
        return new CachedProvider<>(source);
    }

    @Override
    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = source.get();
                    source = null;
                }
            }
        }
        return instance;
    }
}
