/*
 * Marks the factory as a provider-map source for KeyedFactory and as a generated component.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import hiltviewmodels.KeyedFactory;

public abstract class ViewModelFactoryBase implements KeyedFactory.ProviderSource, GeneratedComponent {
}
