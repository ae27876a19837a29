/*
 * Accumulates scan results into a StateFlow map keyed by device address. start and stop pass the
 * same callback to the Scanner, and stopping a scan requires the callback it was started with.
 */
package scanning

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

public class ScanRepository(private val scanner: Scanner) {
    private val found = MutableStateFlow<Map<String, ScanResult>>(emptyMap())

    /** The latest result of each device found, by address, in the order they were first found. */
    public val devices: StateFlow<Map<String, ScanResult>> = found

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // A repeated address replaces the stored result but keeps its place in the map. update
            // retries if another write lands at the same time.
            found.update { it + (result.device.address to result) }
        }
    }

    public fun start() {
        scanner.start(callback)
    }

    public fun stop() {
        scanner.stop(callback)
    }
}
