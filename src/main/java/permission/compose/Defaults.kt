/*
 * Provides default pieces for the permission UI: a no-op enabled-change callback and a composable
 * that reads PermissionViewModel's state. The missing-permission branch launches the system
 * request for the repository's permissions. When the request returns, it asks for a state refresh
 * so the state flow can check the permissions again.
 */
package permission.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import bluetooth.state.Reason
import no.nordicsemi.android.common.permission.util.NotAvailable
import no.nordicsemi.android.common.permission.viewmodel.PermissionViewModel
import no.nordicsemi.android.nrfblinky.R

public val DefaultOnEnabledChanged: (Boolean) -> Unit = {}

/** Says why Bluetooth can't be used; where permissions lack, asks for them, then refreshes the state. */
public val DefaultNotAvailableContent: @Composable () -> Unit = {
    val viewModel = viewModel<PermissionViewModel>()
    val state = viewModel.state.collectAsState().value
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Runs on any result, even a denial, because the refresh reads the grant state again
        // rather than using this result map.
        viewModel.refresh()
    }
    Column(Modifier.padding(16.dp)) {
        // Compared by value, which works because NotAvailable is a data class. Every other state,
        // DISABLED included, falls to the generic text.
        if (state == NotAvailable(Reason.MISSING_PERMISSION)) {
            Text(stringResource(R.string.permission_missing))
            Button(onClick = { launcher.launch(viewModel.permissions) }) { Text(stringResource(R.string.grant_permissions)) }
        } else {
            Text(stringResource(R.string.bluetooth_not_available))
        }
    }
}
