/*
 * Checks AndroidSoftInputHandler against Robolectric's shadow InputMethodManager: it shows the
 * keyboard for a focused EditText, then hides it by the view's window token.
 */
package no.nordicsemi.android.blinky

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import inputmethod.AndroidSoftInputHandler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SoftInputTest {
    @Test fun showsAndHidesTheSoftInputOfAFocusedView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view must be attached and focused, since showing the soft input only works for the
        // view that currently has input focus.
        val view = EditText(activity).also { activity.setContentView(it); it.requestFocus() }
        val handler = AndroidSoftInputHandler(activity)
        val manager = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        handler.showSoftInput(view)
        assertTrue(manager.isSoftInputVisible)
        handler.hideSoftInput(view.windowToken)
        assertFalse(manager.isSoftInputVisible)
    }
}
