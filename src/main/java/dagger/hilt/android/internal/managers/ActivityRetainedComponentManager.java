/*
 * Stores the activity-retained component in a Holder view model in the activity's ViewModelStore,
 * so a recreated activity gets the same component back. The factory runs only when the store has
 * no Holder yet. It then asks the application's component for a RetainedComponentBuilder and wraps
 * a new ActivityRetainedComponent built over that builder's singleton component.
 */
package dagger.hilt.android.internal.managers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityRetainedComponent;
import app.di.RetainedComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;
import retained.RetainedState;

/**
 * Keeps the activity's retained component in a ViewModel of the activity, so that it outlives
 * configuration changes.
 */
public final class ActivityRetainedComponentManager {
    private final ComponentActivity activity;

    public ActivityRetainedComponentManager(ComponentActivity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The application must implement GeneratedComponentManager, and its component must
                // implement RetainedComponentBuilderEntryPoint; otherwise these casts throw
                // ClassCastException.
                RetainedComponentBuilder builder =
                        ((RetainedComponentBuilderEntryPoint) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent()).retainedComponentBuilder();
                return modelClass.cast(new Holder(new ActivityRetainedComponent(builder.singletonComponent)));
            }
        };
        // get keys the store by Holder's class, so every call on the same store returns the same
        // Holder and therefore the same component.
        return new ViewModelProvider(activity.getViewModelStore(), factory).get(Holder.class).component;
    }

    public static final class Holder extends ViewModel {
        public final Object component;

        public Holder(Object component) {
            this.component = component;
        }
    }

    public interface RetainedComponentBuilderEntryPoint {
        RetainedComponentBuilder retainedComponentBuilder();
    }

    public interface RetainedLifecycleEntryPoint {
        RetainedState retainedLifecycle();
    }
}
