package app.di;

import contextaware.ContextReadyListener;
import no.nordicsemi.android.blinky.MainActivity;

public final class ActivityContextListener implements ContextReadyListener {
    public final HiltActivityBase activity;

    public ActivityContextListener(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        HiltActivityBase activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            MainActivity mainActivity = (MainActivity) activity;
            injector.clearComponent();
        }
    }
}
