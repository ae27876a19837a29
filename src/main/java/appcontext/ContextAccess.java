/*
 * Returns the application context of whatever context a ContextModule holds.
 */
package appcontext;

import android.content.Context;

public final class ContextAccess {
    public static Context fromModule(ContextModule module) {
        return module.context.getApplicationContext();
    }
}
