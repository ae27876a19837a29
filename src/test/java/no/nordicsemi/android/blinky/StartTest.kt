/*
 * Holds the helpers the whole package shares, app and launch, plus tests of the app's start and
 * its dependency wiring. The first test checks the component tree across recreation. The singleton
 * component stays the application's. The activity gets a new component, but its retained component
 * is the same object. The second test builds ViewModels through the activity's default factory
 * with creation extras and shows two of them share one navigator.
 */
package no.nordicsemi.android.blinky

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ViewModelComponent
import blinkyroute.BlinkyArgument
import blinkyroute.BlinkyDestination
import no.nordicsemi.android.blinky.control.viewmodel.BlinkyViewModel
import no.nordicsemi.android.common.navigation.internal.NavigationViewModel
import no.nordicsemi.android.common.navigation.viewmodel.SimpleNavigationViewModel
import no.nordicsemi.android.common.permission.viewmodel.PermissionViewModel
import no.nordicsemi.android.common.ui.scanner.main.viewmodel.ScannerViewModel
import no.nordicsemi.android.nrfblinky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Read anew on each access and cast, so it throws if the test application is not a
 * HiltApplication.
 */
val app: HiltApplication get() = ApplicationProvider.getApplicationContext()

/** Sets the adapter on or off and the permissions, then launches the app as a user does; close it with use. */
fun launch(bluetoothOn: Boolean = true, granted: Boolean = true): ActivityScenario<MainActivity> {
    // Skipped when Bluetooth support is turned off and there is no default adapter.
    BluetoothAdapter.getDefaultAdapter()?.let { shadowOf(it).setEnabled(bluetoothOn) }
    // Only grants; with granted false nothing is revoked here, so the app lacks the two
    // permissions only if nothing granted them earlier.
    if (granted) shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    // Idling lets launch-time posted work and the first composition finish before any caller
    // asserts.
    return ActivityScenario.launch(MainActivity::class.java).also { shadowOf(Looper.getMainLooper()).idle() }
}

/**
 * A ViewModel with a no-argument constructor and no dependencies, to show the factory still makes
 * classes outside the injected set.
 */
class OtherViewModel : ViewModel()

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun launchShowsScannerAndKeepsRetainedComponentAcrossRecreation() {
        launch().use { scenario -> launchAndRecreate(scenario) }
    }

    private fun launchAndRecreate(scenario: ActivityScenario<MainActivity>) {
        rule.onNodeWithText(app.getString(R.string.scanner_title)).assertExists()
        assertTrue(app.injected)
        lateinit var before: ViewModelComponent
        scenario.onActivity { before = it.generatedComponent() as ViewModelComponent; assertTrue(it.injected) }
        // The activity's component must hang from the very component the application holds, not
        // from a copy.
        assertSame(app.generatedComponent(), before.singletonComponent)
        // Recreation builds a new activity and component, but the retained component must survive,
        // since it keeps ViewModel-scoped bindings across configuration changes.
        scenario.recreate()
        scenario.onActivity {
            val after = it.generatedComponent() as ViewModelComponent
            assertTrue(after !== before)
            assertSame(before.activityRetainedComponent, after.activityRetainedComponent)
        }
        rule.onNodeWithText(app.getString(R.string.scanner_title)).assertExists()
    }

    @Test fun activityFactoryMakesEachViewModelAndSharesBindings() {
        launch().use { it.onActivity { activity ->
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:00:09")
            val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
                set(DEFAULT_ARGS_KEY, bundleOf(BlinkyDestination.argumentKey to BlinkyArgument(device, null)))
            }
            // Using the activity's own store means these are the instances the activity itself
            // would share.
            val provider = ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)
            listOf(BlinkyViewModel::class, NavigationViewModel::class, PermissionViewModel::class, ScannerViewModel::class,
                SimpleNavigationViewModel::class, OtherViewModel::class).forEach { assertTrue(it.isInstance(provider[it])) }
            val navigator = provider[NavigationViewModel::class].navigator
            // Navigating through one ViewModel and reading the other's back stack proves both hold
            // the same navigator.
            provider[SimpleNavigationViewModel::class].navigateTo(BlinkyDestination.destinations.id, null)
            assertEquals(BlinkyDestination.destinations.id, navigator.backStack.last().id)
        } }
    }
}
