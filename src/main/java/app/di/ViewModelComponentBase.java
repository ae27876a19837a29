/*
 * Bundles the contracts the view-model-level component implements: factory and keys entry points,
 * generated component and activity injector.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import hiltviewmodels.FactoryEntryPoint;
import hiltviewmodels.KeysEntryPoint;

public abstract class ViewModelComponentBase implements FactoryEntryPoint, KeysEntryPoint, GeneratedComponent, ActivityInjector {
}
