/*
 * Streams Bluetooth state into a coroutine producer. The current state is sent at once, then
 * re-read and sent on each adapter state change or refresh broadcast. This continues until the
 * channel closes and the receiver is unregistered.
 */
package bluetooth.state

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class BluetoothStateCollector(private val manager: BluetoothStateManager) {
    internal suspend fun ProducerScope<BluetoothState>.collectState() {
        trySend(manager.stateOf)
        val receiver = StateChangeReceiver(this)
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(REFRESH_ACTION)
        }
        // From API 33 the receiver is registered as not exported, so other apps' broadcasts don't
        // reach it; older versions pass no flag (0).
        manager.context.registerReceiver(receiver, filter, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Context.RECEIVER_NOT_EXPORTED else 0)
        // Suspends until the channel is closed or cancelled, keeping the receiver registered until
        // then.
        awaitClose { manager.context.unregisterReceiver(receiver) }
    }

    private inner class StateChangeReceiver(
        private val producerScope: ProducerScope<BluetoothState>
    ) : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // The intent is ignored: both actions re-read manager.stateOf, and trySend never
            // suspends inside the callback.
            producerScope.trySend(manager.stateOf)
        }
    }

    internal companion object {
        /** Sent by PermissionHandler.refresh to this package. */
        const val REFRESH_ACTION: String = "no.nordicsemi.android.common.permission.REFRESH_BLUETOOTH_PERMISSIONS"
    }
}
