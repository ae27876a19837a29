/*
 * Pairs the set of accepted view model class names with a ComponentBuilder. KeyedFactory takes
 * these same two values, plus a default factory, to decide which view models it builds and to
 * build them.
 */
package hiltviewmodels;

import java.util.Set;

import app.di.ComponentBuilder;

/**
 * The accepted view model class names and the builder whose components make their factory.
 */
public final class FactoryParts {
    public final Set<String> keys;
    public final ComponentBuilder componentBuilder;

    public FactoryParts(Set<String> keys, ComponentBuilder componentBuilder) {
        this.keys = keys;
        this.componentBuilder = componentBuilder;
    }
}
