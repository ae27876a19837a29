/*
 * Declares the device destination and its screen. BlinkyScreen gets a BlinkyViewModel from the
 * current view model owner, reads its repository's connection state, and shows the device's name,
 * address and state label. The LED switch and the button text appear only once the connection is
 * READY.
 */
package blinkyroute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import devicemanager.ConnectionState
import navigation.NavigationDestinations
import no.nordicsemi.android.blinky.control.viewmodel.BlinkyViewModel
import no.nordicsemi.android.nrfblinky.R

public object BlinkyDestination {
    /** The key of the BlinkyArgument in the device destination's SavedStateHandle. */
    public const val argumentKey: String = "blinky.argument"

    /**
     * Registered under the id "blinky". ScannerDestination navigates by reading this id rather
     * than repeating the string.
     */
    @JvmField
    public val destinations: NavigationDestinations = NavigationDestinations("blinky") { BlinkyScreen() }
}

@Composable
private fun BlinkyScreen() {
    // The view model comes from the entry owner that NavigationView provides, so each opened
    // device entry has its own instance, which is cleared when that entry is popped.
    val viewModel = viewModel<BlinkyViewModel>()
    val repository = viewModel.repository
    val state = repository.state.collectAsState().value
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(viewModel.name, style = MaterialTheme.typography.titleLarge)
        Text(repository.address, style = MaterialTheme.typography.bodySmall)
        Text(stringResource(state.label))
        // Before READY, for example while CONNECTING, only the label shows, because writeLed does
        // nothing until the LED characteristic has been found.
        if (state == ConnectionState.READY) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.led), Modifier.weight(1f))
                // The switch shows the last LED value confirmed by a successful write, not the
                // value just requested; a toggle calls turnLed with the new value.
                Switch(repository.led.collectAsState().value, repository::turnLed)
            }
            val pressed = repository.button.collectAsState().value
            Text(stringResource(if (pressed) R.string.button_pressed else R.string.button_released))
        }
    }
}
