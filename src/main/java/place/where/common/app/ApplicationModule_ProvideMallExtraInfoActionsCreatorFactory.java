/*
 * Exposes the module's VenueActionsCreator, held under the name mMallExtraInfoActionsCreator, as a
 * Provider. get calls the static provideMallExtraInfoActionsCreator, which reads the module,
 * checks the value with Preconditions.checkNotNull and returns it; create and the constructor only
 * store the module.
 */
package place.where.common.app;

import javax.inject.Provider;

import place.where.common.actions.VenueActionsCreator;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMallExtraInfoActionsCreatorFactory
    implements Provider<VenueActionsCreator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMallExtraInfoActionsCreatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public VenueActionsCreator get() {
    return provideMallExtraInfoActionsCreator(module);
  }

  public static ApplicationModule_ProvideMallExtraInfoActionsCreatorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMallExtraInfoActionsCreatorFactory(module);
  }

  public static VenueActionsCreator provideMallExtraInfoActionsCreator(ApplicationModule instance) {
    VenueActionsCreator venueActionsCreator = instance.provideMallExtraInfoActionsCreator();
    Preconditions.checkNotNull(venueActionsCreator);
    return venueActionsCreator;
  }
}
