/*
 * Lets the dependency graph fetch the module's LogActionCreator through the Provider interface.
 */
package place.where.common.app;

import javax.inject.Provider;

import place.where.common.actions.LogActionCreator;

import dagger.internal.Preconditions;

/**
 * Provider over provideLogActionCreator; each get yields the same LogActionCreator instance from
 * the module, passed through Preconditions.checkNotNull before returning.
 */
public final class ApplicationModule_ProvideLogActionCreatorFactory
    implements Provider<LogActionCreator> {
  private final ApplicationModule module;

  /**
   * Keeps the module rather than the creator, so each get reads the module again.
   */
  public ApplicationModule_ProvideLogActionCreatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LogActionCreator get() {
    return provideLogActionCreator(module);
  }

  public static ApplicationModule_ProvideLogActionCreatorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLogActionCreatorFactory(module);
  }

  public static LogActionCreator provideLogActionCreator(ApplicationModule instance) {
    LogActionCreator logActionCreator = instance.provideLogActionCreator();
    // A null from the module ends in NullPointerException here instead of reaching callers.
    Preconditions.checkNotNull(logActionCreator);
    return logActionCreator;
  }
}
