/*
 * Passes calls straight to the platform LE scanner, looked up fresh on each call. When there is no
 * adapter or no LE scanner, for example while Bluetooth is off, both calls do nothing.
 */
package scanning

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback

/** Scans with the default adapter's BluetoothLeScanner. */
public class Scanner {
    public fun start(callback: ScanCallback) {
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.startScan(callback)
    }

    public fun stop(callback: ScanCallback) {
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(callback)
    }
}
