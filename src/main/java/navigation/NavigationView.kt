/*
 * Renders the navigator's top entry inside a per-entry ViewModelStoreOwner, so view models
 * requested by a destination's screen live in that entry's store and receive its arguments. The
 * navigator comes from a NavigationViewModel of the enclosing owner. The activity's factory and
 * extras are reused, with only the owner key and the arguments replaced.
 */
package navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import appnavigator.AppNavigator
import no.nordicsemi.android.common.navigation.internal.NavigationViewModel

public object NavigationView {
    /** Shows the top entry of the back stack, the first of [destinations] at the start; back pops it. */
    @JvmStatic
    @Composable
    public fun show(
        destinations: List<NavigationEntry>,
        modifier: Modifier = Modifier,
        viewModel: NavigationViewModel = viewModel(),
    ) {
        val navigator = viewModel.navigator
        // Reading the snapshot list here subscribes this composition, so a push or a pop
        // recomposes with the new top entry.
        val entry = navigator.backStack.last()
        // The enclosing owner must provide a default factory, or this cast throws.
        val parent = LocalViewModelStoreOwner.current as HasDefaultViewModelProviderFactory
        // Back is intercepted only while there is an entry to pop; at the first entry, the system
        // handles it.
        BackHandler(navigator.backStack.size > 1) { navigator.navigateUp() }
        // A new owner is made only when the top entry changes.
        val owner = remember(entry) { EntryOwner(entry, parent) }
        Box(modifier) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                // key(entry) drops the old screen's state when the entry changes. An unknown id,
                // or the first entry with no id, shows destinations.first(), so the list must not
                // be empty.
                key(entry) { (destinations.firstOrNull { it.id == entry.id } ?: destinations.first()).content() }
            }
        }
    }

    /** The entry's view model store, with the activity's factory and the entry's arguments. */
    private class EntryOwner(
        entry: AppNavigator.Entry,
        parent: HasDefaultViewModelProviderFactory,
    ) : ViewModelStoreOwner by entry, HasDefaultViewModelProviderFactory {
        /**
         * Reuses the activity's factory, so keyed view models are still built the same way inside
         * entries.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory = parent.defaultViewModelProviderFactory
        override val defaultViewModelCreationExtras: CreationExtras =
            MutableCreationExtras(parent.defaultViewModelCreationExtras).apply {
                set(VIEW_MODEL_STORE_OWNER_KEY, this@EntryOwner)
                // When there are no arguments, the parent's default arguments, if any, stay in
                // place.
                entry.arguments?.let { set(DEFAULT_ARGS_KEY, it) }
            }
    }
}
