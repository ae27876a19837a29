/*
 * Runs the GATT connection as a chain of callbacks. connect opens it, a connected state triggers
 * service discovery, discovery turns on button notifications, and a successful descriptor write
 * marks the state READY. The state, led and button flows are written from these callbacks and read
 * through BlinkyRepository. gatt and ledCharacteristic are filled in as the chain proceeds; close
 * drops gatt only.
 */
package devicemanager

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import no.nordicsemi.android.nrfblinky.R

/**
 * Each state carries the string resource id that BlinkyScreen shows as its label.
 */
public enum class ConnectionState(public val label: Int) {
    CONNECTING(R.string.connecting),
    READY(R.string.ready),
    DISCONNECTED(R.string.disconnected),
    NOT_SUPPORTED(R.string.not_supported),
}

/**
 * The GATT connection to a device with the LED and button service: the LED is written with one
 * byte (1 on, 0 off) and the button notifies one byte (1 pressed, 0 released).
 */
@Suppress("DEPRECATION") // the calls that work from API 26 on
public class DeviceManager(private val context: Context, private val device: BluetoothDevice) {
    public val state: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.CONNECTING)
    /**
     * Starts false and changes only when an LED write is confirmed.
     */
    public val led: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val button: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Set by connect and nulled by close; while it is null, writeLed and close skip their calls on
     * it.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Null until services are discovered, and writeLed returns early while it is null.
     */
    private var ledCharacteristic: BluetoothGattCharacteristic? = null

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices()
            } else if (state.value != ConnectionState.NOT_SUPPORTED) {
                state.value = ConnectionState.DISCONNECTED
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val service = gatt.getService(SERVICE)
            // A device without the service is marked NOT_SUPPORTED before the disconnect, so the
            // disconnect callback that follows leaves that state in place.
            if (service == null) {
                state.value = ConnectionState.NOT_SUPPORTED
                gatt.disconnect()
                return
            }
            ledCharacteristic = service.getCharacteristic(LED)
            val button = service.getCharacteristic(BUTTON)
            // Notifications need both the local registration here and the descriptor write to the
            // device. READY is set only after that write succeeds.
            gatt.setCharacteristicNotification(button, true)
            val descriptor = button.getDescriptor(NOTIFICATIONS)
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt.writeDescriptor(descriptor)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // A successful descriptor write marks the connection READY; a failed one leaves it
            // CONNECTING.
            if (status == BluetoothGatt.GATT_SUCCESS) state.value = ConnectionState.READY
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // The LED flow follows the byte that was written, only on success: [1] gives true and
            // [0] gives false.
            if (status == BluetoothGatt.GATT_SUCCESS) led.value = characteristic.value[0] == ON
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Only the button characteristic is handled. A first byte of 1 means pressed, and any
            // other value means released.
            if (characteristic.uuid == BUTTON) button.value = characteristic.value[0] == ON
        }
    }

    public fun connect() {
        // autoConnect set to false asks for a direct connection, and the LE transport is forced.
        gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
    }

    public fun writeLed(on: Boolean) {
        val characteristic = ledCharacteristic ?: return
        // Writes one byte: 1 for on, 0 for off.
        characteristic.value = byteArrayOf(if (on) ON else 0)
        gatt?.writeCharacteristic(characteristic)
    }

    /**
     * Disconnects and then closes the client. To use this manager again, connect must be called
     * again.
     */
    public fun close() {
        gatt?.disconnect()
        gatt?.close()
        gatt = null
    }

    public companion object {
        public val SERVICE: UUID = UUID.fromString("00001523-1212-efde-1523-785feabcd123")
        public val BUTTON: UUID = UUID.fromString("00001524-1212-efde-1523-785feabcd123")
        public val LED: UUID = UUID.fromString("00001525-1212-efde-1523-785feabcd123")
        public val NOTIFICATIONS: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /**
         * The byte that means on for the LED and pressed for the button.
         */
        private const val ON: Byte = 1
    }
}
