package app.di;

import contextaware.ContextReadyListener;

public final class ActivityContextListener implements ContextReadyListener {
    public final HiltActivityBase activity;

    public ActivityContextListener(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            injector.injectMainActivity();
        }
    }
}
