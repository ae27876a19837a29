/*
 * Starts the single activity: after the base onCreate runs, its UI is set to a prebuilt composable
 * lambda.
 */
package no.nordicsemi.android.blinky;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import app.di.ComposableSingletons;
import app.di.HiltActivityBase;
import kotlin.jvm.functions.Function2;

public class MainActivity extends HiltActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent composition, setContent starts a fresh composition for this activity.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableSingletons.themedContentLambda);
    }
}
