/*
 * Wraps the system InputMethodManager to hide, show or restart the soft keyboard, passing flags 0
 * where a flag is taken.
 */
package inputmethod

import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

public class AndroidSoftInputHandler(context: Context) : SoftInputHandler {
    /**
     * The system service is looked up on first use, not in the constructor.
     */
    private val inputMethodManager: InputMethodManager by lazy {
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun hideSoftInput(binder: IBinder?) {
        inputMethodManager.hideSoftInputFromWindow(binder, 0)
    }

    override fun showSoftInput(view: View) {
        inputMethodManager.showSoftInput(view, 0)
    }

    override fun restartInput(view: View) {
        inputMethodManager.restartInput(view)
    }
}
