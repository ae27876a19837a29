/*
 * Hands out FactoryParts: the keys and builder that a view model factory needs.
 */
package hiltviewmodels;

public interface FactoryEntryPoint {
    FactoryParts createBuilder();
}
