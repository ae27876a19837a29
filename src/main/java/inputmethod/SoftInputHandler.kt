/*
 * A contract for hiding, showing and restarting the soft keyboard's input for a view.
 */
package inputmethod

import android.os.IBinder
import android.view.View

public interface SoftInputHandler {
    public fun hideSoftInput(binder: IBinder?)

    public fun showSoftInput(view: View)

    public fun restartInput(view: View)
}
