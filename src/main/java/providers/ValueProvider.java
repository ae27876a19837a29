package providers;

public interface ValueProvider<T> {
    T get();
}
