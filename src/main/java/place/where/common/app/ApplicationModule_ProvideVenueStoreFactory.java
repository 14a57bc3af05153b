/*
 * Supplies the module's VenueStore as a Provider: get delegates to the static provideVenueStore,
 * which reads the module and checks for null. The store is the single instance built with the
 * module's Dispatcher and DataBus, so every get shares that state.
 */
package place.where.common.app;

import javax.inject.Provider;

import place.where.common.stores.VenueStore;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideVenueStoreFactory
    implements Provider<VenueStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideVenueStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public VenueStore get() {
    return provideVenueStore(module);
  }

  public static ApplicationModule_ProvideVenueStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideVenueStoreFactory(module);
  }

  public static VenueStore provideVenueStore(ApplicationModule instance) {
    VenueStore venueStore = instance.provideVenueStore();
    Preconditions.checkNotNull(venueStore);
    return venueStore;
  }
}
