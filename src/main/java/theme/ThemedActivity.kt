package theme

import androidx.activity.ComponentActivity
import contextaware.ContextReadyListener

public abstract class ThemedActivity : ComponentActivity() {
    /** The listener runs once the activity's context is available, before onCreate's content. */
    public fun addContextListener(listener: ContextReadyListener) {
        addOnContextAvailableListener { listener.onContextAvailable() }
    }
}
