package androidx.compose.ui.platform;

import androidx.lifecycle.SavedStateHandle;

import components.ComponentHolder;

public final class h0_2 {
    /** The entry point of the given type: the holder's component. */
    public static <T> T H(Object holder, Class<T> entryPoint) {
        return entryPoint.cast(((ComponentHolder) holder).generatedComponent());
    }

    public static Object G(SavedStateHandle handle, String key) {
        return handle.get(key);
    }
}
