/*
 * A single no-argument hook that implementers run to inject the main activity.
 */
package app.di;

public interface ActivityInjector {
    void injectMainActivity();
}
