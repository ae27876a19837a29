/*
 * Stand-in, for tests and the start under Robolectric only: a Bluetooth LE peripheral with the LED
 * and button service, built on Robolectric's Bluetooth shadows in place of a real device. It
 * advertises with its name and address, accepts a GATT connection (connected on the next main
 * looper turn), offers the service (or, without it, only a battery service), keeps the LED bytes
 * written to it and sends button notifications.
 */
package stubs

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import devicemanager.DeviceManager
import java.util.UUID
import org.robolectric.Shadows.shadowOf

public class LedButtonPeripheral(address: String, name: String?, hasService: Boolean = true) {
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    public val device = adapter.getRemoteDevice(address)
    private val button = BluetoothGattCharacteristic(DeviceManager.BUTTON,
        BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ).apply {
        addDescriptor(BluetoothGattDescriptor(DeviceManager.NOTIFICATIONS, BluetoothGattDescriptor.PERMISSION_WRITE))
    }
    private val led = BluetoothGattCharacteristic(DeviceManager.LED,
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
    private val service = if (hasService) {
        BluetoothGattService(DeviceManager.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(button)
            addCharacteristic(led)
        }
    } else {
        BluetoothGattService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    }

    /** The client's connection, once it connected. */
    public var gatt: BluetoothGatt? = null
        private set

    init {
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            this.gatt = gatt
            shadowOf(gatt).addDiscoverableService(service)
            shadowOf(gatt).allowCharacteristicNotification(button)
            Handler(Looper.getMainLooper()).post { shadowOf(gatt).notifyConnection(address) }
        }
    }

    /** The bytes of the client's last write: the LED's, or the notification switch's (two bytes). */
    public val lastWrite: ByteArray? get() = gatt?.let { shadowOf(it).latestWrittenBytes }

    /** One advertisement, to the running scans and to those started later. */
    public fun advertise() {
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        val result = ScanResult(device, null, -50, SystemClock.elapsedRealtimeNanos())
        scanner.addScanResult(result)
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** The button was pressed or released: a notification of 1 or 0, sent as the stack sends it. */
    public fun press(pressed: Boolean) {
        val gatt = gatt!!
        button.value = byteArrayOf(if (pressed) 1 else 0)
        // Calls the client's callback whether or not the client has enabled notifications through
        // the descriptor. A real peripheral only notifies after the client writes that descriptor.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, button, button.value)
    }
}
