/*
 * Holds the scan repository and stops scanning when the view model is cleared.
 */
package no.nordicsemi.android.common.ui.scanner.main.viewmodel

import androidx.lifecycle.ViewModel
import scanning.ScanRepository

public class ScannerViewModel(public val repository: ScanRepository) : ViewModel() {
    override fun onCleared() {
        repository.stop()
    }
}
