package app.di;

import components.ComponentMarker;
import hiltviewmodels.KeyedFactory;

/**
 * This class adds no members; ViewModelFactory is reached through KeyedFactory.ProviderSource.
 */
public abstract class ViewModelFactoryBase implements KeyedFactory.ProviderSource, ComponentMarker {
}
