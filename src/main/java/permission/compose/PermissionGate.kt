/*
 * Chooses what to draw from the permission view model's state and reports to the caller whether
 * the content is usable.
 */
package permission.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import bluetooth.state.Available
import bluetooth.state.Reason
import no.nordicsemi.android.common.permission.util.NotAvailable
import no.nordicsemi.android.common.permission.viewmodel.PermissionViewModel

@Composable
public fun PermissionContent(
    onEnabledChanged: (Boolean) -> Unit = DefaultOnEnabledChanged,
    notAvailableContent: @Composable () -> Unit = DefaultNotAvailableContent,
    content: @Composable (isDisabled: Boolean) -> Unit,
) {
    // Composing outside any ViewModelStoreOwner throws here.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel = viewModel<PermissionViewModel>(owner)
    val state = viewModel.state.collectAsState().value

    // Runs on every recomposition, not only on change. Available gives true, NotAvailable with
    // DISABLED gives true, and NotAvailable with any other reason gives false.
    onEnabledChanged(state is Available || (state as NotAvailable).reason == Reason.DISABLED)
    when (state) {
        is Available -> content(false)
        is NotAvailable -> when (state.reason) {
            // Bluetooth that is merely off still shows the content, marked disabled, rather than
            // the fallback.
            Reason.DISABLED -> content(true)
            else -> notAvailableContent()
        }

        else -> {}
    }
}
