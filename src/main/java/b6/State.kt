package b6

/** Whether Bluetooth can be used: [a_2], or NotAvailable with a [b_2] reason. */
public interface c_2

/** Bluetooth is on and may be used. */
public object a_2 : c_2

/** Why Bluetooth can't be used. */
public enum class b_2 {
    NOT_AVAILABLE,
    MISSING_PERMISSION,
    DISABLED,
}
