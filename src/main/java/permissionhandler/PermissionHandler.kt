/*
 * Asks for a state re-read by broadcasting BluetoothStateCollector's refresh action. setPackage
 * limits delivery to receivers in this app's own package.
 */
package permissionhandler

import android.content.Context
import android.content.Intent
import bluetooth.state.BluetoothStateCollector

public class PermissionHandler(private val context: Context) {
    /** Asks BluetoothStateCollector to read the state again, after a permission request returned. */
    public fun refresh() {
        context.sendBroadcast(
            Intent(BluetoothStateCollector.REFRESH_ACTION).setPackage(context.packageName)
        )
    }
}
