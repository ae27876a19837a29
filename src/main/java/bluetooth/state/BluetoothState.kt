/*
 * Models Bluetooth usability as a plain interface. Available is one shared object, and
 * NotAvailable values carry a Reason.
 */
package bluetooth.state

/** Whether Bluetooth can be used: [Available], or NotAvailable with a [Reason]. */
public interface BluetoothState

/** Bluetooth is on and may be used. */
public object Available : BluetoothState

/** Why Bluetooth can't be used. */
public enum class Reason {
    NOT_AVAILABLE,
    MISSING_PERMISSION,
    DISABLED,
}
