/*
 * Provider for the module's Dispatcher: get delegates to the static provideDispatcher, which reads
 * the module and checks for null. The result is the Dispatcher the module built over its own
 * ActionBus, not one that ApplicationLoader creates for itself.
 */
package place.where.common.app;

import javax.inject.Provider;

import place.where.common.dispatchers.Dispatcher;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDispatcherFactory
    implements Provider<Dispatcher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDispatcherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Dispatcher get() {
    return provideDispatcher(module);
  }

  public static ApplicationModule_ProvideDispatcherFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDispatcherFactory(module);
  }

  public static Dispatcher provideDispatcher(ApplicationModule instance) {
    Dispatcher dispatcher = instance.provideDispatcher();
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }
}
