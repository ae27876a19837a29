/*
 * Combines the adapter state from BluetoothStateManager with the permission check from
 * PermissionRepository into one StateFlow for the permission UI. It also forwards refresh requests
 * to PermissionHandler, whose broadcast makes the state stream emit again so the check runs once
 * more.
 */
package no.nordicsemi.android.common.permission.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bluetooth.state.BluetoothState
import bluetooth.state.BluetoothStateManager
import bluetooth.state.Reason
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import no.nordicsemi.android.common.permission.util.NotAvailable
import permission.PermissionRepository
import permissionhandler.PermissionHandler

public class PermissionViewModel(
    private val repository: PermissionRepository,
    manager: BluetoothStateManager,
    private val handler: PermissionHandler,
) : ViewModel() {
    public val permissions: Array<String> get() = repository.permissions

    /** The adapter's state, or MISSING_PERMISSION where an adapter exists but the permissions lack. */
    public val state: StateFlow<BluetoothState> = manager.states().map(::withPermissions)
        .stateIn(viewModelScope, SharingStarted.Eagerly, withPermissions(manager.stateOf))

    private fun withPermissions(state: BluetoothState): BluetoothState =
        if (repository.isGranted || state == NotAvailable(Reason.NOT_AVAILABLE)) state
        else NotAvailable(Reason.MISSING_PERMISSION)

    public fun refresh() {
        handler.refresh()
    }
}
