/*
 * Tests the path from the scanner list into a device's screen and back, using LedButtonPeripheral
 * objects for advertisements, the GATT connection, LED writes and button notifications. Each test
 * launches first and advertises afterwards, so the results go to the scan already running.
 * Assertions find nodes by string resource, by advertised name, or by toggleable semantics.
 */
package no.nordicsemi.android.blinky

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import no.nordicsemi.android.nrfblinky.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.LedButtonPeripheral

@RunWith(RobolectricTestRunner::class)
class DeviceTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun text(id: Int) = rule.onNodeWithText(app.getString(id))

    @Test fun listsEachDeviceOnceOpensTheChosenOneAndBackClosesIt() {
        val first = LedButtonPeripheral("C0:FF:EE:00:00:01", "First")
        val second = LedButtonPeripheral("C0:FF:EE:00:00:02", "Second")
        launch().use { scenario ->
            first.advertise()
            second.advertise()
            // A second advertisement from the same device must not add a row, so the list keys its
            // entries by device.
            first.advertise()
            rule.onAllNodesWithText("First").assertCountEquals(1)
            rule.onNodeWithText("Second").performClick()
            text(R.string.ready).assertExists()
            text(R.string.scanner_title).assertDoesNotExist()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            text(R.string.scanner_title).assertExists()
            // gatt is set by the stub only when the app connects; leaving the screen must also
            // close that connection, not just pop the route.
            assertTrue(shadowOf(second.gatt).isClosed)
        }
    }

    @Test fun switchesTheLedAndShowsTheButton() {
        val device = LedButtonPeripheral("C0:FF:EE:00:00:03", "Stand-in")
        launch().use {
            device.advertise()
            rule.onNodeWithText("Stand-in").performClick()
            // lastWrite holds only the most recent write, so each check must follow its click
            // directly: on gives 1, the next click gives 0.
            rule.onNode(isToggleable()).performClick()
            assertArrayEquals(byteArrayOf(1), device.lastWrite)
            rule.onNode(isToggleable()).assertIsOn().performClick()
            assertArrayEquals(byteArrayOf(0), device.lastWrite)
            // press calls the client's callback directly, so the label changes without any polling
            // or read.
            device.press(true)
            text(R.string.button_pressed).assertExists()
            device.press(false)
            text(R.string.button_released).assertExists()
        }
    }

    @Test fun unnamedDeviceWithoutTheServiceIsNotSupported() {
        // A null name and only a different service: the list shows the unnamed label, and after
        // opening, the title keeps that label while discovery finds no LED service.
        val device = LedButtonPeripheral("C0:FF:EE:00:00:04", null, hasService = false)
        launch().use {
            device.advertise()
            text(R.string.unnamed_device).performClick()
            text(R.string.unnamed_device).assertExists()
            text(R.string.not_supported).assertExists()
        }
    }
}
