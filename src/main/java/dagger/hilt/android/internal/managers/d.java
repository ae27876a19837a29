package dagger.hilt.android.internal.managers;

/**
 * Holds the application component, made once by the supplier on the first e().
 */
public final class d {
    private final e_2 supplier;
    private volatile Object component;

    public d(e_2 supplier) {
        this.supplier = supplier;
    }

    public Object e() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
