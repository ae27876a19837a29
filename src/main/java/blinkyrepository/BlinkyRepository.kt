/*
 * Wraps one DeviceManager for the device screen. Its three flows are exposed as read-only
 * StateFlows, and connect, turnLed and release pass straight to the manager's connect, writeLed
 * and close.
 */
package blinkyrepository

import android.content.Context
import devicemanager.ConnectionState
import devicemanager.DeviceManager
import kotlinx.coroutines.flow.StateFlow

/** One device's screen state (its name and address, the connection, the LED, the button) and its LED switch. */
public class BlinkyRepository(
    context: Context,
    public val address: String,
    public val name: String,
    private val manager: DeviceManager,
) {
    public val state: StateFlow<ConnectionState> = manager.state
    public val led: StateFlow<Boolean> = manager.led
    public val button: StateFlow<Boolean> = manager.button

    public fun connect() {
        manager.connect()
    }

    public fun turnLed(on: Boolean) {
        manager.writeLed(on)
    }

    public fun release() {
        manager.close()
    }
}
