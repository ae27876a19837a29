package bluetooth.state

import android.bluetooth.BluetoothManager
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import no.nordicsemi.android.common.permission.util.NotAvailable

public class BluetoothStateManager(public val context: Context) {
    /** The adapter's state now: missing, off, or available. */
    public val stateOf: b6.c_2
        get() {
            val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
            return when {
                adapter == null -> NotAvailable(b6.b_2.NOT_AVAILABLE)
                !adapter.isEnabled -> NotAvailable(b6.b_2.DISABLED)
                else -> b6.a_2
            }
        }

    /** The state now, then again on each state change or refresh broadcast. */
    public fun states(): Flow<b6.c_2> = callbackFlow {
        with(BluetoothStateCollector(this@BluetoothStateManager)) { collectState() }
    }
}
