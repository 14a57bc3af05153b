/*
 * Dagger members injector for SelectVenue. It holds nine providers and, in injectMembers, takes
 * one value from each and writes it into the instance. The first seven values go through
 * TorreviaActivity_MembersInjector's static setters. The last two, from the second
 * VenueActionsCreator and LogActionCreator providers, go to SelectVenue's own fields through the
 * static setters at the end of this class.
 */
package place.where.common.view.activity;

import android.content.SharedPreferences;

import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a SelectVenue: first the TorreviaActivity fields, then its own
 * mVenueActionsCreator and mLogActionCreator.
 */
public final class SelectVenue_MembersInjector implements MembersInjector<SelectVenue> {
  /**
   * Providers are stored rather than values; whether each get() returns a new or a shared instance
   * depends on the binding's scope.
   */
  private final Provider<ActionsCreator> mActionsCreatorProvider;

  private final Provider<Dispatcher> mDispatcherProvider;

  private final Provider<DataBus> mDataBusProvider;

  private final Provider<LogActionCreator> mLogActionCreatorProvider;

  private final Provider<VenueActionsCreator> mVenueActionsCreatorProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<VenueStore> mVenueStoreProvider;

  /**
   * This second pair of providers is used only for SelectVenue's own mVenueActionsCreator and
   * mLogActionCreator.
   */
  private final Provider<VenueActionsCreator> mVenueActionsCreatorProvider2;

  private final Provider<LogActionCreator> mLogActionCreatorProvider2;

  /**
   * Parameter order must match create and the order callers pass. Two pairs share a type, so
   * swapping them would still compile but would fill the wrong fields.
   */
  public SelectVenue_MembersInjector(
      Provider<ActionsCreator> mActionsCreatorProvider,
      Provider<Dispatcher> mDispatcherProvider,
      Provider<DataBus> mDataBusProvider,
      Provider<LogActionCreator> mLogActionCreatorProvider,
      Provider<VenueActionsCreator> mVenueActionsCreatorProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<VenueStore> mVenueStoreProvider,
      Provider<VenueActionsCreator> mVenueActionsCreatorProvider2,
      Provider<LogActionCreator> mLogActionCreatorProvider2) {
    this.mActionsCreatorProvider = mActionsCreatorProvider;
    this.mDispatcherProvider = mDispatcherProvider;
    this.mDataBusProvider = mDataBusProvider;
    this.mLogActionCreatorProvider = mLogActionCreatorProvider;
    this.mVenueActionsCreatorProvider = mVenueActionsCreatorProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mVenueStoreProvider = mVenueStoreProvider;
    this.mVenueActionsCreatorProvider2 = mVenueActionsCreatorProvider2;
    this.mLogActionCreatorProvider2 = mLogActionCreatorProvider2;
  }

  /**
   * Static factory that forwards its nine providers unchanged to the constructor.
   */
  public static MembersInjector<SelectVenue> create(
      Provider<ActionsCreator> mActionsCreatorProvider,
      Provider<Dispatcher> mDispatcherProvider,
      Provider<DataBus> mDataBusProvider,
      Provider<LogActionCreator> mLogActionCreatorProvider,
      Provider<VenueActionsCreator> mVenueActionsCreatorProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<VenueStore> mVenueStoreProvider,
      Provider<VenueActionsCreator> mVenueActionsCreatorProvider2,
      Provider<LogActionCreator> mLogActionCreatorProvider2) {
    return new SelectVenue_MembersInjector(
        mActionsCreatorProvider,
        mDispatcherProvider,
        mDataBusProvider,
        mLogActionCreatorProvider,
        mVenueActionsCreatorProvider,
        mPreferencesProvider,
        mVenueStoreProvider,
        mVenueActionsCreatorProvider2,
        mLogActionCreatorProvider2);
  }

  @Override
  public void injectMembers(SelectVenue instance) {
    // Each call makes one get() per provider, nine in total, and writes the parent's fields before
    // the class's own two.
    TorreviaActivity_MembersInjector.injectMActionsCreator(
        instance, mActionsCreatorProvider.get());
    TorreviaActivity_MembersInjector.injectMDispatcher(instance, mDispatcherProvider.get());
    TorreviaActivity_MembersInjector.injectMDataBus(instance, mDataBusProvider.get());
    TorreviaActivity_MembersInjector.injectMLogActionCreator(
        instance, mLogActionCreatorProvider.get());
    TorreviaActivity_MembersInjector.injectMVenueActionsCreator(
        instance, mVenueActionsCreatorProvider.get());
    TorreviaActivity_MembersInjector.injectMPreferences(
        instance, mPreferencesProvider.get());
    TorreviaActivity_MembersInjector.injectMVenueStore(instance, mVenueStoreProvider.get());
    injectMVenueActionsCreator(instance, mVenueActionsCreatorProvider2.get());
    injectMLogActionCreator(instance, mLogActionCreatorProvider2.get());
  }

  /**
   * The static setters write the fields directly, so those fields must be visible from this
   * package.
   */
  public static void injectMVenueActionsCreator(
      SelectVenue instance, VenueActionsCreator mVenueActionsCreator) {
    instance.mVenueActionsCreator = mVenueActionsCreator;
  }

  public static void injectMLogActionCreator(
      SelectVenue instance, LogActionCreator mLogActionCreator) {
    instance.mLogActionCreator = mLogActionCreator;
  }
}
