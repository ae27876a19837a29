/*
 * Holds the context it is given, unchanged, for ContextAccess to read.
 */
package appcontext;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
