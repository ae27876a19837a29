/*
 * Holds the activity's AppNavigator; when cleared, it clears every back stack entry's view models.
 */
package no.nordicsemi.android.common.navigation.internal

import androidx.lifecycle.ViewModel
import appnavigator.AppNavigator

public class NavigationViewModel(public val navigator: AppNavigator) : ViewModel() {
    override fun onCleared() {
        navigator.clear()
    }
}
