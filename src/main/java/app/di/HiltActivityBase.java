/*
 * Base activity that lazily creates its Hilt component manager and registers the listener that
 * injects it once its context exists. It also supplies a view-model factory built from the
 * component's entry point.
 */
package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import hiltviewmodels.FactoryEntryPoint;
import hiltviewmodels.FactoryParts;
import hiltviewmodels.KeyedFactory;

public abstract class HiltActivityBase extends ComponentActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile ensures that a thread seeing a non-null manager also sees it fully constructed.
     * componentManagerLock guards the single creation.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Set by ActivityContextListener so that injection runs only once per activity instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Created lazily with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        // Once assigned, the field is never reassigned, so delegating needs no lock.
        return componentManager.generatedComponent();
    }

    public HiltActivityBase() {
        // Registered in the constructor so that the listener is in place before the context
        // becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        FactoryParts subcomponentBuilder = ((FactoryEntryPoint)
                EntryPoints.get(this, FactoryEntryPoint.class))
                .createBuilder();
        subcomponentBuilder.getClass();
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        // requireNonNull fails fast if the superclass returned no default factory. The
        // KeyedFactory receives the entry point's view-model keys, that default factory and the
        // component builder.
        return new KeyedFactory(
                subcomponentBuilder.keys, Objects.requireNonNull(factory), subcomponentBuilder.componentBuilder);
    }
}
