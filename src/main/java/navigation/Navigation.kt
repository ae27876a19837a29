/*
 * Defines the destination model and the navigation contract. NavigationDestinations is the plain
 * implementation of NavigationEntry, and Navigator is implemented by AppNavigator and forwarded by
 * SimpleNavigationViewModel.
 */
package navigation

import android.os.Bundle
import androidx.compose.runtime.Composable

/** A destination that NavigationView can show: its id and its screen. */
public interface NavigationEntry {
    public val id: String
    public val content: @Composable () -> Unit
}

public class NavigationDestinations(
    override val id: String,
    override val content: @Composable () -> Unit,
) : NavigationEntry

public interface Navigator {
    /** Opens the destination with the given id; its view models find [arguments] in their SavedStateHandle. */
    public fun navigateTo(id: String, arguments: Bundle? = null)

    public fun navigateUp()
}
