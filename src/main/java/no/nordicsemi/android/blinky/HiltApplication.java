/*
 * An application class that adds nothing to HiltApplicationBase and inherits all of its behavior.
 */
package no.nordicsemi.android.blinky;

import app.di.HiltApplicationBase;

public class HiltApplication extends HiltApplicationBase {
}
