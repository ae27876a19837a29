/*
 * Base Application that owns the application-wide component manager. The manager's supplier builds
 * a SingletonComponent around a ContextModule for this application, and onCreate injects the
 * application once.
 */
package app.di;

import android.app.Application;

import appcontext.ContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {

    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    // HiltApplicationBase.this passes the application itself as the source of the
                    // application Context.
                    return new SingletonComponent(new ContextModule(HiltApplicationBase.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag keeps a repeated onCreate from injecting twice.
        if (!injected) {
            injected = true;
            ApplicationInjector injector = (ApplicationInjector) generatedComponent();
            // Injection runs before super.onCreate.
            injector.injectHiltApplication();
        }
        super.onCreate();
    }
}
