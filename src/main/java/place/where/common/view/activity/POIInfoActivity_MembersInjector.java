/*
 * Copies one object from each of five providers into POIInfoActivity's package-private fields:
 * bus, dispatcher, action creator, log action creator and venue store. injectMembers calls each
 * provider's get once, in that order, and casts the raw result to the field type. The static
 * setters set a single field directly.
 */
package place.where.common.view.activity;

import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;

import dagger.MembersInjector;

public final class POIInfoActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider mDataBusProvider;

  private final javax.inject.Provider mDispatcherProvider;

  private final javax.inject.Provider mActionsCreatorProvider;

  private final javax.inject.Provider mLogActionCreatorProvider;

  private final javax.inject.Provider mVenueStoreProvider;

  /**
   * The providers are stored as given; nothing is fetched until injectMembers runs.
   */
  public POIInfoActivity_MembersInjector(
      javax.inject.Provider mDataBusProvider,
      javax.inject.Provider mDispatcherProvider,
      javax.inject.Provider mActionsCreatorProvider,
      javax.inject.Provider mLogActionCreatorProvider,
      javax.inject.Provider mVenueStoreProvider) {
    this.mDataBusProvider = mDataBusProvider;
    this.mDispatcherProvider = mDispatcherProvider;
    this.mActionsCreatorProvider = mActionsCreatorProvider;
    this.mLogActionCreatorProvider = mLogActionCreatorProvider;
    this.mVenueStoreProvider = mVenueStoreProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider mDataBusProvider,
      javax.inject.Provider mDispatcherProvider,
      javax.inject.Provider mActionsCreatorProvider,
      javax.inject.Provider mLogActionCreatorProvider,
      javax.inject.Provider mVenueStoreProvider) {
    return new POIInfoActivity_MembersInjector(mDataBusProvider, mDispatcherProvider, mActionsCreatorProvider, mLogActionCreatorProvider, mVenueStoreProvider);
  }

  /**
   * The untyped overload casts, so anything other than a POIInfoActivity throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((POIInfoActivity) instance);
  }

  /**
   * Each call fetches values from the providers again; whether they are new or shared objects
   * depends on each provider's scope.
   */
  public void injectMembers(POIInfoActivity instance) {
    injectMDataBus(instance, (DataBus) mDataBusProvider.get());
    injectMDispatcher(instance, (Dispatcher) mDispatcherProvider.get());
    injectMActionsCreator(instance, (ActionsCreator) mActionsCreatorProvider.get());
    injectMLogActionCreator(instance, (LogActionCreator) mLogActionCreatorProvider.get());
    injectMVenueStore(instance, (VenueStore) mVenueStoreProvider.get());
  }

  /**
   * Plain field assignment, which works only from this package because the target fields are
   * package-private.
   */
  public static void injectMDataBus(POIInfoActivity instance, DataBus mDataBus) {
    instance.mDataBus = mDataBus;
  }

  public static void injectMDispatcher(POIInfoActivity instance, Dispatcher mDispatcher) {
    instance.mDispatcher = mDispatcher;
  }

  public static void injectMActionsCreator(POIInfoActivity instance, ActionsCreator mActionsCreator) {
    instance.mActionsCreator = mActionsCreator;
  }

  public static void injectMLogActionCreator(POIInfoActivity instance, LogActionCreator mLogActionCreator) {
    instance.mLogActionCreator = mLogActionCreator;
  }

  public static void injectMVenueStore(POIInfoActivity instance, VenueStore mVenueStore) {
    instance.mVenueStore = mVenueStore;
  }
}
