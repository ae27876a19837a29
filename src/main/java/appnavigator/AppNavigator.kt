/*
 * Keeps the back stack as a Compose snapshot list, so NavigationView recomposes when entries are
 * pushed or popped. navigateTo pushes an entry, navigateUp pops one, and clear empties every
 * remaining entry's view model store without removing the entry.
 */
package appnavigator

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import navigation.Navigator

/**
 * The back stack of one activity. It lives in the retained component, so it and each entry's view
 * models outlive configuration changes; an entry's view models are cleared when it is left.
 */
public class AppNavigator(context: Context) : Navigator {
    /** An opened destination; the first entry, with no id, is the first destination. */
    public class Entry(public val id: String?, public val arguments: Bundle?) : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = ViewModelStore()
    }

    /**
     * Starts with one entry that has no id, which NavigationView resolves to the first
     * destination. navigateUp never removes it, so the list is never empty.
     */
    public val backStack: MutableList<Entry> = mutableStateListOf(Entry(null, null))

    override fun navigateTo(id: String, arguments: Bundle?) {
        backStack.add(Entry(id, arguments))
    }

    override fun navigateUp() {
        // At size 1 nothing happens. Otherwise the top entry is removed and its view models are
        // cleared, so [first, blinky] becomes [first] and blinky's view models get onCleared.
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex).viewModelStore.clear()
    }

    public fun clear() {
        // Clears each entry's view models but leaves the entries in the list.
        backStack.forEach { it.viewModelStore.clear() }
    }
}
