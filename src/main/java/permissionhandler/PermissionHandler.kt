package permissionhandler

import android.content.Context
import android.content.Intent

public class PermissionHandler(private val context: Context) {
    /** Asks BluetoothStateCollector to read the state again, after a permission request returned. */
    public fun refresh() {
        context.sendBroadcast(
            Intent("no.nordicsemi.android.common.permission.REFRESH_BLUETOOTH_PERMISSIONS").setPackage(context.packageName)
        )
    }
}
