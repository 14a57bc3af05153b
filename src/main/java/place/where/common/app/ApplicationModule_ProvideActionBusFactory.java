/*
 * Wraps one ApplicationModule so its ActionBus can be requested as a Provider; get and the static
 * provideActionBus both read the module, and the static form works without a factory instance.
 */
package place.where.common.app;

import javax.inject.Provider;

import place.where.common.busses.ActionBus;

import dagger.internal.Preconditions;

/**
 * Provider over ApplicationModule.provideActionBus; every get returns the module's single
 * ActionBus, passed through Preconditions.checkNotNull first.
 */
public final class ApplicationModule_ProvideActionBusFactory
    implements Provider<ActionBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideActionBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ActionBus get() {
    return provideActionBus(module);
  }

  public static ApplicationModule_ProvideActionBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideActionBusFactory(module);
  }

  public static ActionBus provideActionBus(ApplicationModule instance) {
    ActionBus actionBus = instance.provideActionBus();
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(actionBus);
    return actionBus;
  }
}
