/*
 * Activity-level component that carries the singleton and retained components and passes them on
 * for view-model creation. createBuilder() pairs the set of known view-model class names with a
 * ComponentBuilder over the same two components.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import hiltviewmodels.FactoryParts;

public final class ViewModelComponent extends ViewModelComponentBase {
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final FactoryParts createBuilder() {
        // The key set is rebuilt on each call, so each FactoryParts gets its own set.
        Set<String> keys = viewModelClassNames();
        ComponentBuilder builder = new ComponentBuilder(singletonComponent, activityRetainedComponent);
        return new FactoryParts(keys, builder);
    }

    @Override
    public final void injectMainActivity() {}

    @Override
    public final ComponentBuilder newComponent() {
        return new ComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public final Set<String> viewModelClassNames() {
        // A capacity of 5 matches the five names added. These are the same names that
        // ViewModelFactory.viewModelProviders() uses as map keys.
        List<String> list = new ArrayList<>(5);
        list.add("no.nordicsemi.android.blinky.control.viewmodel.BlinkyViewModel");
        list.add("no.nordicsemi.android.common.navigation.internal.NavigationViewModel");
        list.add("no.nordicsemi.android.common.permission.viewmodel.PermissionViewModel");
        list.add("no.nordicsemi.android.common.ui.scanner.main.viewmodel.ScannerViewModel");
        list.add("no.nordicsemi.android.common.navigation.viewmodel.SimpleNavigationViewModel");
        // Chooses an immutable set by size: empty, singleton, or an unmodifiable HashSet copy.
        // With five names the last branch is taken, and any duplicate name would collapse into one
        // entry.
        return list.isEmpty() ? Collections.emptySet() : (list.size() == 1) ? Collections.singleton(list.get(0)) : Collections.unmodifiableSet(new HashSet(list));
    }
}
