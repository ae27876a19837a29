/*
 * Supplies the view model class names and a ComponentBuilder for a factory.
 */
package hiltviewmodels;

import java.util.Set;

import app.di.ComponentBuilder;

public interface KeysEntryPoint {
    Set<String> viewModelClassNames();

    ComponentBuilder newComponent();
}
