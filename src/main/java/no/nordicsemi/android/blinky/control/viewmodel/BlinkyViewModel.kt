/*
 * Keeps the repository and the display name for BlinkyScreen. Because construction connects, each
 * new instance opens a new connection, and clearing its store closes that connection.
 */
package no.nordicsemi.android.blinky.control.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import blinkyrepository.BlinkyRepository

/** Connects to the device when made, and disconnects when the device screen is left. */
public class BlinkyViewModel(
    context: Context,
    public val repository: BlinkyRepository,
    public val name: String,
) : ViewModel() {
    init {
        repository.connect()
    }

    override fun onCleared() {
        repository.release()
    }
}
