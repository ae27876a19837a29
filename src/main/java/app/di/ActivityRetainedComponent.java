/*
 * Holds the activity-retained bindings: a RetainedState lifecycle and an AppNavigator. Each is
 * created once per component and then reused. The component keeps a reference to the
 * SingletonComponent, so the navigator can be built from the application context. componentPair()
 * hands out both components together.
 */
package app.di;

import android.content.Context;

import appcontext.ContextAccess;
import appcontext.ContextModule;
import appnavigator.AppNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import hiltviewmodels.RetainedLifecycle;
import retained.RetainedState;

/**
 * Nothing is built in the constructor; each binding is wrapped in DoubleCheck and constructed
 * on its first get.
 */
public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
    /**
     * self lets componentPair() hand out this exact instance in the pair.
     */
    public final ActivityRetainedComponent self = this;
    public final SingletonComponent singletonComponent;
    public Provider<RetainedState> stateProvider;
    public Provider<AppNavigator> navigatorProvider;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.stateProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 0));
        this.navigatorProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 1));
    }

    @Override
    public final RetainedState retainedLifecycle() {
        // Repeated calls return the same RetainedLifecycle because stateProvider is a DoubleCheck
        // wrapper around SwitchingProvider id 0.
        return this.stateProvider.get();
    }

    @Override
    public final ComponentPair componentPair() {
        return new ComponentPair(this.singletonComponent, this.self);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonComponent singletonComponent;
        public final int providerId;

        public SwitchingProvider(SingletonComponent singletonComponent, int index) {
            this.singletonComponent = singletonComponent;
            this.providerId = index;
        }

        @Override
        public final T get() {
            // The id given in the constructor picks the branch. Id 0 builds a RetainedLifecycle,
            // and id 1 builds an AppNavigator from the singleton component's application context.
            // Each call builds a new object, and only the DoubleCheck wrapper makes it shared.
            int localId = this.providerId;
            if (localId == 0) {
                return (T) new RetainedLifecycle();
            }
            if (localId == 1) {
                ContextModule module = this.singletonComponent.appModule;
                Context context = ContextAccess.fromModule(module);
                return (T) new AppNavigator(context);
            }
            // Reached only when a provider is constructed with an id other than 0 or 1.
            throw new AssertionError(localId);
        }
    }
}
