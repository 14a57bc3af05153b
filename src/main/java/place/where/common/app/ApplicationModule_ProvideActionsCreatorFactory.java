/*
 * Adapts ApplicationModule.provideActionsCreator to a Provider: get delegates to the static
 * provideActionsCreator, which reads the module and rejects null through
 * Preconditions.checkNotNull. The module builds its ActionsCreator once, so every get returns that
 * one instance.
 */
package place.where.common.app;

import javax.inject.Provider;

import place.where.common.actions.ActionsCreator;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideActionsCreatorFactory
    implements Provider<ActionsCreator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideActionsCreatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ActionsCreator get() {
    return provideActionsCreator(module);
  }

  public static ApplicationModule_ProvideActionsCreatorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideActionsCreatorFactory(module);
  }

  public static ActionsCreator provideActionsCreator(ApplicationModule instance) {
    ActionsCreator actionsCreator = instance.provideActionsCreator();
    Preconditions.checkNotNull(actionsCreator);
    return actionsCreator;
  }
}
