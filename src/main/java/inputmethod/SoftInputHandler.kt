package inputmethod

import android.os.IBinder
import android.view.View

public interface SoftInputHandler {
    public fun hideSoftInput(binder: IBinder?)

    public fun showSoftInput2(view: View)

    public fun restartInput2(view: View)
}
