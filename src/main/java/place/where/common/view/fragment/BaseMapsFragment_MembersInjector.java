/*
 * Fills the dependency fields of a BaseMapsFragment under Dagger's MembersInjector contract. Seven
 * providers are handed in at construction, directly or through create, and are read only when
 * injectMembers runs. That call asks each provider for a value and writes it straight into the
 * fragment's field of the matching type. The static inject methods set one field each from a value
 * the caller already holds, with no provider involved. Every write is a direct field assignment,
 * so those fields must stay visible to this package.
 */
package place.where.common.view.fragment;

import android.content.SharedPreferences;

import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseMapsFragment_MembersInjector implements MembersInjector<BaseMapsFragment> {
  /**
   * One provider per injected field of the fragment, kept in the same order as the constructor
   * parameters and the assignments in injectMembers.
   */
  private final Provider<ActionsCreator> mActionsCreatorProvider;

  private final Provider<DataBus> mDataBusProvider;

  private final Provider<Dispatcher> mDispatcherProvider;

  private final Provider<VenueStore> mVenueStoreProvider;

  private final Provider<LogActionCreator> mLogActionCreatorProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<VenueActionsCreator> mVenueActionsCreatorProvider;

  /**
   * References are stored without a null check, so a null provider only shows up as a
   * NullPointerException when injectMembers calls it.
   */
  public BaseMapsFragment_MembersInjector(
      Provider<ActionsCreator> mActionsCreatorProvider,
      Provider<DataBus> mDataBusProvider,
      Provider<Dispatcher> mDispatcherProvider,
      Provider<VenueStore> mVenueStoreProvider,
      Provider<LogActionCreator> mLogActionCreatorProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<VenueActionsCreator> mVenueActionsCreatorProvider) {
    this.mActionsCreatorProvider = mActionsCreatorProvider;
    this.mDataBusProvider = mDataBusProvider;
    this.mDispatcherProvider = mDispatcherProvider;
    this.mVenueStoreProvider = mVenueStoreProvider;
    this.mLogActionCreatorProvider = mLogActionCreatorProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mVenueActionsCreatorProvider = mVenueActionsCreatorProvider;
  }

  /**
   * Does exactly what the constructor does, so callers can hold the MembersInjector interface
   * rather than this class.
   */
  public static MembersInjector<BaseMapsFragment> create(
      Provider<ActionsCreator> mActionsCreatorProvider,
      Provider<DataBus> mDataBusProvider,
      Provider<Dispatcher> mDispatcherProvider,
      Provider<VenueStore> mVenueStoreProvider,
      Provider<LogActionCreator> mLogActionCreatorProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<VenueActionsCreator> mVenueActionsCreatorProvider) {
    return new BaseMapsFragment_MembersInjector(
        mActionsCreatorProvider,
        mDataBusProvider,
        mDispatcherProvider,
        mVenueStoreProvider,
        mLogActionCreatorProvider,
        mPreferencesProvider,
        mVenueActionsCreatorProvider);
  }

  @Override
  public void injectMembers(BaseMapsFragment instance) {
    // Values are fetched at injection time, not at construction, so each call to injectMembers
    // asks every provider again. Whether that returns the same object depends on how the provider
    // is bound. Fields are written in order, so if one get throws, the fields before it are
    // already set and the later ones keep their old values.
    instance.mActionsCreator = mActionsCreatorProvider.get();
    instance.mDataBus = mDataBusProvider.get();
    instance.mDispatcher = mDispatcherProvider.get();
    instance.mVenueStore = mVenueStoreProvider.get();
    instance.mLogActionCreator = mLogActionCreatorProvider.get();
    instance.mPreferences = mPreferencesProvider.get();
    instance.mVenueActionsCreator = mVenueActionsCreatorProvider.get();
  }

  /**
   * Sets a single field without building an injector, for example to put in a replacement
   * ActionsCreator. A null argument is stored as it is.
   */
  public static void injectMActionsCreator(
      BaseMapsFragment instance, ActionsCreator mActionsCreator) {
    instance.mActionsCreator = mActionsCreator;
  }

  public static void injectMDataBus(BaseMapsFragment instance, DataBus mDataBus) {
    instance.mDataBus = mDataBus;
  }

  public static void injectMDispatcher(BaseMapsFragment instance, Dispatcher mDispatcher) {
    instance.mDispatcher = mDispatcher;
  }

  public static void injectMVenueStore(BaseMapsFragment instance, VenueStore mVenueStore) {
    instance.mVenueStore = mVenueStore;
  }

  public static void injectMLogActionCreator(
      BaseMapsFragment instance, LogActionCreator mLogActionCreator) {
    instance.mLogActionCreator = mLogActionCreator;
  }

  public static void injectMPreferences(
      BaseMapsFragment instance, SharedPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMVenueActionsCreator(
      BaseMapsFragment instance, VenueActionsCreator mVenueActionsCreator) {
    instance.mVenueActionsCreator = mVenueActionsCreator;
  }
}
