/*
 * Reads the adapter's availability on demand through stateOf and streams it through states.
 * stateOf only ever yields NOT_AVAILABLE, DISABLED or Available; PermissionViewModel adds
 * MISSING_PERMISSION itself.
 */
package bluetooth.state

import android.bluetooth.BluetoothManager
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import no.nordicsemi.android.common.permission.util.NotAvailable

public class BluetoothStateManager(public val context: Context) {
    /** The adapter's state now: missing, off, or available. */
    public val stateOf: BluetoothState
        get() {
            // A missing BluetoothManager service and a missing adapter both count as
            // NOT_AVAILABLE. That check comes first, so isEnabled is never read on null.
            val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
            return when {
                adapter == null -> NotAvailable(Reason.NOT_AVAILABLE)
                !adapter.isEnabled -> NotAvailable(Reason.DISABLED)
                else -> Available
            }
        }

    /** The state now, then again on each state change or refresh broadcast. */
    public fun states(): Flow<BluetoothState> = callbackFlow {
        // Inside with, both the collector and the flow's producer scope are in reach as receivers
        // for collectState.
        with(BluetoothStateCollector(this@BluetoothStateManager)) { collectState() }
    }
}
