/*
 * Runs as a JUnit test only so Robolectric can host the app. It launches with launch's defaults,
 * lets one advertisement reach the scanner, prints the full semantics tree and renders the window
 * to a PNG. Native graphics mode makes the drawing real. The qualifiers fix a 360 by 640 dp screen
 * at xhdpi's factor of 2, that is 720 by 1280 pixels.
 */
package no.nordicsemi.android.blinky

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.LedButtonPeripheral

/**
 * The app's start under Robolectric, its host here (not a test): Bluetooth on, its permissions
 * granted and the stand-in peripheral advertising; prints the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun start() {
        val peripheral = LedButtonPeripheral("C0:FF:EE:00:00:01", "LED Button")
        launch().onActivity { activity ->
            peripheral.advertise()
            // Runs the work the advertisement posted, so the device row is composed before the
            // tree is printed and drawn.
            shadowOf(Looper.getMainLooper()).idle()
            // The unmerged tree and a depth of Int.MAX_VALUE print every semantics node, not just
            // merged ones.
            println(rule.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE))
            val root = activity.window.decorView
            // Sized from the decor view after layout, so the image matches what the window
            // actually laid out.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory; PNG is lossless, so the quality
            // argument of 100 has no effect.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
