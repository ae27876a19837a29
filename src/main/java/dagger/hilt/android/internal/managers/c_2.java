package dagger.hilt.android.internal.managers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityRetainedComponent;
import app.di.ServiceComponentHolder;
import components.ComponentHolder;
import retained.RetainedState;

/**
 * Keeps the activity's retained component in a ViewModel of the activity, so that it outlives
 * configuration changes.
 */
public final class c_2 {
    private final ComponentActivity activity;

    public c_2(ComponentActivity activity) {
        this.activity = activity;
    }

    public Object e() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                ServiceComponentHolder holder =
                        ((a_2) ((ComponentHolder) activity.getApplication()).generatedComponent()).b();
                return modelClass.cast(new Holder(new ActivityRetainedComponent(holder.singletonComponent)));
            }
        };
        return new ViewModelProvider(activity.getViewModelStore(), factory).get(Holder.class).component;
    }

    public static final class Holder extends ViewModel {
        public final Object component;

        public Holder(Object component) {
            this.component = component;
        }
    }

    public interface a_2 {
        ServiceComponentHolder b();
    }

    public interface c_3 {
        RetainedState b();
    }
}
