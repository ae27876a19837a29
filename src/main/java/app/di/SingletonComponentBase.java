/*
 * Lists the contracts the singleton component fulfils: retained-builder entry point, generated
 * component and application injector.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.RetainedComponentBuilderEntryPoint, GeneratedComponent, ApplicationInjector {
}
