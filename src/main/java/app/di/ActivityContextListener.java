/*
 * Runs the activity's one-time injection when its context becomes available: the injected flag
 * blocks repeat runs, and the activity's generated component is cast to ActivityInjector to
 * perform the injection.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityContextListener(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            injector.injectMainActivity();
        }
    }
}
