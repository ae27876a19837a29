package dagger.hilt.android.internal.managers;

import androidx.activity.ComponentActivity;

import app.di.ComponentPair;
import app.di.ViewModelComponent;

/**
 * Holds the activity's component: a ViewModelComponent over the retained component's pair.
 */
public final class a_2 {
    private final ComponentActivity activity;
    private ViewModelComponent component;

    public a_2(ComponentActivity activity) {
        this.activity = activity;
    }

    public synchronized Object e() {
        if (component == null) {
            ComponentPair pair = ((a_3) new c_2(activity).e()).a();
            component = new ViewModelComponent(pair.singletonComponent, pair.activityRetainedComponent);
        }
        return component;
    }

    public interface a_3 {
        ComponentPair a();
    }
}
