/*
 * Declares the scanner destination: a title, then permission-gated content that shows either a
 * Bluetooth-off message or the live device list. The list starts scanning when it enters
 * composition and stops when it leaves. A tapped row navigates to the device destination, with the
 * device packed as a BlinkyArgument.
 */
package scannerroute

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import blinkyroute.BlinkyArgument
import blinkyroute.BlinkyDestination
import navigation.NavigationDestinations
import no.nordicsemi.android.common.navigation.viewmodel.SimpleNavigationViewModel
import no.nordicsemi.android.common.ui.scanner.main.viewmodel.ScannerViewModel
import no.nordicsemi.android.nrfblinky.R
import permission.compose.PermissionContent

public object ScannerDestination {
    @JvmField
    public val destinations: NavigationDestinations = NavigationDestinations("scanner") { ScannerScreen() }
}

@Composable
private fun ScannerScreen() {
    Column {
        Text(stringResource(R.string.scanner_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        // isDisabled comes from PermissionContent. Only when it is false does the list show, and
        // with it the scanning.
        PermissionContent { isDisabled ->
            if (isDisabled) Text(stringResource(R.string.bluetooth_off), Modifier.padding(16.dp)) else DeviceList()
        }
    }
}

/** Scans while it shows; a row opens the device's destination. */
@Composable
private fun DeviceList() {
    // The ScannerViewModel lives in the current entry's store, so the found devices survive
    // recomposition, and scanning stops when that store is cleared.
    val repository = viewModel<ScannerViewModel>().repository
    val navigator = viewModel<SimpleNavigationViewModel>()
    // Keyed on the repository, so scanning restarts only if a different repository arrives;
    // leaving the composition stops it.
    DisposableEffect(repository) {
        repository.start()
        onDispose { repository.stop() }
    }
    // values keeps the map's insertion order, so rows stay in the order they were first seen while
    // their results update.
    val devices = repository.devices.collectAsState().value.values.toList()
    LazyColumn {
        // The address key keeps each row's state tied to its device as results update.
        items(devices, key = { it.device.address }) { result ->
            val name: String? = result.device.name
            val argument = BlinkyArgument(result.device, name)
            Column(Modifier.fillMaxWidth().clickable {
                // The argument goes into a Bundle under argumentKey. The device destination's view
                // models receive it through the entry's default arguments.
                navigator.navigateTo(BlinkyDestination.destinations.id, bundleOf(BlinkyDestination.argumentKey to argument))
            }.padding(16.dp, 8.dp)) {
                // A device with no name shows the unnamed label instead.
                Text(name ?: stringResource(R.string.unnamed_device))
                Text(result.device.address, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
