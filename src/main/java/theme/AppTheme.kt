/*
 * Wraps content in the light Material 3 color scheme and a full-size Surface, which gives every
 * screen its background and default content color.
 */
package theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public object AppTheme {
    @JvmStatic
    @Composable
    public fun apply(content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = lightColorScheme()) {
            Surface(Modifier.fillMaxSize(), content = content)
        }
    }
}
