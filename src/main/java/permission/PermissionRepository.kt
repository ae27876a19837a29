/*
 * Picks the runtime permissions for the running Android version once, at construction, and checks
 * all of them on every read of isGranted.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

public class PermissionRepository(private val context: Context) {
    /** The runtime permissions that scanning and connecting need on this Android version. */
    public val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    public val isGranted: Boolean
        get() = permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
}
