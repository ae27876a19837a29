/*
 * Splits view model creation by class name. For a name in keys, a fresh ViewModelFactory is built
 * from the builder's singleton and activity-retained components and a handle made from the
 * request's extras, then its provider for that name creates the instance. Any other class goes to
 * defaultFactory unchanged.
 */
package hiltviewmodels;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import java.util.Set;

import app.di.ComponentBuilder;
import app.di.ViewModelFactory;
import dagger.internal.Provider;

/**
 * Builds an accepted view model through a new ViewModelFactory with its own SavedStateHandle; any
 * other class goes to the default factory.
 */
public final class KeyedFactory implements ViewModelProvider.Factory {
    public final Set<String> keys;
    public final ViewModelProvider.Factory defaultFactory;
    public final ComponentBuilder componentBuilder;

    public KeyedFactory(Set<String> keys, ViewModelProvider.Factory defaultFactory, ComponentBuilder componentBuilder) {
        this.keys = keys;
        this.defaultFactory = defaultFactory;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // The match is on the full binary class name, for example a.b.Outer$Inner for a nested
        // class.
        if (!keys.contains(modelClass.getName())) {
            return defaultFactory.create(modelClass, extras);
        }
        // createSavedStateHandle reads the owner and default arguments from extras, so the
        // arguments NavigationView adds for an entry reach this handle. It throws if the extras
        // lack the owner keys.
        ProviderSource source = new ViewModelFactory(componentBuilder.singletonComponent,
                componentBuilder.activityRetainedComponent, SavedStateHandleSupport.createSavedStateHandle(extras));
        // The provider map must hold every name in keys; a name missing from it ends in a
        // NullPointerException at get().
        return modelClass.cast(source.viewModelProviders().get(modelClass.getName()).get());
    }

    public interface ProviderSource {
        Map<String, Provider<ViewModel>> viewModelProviders();
    }
}
