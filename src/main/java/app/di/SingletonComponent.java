/*
 * Builds the app-wide objects from the application context held in the ContextModule: a permission
 * repository, a Bluetooth state manager, a permission handler and a scanner. Each is created on
 * its first get and shared by every later get. The component also creates retained-component
 * builders that point back at itself.
 */
package app.di;

import android.content.Context;

import appcontext.ContextAccess;
import appcontext.ContextModule;
import bluetooth.state.BluetoothStateManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import permission.PermissionRepository;
import permissionhandler.PermissionHandler;
import scanning.Scanner;

/**
 * This component is application-wide: all four bindings are wrapped in DoubleCheck and built on
 * first get, never in the constructor.
 */
public final class SingletonComponent extends SingletonComponentBase {
    /**
     * This is the source of the application Context for every context-needing binding here, in
     * ActivityRetainedComponent and in ViewModelFactory.
     */
    public final ContextModule appModule;
    public final SingletonComponent self = this;
    public Provider<PermissionRepository> repositoryProvider;
    public Provider<BluetoothStateManager> managerProvider;
    public Provider<PermissionHandler> handlerProvider;
    public Provider<Scanner> scannerProvider;

    public SingletonComponent(ContextModule appModule) {
        this.appModule = appModule;
        // Each provider receives this component and an id, and the id picks the branch in
        // SwitchingProvider.get(). Ids 0 to 3 must stay aligned with those branches.
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.managerProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.handlerProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.scannerProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
    }

    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder pointing at this same component.
        return new RetainedComponentBuilder(this.self);
    }

    @Override
    public final void injectHiltApplication() {}

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponent singletonComponent;
        public final int providerId;

        public SwitchingProvider(SingletonComponent singletonComponent, int index) {
            this.singletonComponent = singletonComponent;
            this.providerId = index;
        }

        @Override
        public final T get() {
            int localId = this.providerId;
            if (localId == 0) {
                ContextModule module = this.singletonComponent.appModule;
                Context context = ContextAccess.fromModule(module);
                return (T) new PermissionRepository(context);
            }
            if (localId == 1) {
                ContextModule module2 = this.singletonComponent.appModule;
                Context context2 = ContextAccess.fromModule(module2);
                return (T) new BluetoothStateManager(context2);
            }
            if (localId == 2) {
                ContextModule module3 = this.singletonComponent.appModule;
                Context context3 = ContextAccess.fromModule(module3);
                return (T) new PermissionHandler(context3);
            }
            if (localId == 3) {
                return (T) new Scanner();
            }
            // Reached only for an id outside 0 to 3.
            throw new AssertionError(localId);
        }
    }
}
