/*
 * Writes the ActionsCreator, Dispatcher and VenueStore fields of a LocationUpdateService in one of
 * two ways: through an instance holding three providers, or through static setters that take ready
 * values. injectMembers pulls one value from each provider per call, so whether services share
 * objects depends on whether those providers cache.
 */
package place.where.common.app;

import place.where.common.actions.ActionsCreator;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;

import dagger.MembersInjector;

public final class LocationUpdateService_MembersInjector implements MembersInjector {
  private final javax.inject.Provider mActionsCreatorProvider;

  private final javax.inject.Provider mDispatcherProvider;

  private final javax.inject.Provider mVenueStoreProvider;

  public LocationUpdateService_MembersInjector(
      javax.inject.Provider mActionsCreatorProvider,
      javax.inject.Provider mDispatcherProvider,
      javax.inject.Provider mVenueStoreProvider) {
    this.mActionsCreatorProvider = mActionsCreatorProvider;
    this.mDispatcherProvider = mDispatcherProvider;
    this.mVenueStoreProvider = mVenueStoreProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // MembersInjector is used raw here, so this bridge casts and delegates. Passing anything other
    // than a LocationUpdateService throws ClassCastException.
    injectMembers((LocationUpdateService) instance);
  }

  /**
   * Fields are set in declaration order with no null check, so a null from a provider is stored as
   * is.
   */
  public void injectMembers(LocationUpdateService instance) {
    instance.mActionsCreator = (ActionsCreator) mActionsCreatorProvider.get();
    instance.mDispatcher = (Dispatcher) mDispatcherProvider.get();
    instance.mVenueStore = (VenueStore) mVenueStoreProvider.get();
  }

  public static MembersInjector create(
      javax.inject.Provider mActionsCreatorProvider,
      javax.inject.Provider mDispatcherProvider,
      javax.inject.Provider mVenueStoreProvider) {
    return new LocationUpdateService_MembersInjector(
        mActionsCreatorProvider, mDispatcherProvider, mVenueStoreProvider);
  }

  /**
   * DaggerApplicationComponents calls these static setters, passing values from its cached
   * providers.
   */
  public static void injectMActionsCreator(
      LocationUpdateService instance, ActionsCreator mActionsCreator) {
    instance.mActionsCreator = mActionsCreator;
  }

  public static void injectMDispatcher(
      LocationUpdateService instance, Dispatcher mDispatcher) {
    instance.mDispatcher = mDispatcher;
  }

  public static void injectMVenueStore(
      LocationUpdateService instance, VenueStore mVenueStore) {
    instance.mVenueStore = mVenueStore;
  }
}
