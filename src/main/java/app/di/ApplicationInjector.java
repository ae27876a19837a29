/*
 * A single no-argument hook that implementers run to inject the application.
 */
package app.di;

public interface ApplicationInjector {
    void injectHiltApplication();
}
