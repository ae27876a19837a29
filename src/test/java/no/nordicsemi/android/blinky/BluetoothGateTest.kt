/*
 * Robolectric tests of how the app gates its screens on the Bluetooth adapter and the runtime
 * permissions. Each UI test starts the app through launch, which sets the shadow adapter and the
 * permissions first. It then changes that state mid-test, either with turnOn or through a
 * simulated permission result, and asserts on Compose nodes found by string resource. The last
 * test skips the UI and collects BluetoothStateManager's flow directly, to check the order of its
 * states and that its broadcast receiver is removed when collection stops.
 */
package no.nordicsemi.android.blinky

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bluetooth.state.Available
import bluetooth.state.BluetoothStateManager
import bluetooth.state.Reason
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.common.permission.util.NotAvailable
import no.nordicsemi.android.nrfblinky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothAdapter
import stubs.LedButtonPeripheral

@RunWith(RobolectricTestRunner::class)
class BluetoothGateTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Looks up the text through the application's resources, so the assertions follow whatever the
     * resource says, not a copied literal.
     */
    private fun text(id: Int) = rule.onNodeWithText(app.getString(id))

    private fun turnOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Setting the shadow flag alone tells no one; the broadcast reaches receivers registered
        // for ACTION_STATE_CHANGED, and idling the main looper delivers it and runs the
        // recomposition it triggers before the caller asserts.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun offSaysSoWithoutScanningThenListsDevicesOnceTurnedOn() {
        // Advertised before launch: the stub keeps the result in the shadow scanner, so a scan
        // started only after Bluetooth is turned on still receives it.
        LedButtonPeripheral("C0:FF:EE:00:00:01", "Stand-in").advertise()
        launch(bluetoothOn = false).use {
            text(R.string.bluetooth_off).assertExists()
            // No registered scan callback means the app started no LE scan while the adapter was
            // off.
            assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.isEmpty())
            turnOn()
            text(R.string.bluetooth_off).assertDoesNotExist()
            rule.onNodeWithText("Stand-in").assertExists()
        }
    }

    @Test fun missingPermissionsAreRequestedAndTheStateRefreshedOnceGranted() {
        launch(bluetoothOn = false, granted = false).use { scenario ->
            text(R.string.grant_permissions).performClick()
            scenario.onActivity { activity ->
                val request = shadowOf(activity).lastRequestedPermission
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                // The result is passed by hand with an all-zero array, and PERMISSION_GRANTED is
                // 0, so every requested permission reads as granted.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            }
            text(R.string.permission_missing).assertDoesNotExist()
            // Launched with the adapter off, so once permissions pass the gate moves on to the
            // adapter check instead of the scanner.
            text(R.string.bluetooth_off).assertExists()
        }
    }

    @Test fun noAdapterIsNotAvailable() {
        // With support turned off the default adapter is null, which launch tolerates through its
        // safe call.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        launch().use { text(R.string.bluetooth_not_available).assertExists() }
    }

    @Test fun stateFollowsBroadcastsAndTheReceiverGoesWhenCollectionEnds() {
        val manager = BluetoothStateManager(app)
        // The first state is the disabled adapter; onEach turns it on, and take(2) cancels the
        // flow right after Available arrives, which is what the receiver check below relies on.
        val states = runBlocking { manager.states().onEach { if (it is NotAvailable) turnOn() }.take(2).toList() }
        assertEquals(listOf(NotAvailable(Reason.DISABLED), Available), states)
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(BluetoothAdapter.ACTION_STATE_CHANGED) })
    }
}
