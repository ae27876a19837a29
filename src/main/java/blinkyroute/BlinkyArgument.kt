/*
 * Carries the chosen device and its name through a navigation Bundle. writeToParcel and
 * createFromParcel must keep the same field order: the device first, then the name.
 */
package blinkyroute

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable

/** The device chosen on the scanner, and its advertised name, if any. */
public class BlinkyArgument(@JvmField public val device: BluetoothDevice, @JvmField public val name: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(device, flags)
        dest.writeString(name)
    }

    public companion object CREATOR : Parcelable.Creator<BlinkyArgument> {
        override fun createFromParcel(source: Parcel): BlinkyArgument =
            BlinkyArgument(source.readParcelable(BluetoothDevice::class.java.classLoader)!!, source.readString())

        override fun newArray(size: Int): Array<BlinkyArgument?> = arrayOfNulls(size)
    }
}
