package place.where.common.view.activity;

import android.content.SharedPreferences;

import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;

import vi.a_2;

public final class TorreviaActivity_MembersInjector implements a_2 {
  private final bk.a_2 mActionsCreatorProvider;
  private final bk.a_2 mDispatcherProvider;
  private final bk.a_2 mDataBusProvider;
  private final bk.a_2 mLogActionCreatorProvider;
  private final bk.a_2 mVenueActionsCreatorProvider;
  private final bk.a_2 mPreferencesProvider;
  private final bk.a_2 mVenueStoreProvider;

  public TorreviaActivity_MembersInjector(
      bk.a_2 mActionsCreatorProvider,
      bk.a_2 mDispatcherProvider,
      bk.a_2 mDataBusProvider,
      bk.a_2 mLogActionCreatorProvider,
      bk.a_2 mVenueActionsCreatorProvider,
      bk.a_2 mPreferencesProvider,
      bk.a_2 mVenueStoreProvider) {
    this.mActionsCreatorProvider = mActionsCreatorProvider;
    this.mDispatcherProvider = mDispatcherProvider;
    this.mDataBusProvider = mDataBusProvider;
    this.mLogActionCreatorProvider = mLogActionCreatorProvider;
    this.mVenueActionsCreatorProvider = mVenueActionsCreatorProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mVenueStoreProvider = mVenueStoreProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the providers in the same order.
   */
  public static a_2 create(
      bk.a_2 mActionsCreatorProvider,
      bk.a_2 mDispatcherProvider,
      bk.a_2 mDataBusProvider,
      bk.a_2 mLogActionCreatorProvider,
      bk.a_2 mVenueActionsCreatorProvider,
      bk.a_2 mPreferencesProvider,
      bk.a_2 mVenueStoreProvider) {
    return new TorreviaActivity_MembersInjector(
        mActionsCreatorProvider,
        mDispatcherProvider,
        mDataBusProvider,
        mLogActionCreatorProvider,
        mVenueActionsCreatorProvider,
        mPreferencesProvider,
        mVenueStoreProvider);
  }

  /**
   * Casts without checking, so passing anything other than an TorreviaActivity throws
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((TorreviaActivity) instance);
  }

  /**
   * Every call asks each provider again. Each result is cast to the field's type, so a provider of
   * the wrong type fails here with ClassCastException.
   */
  public void injectMembers(TorreviaActivity instance) {
    injectMActionsCreator(instance, (ActionsCreator) mActionsCreatorProvider.get());
    injectMDispatcher(instance, (Dispatcher) mDispatcherProvider.get());
    injectMDataBus(instance, (DataBus) mDataBusProvider.get());
    injectMLogActionCreator(instance, (LogActionCreator) mLogActionCreatorProvider.get());
    injectMVenueActionsCreator(instance, (VenueActionsCreator) mVenueActionsCreatorProvider.get());
    injectMPreferences(instance, (SharedPreferences) mPreferencesProvider.get());
    injectMVenueStore(instance, (VenueStore) mVenueStoreProvider.get());
  }

  /**
   * Assigns the value as given, with no null check.
   */
  public static void injectMActionsCreator(
      TorreviaActivity instance, ActionsCreator mActionsCreator) {
    instance.mActionsCreator = mActionsCreator;
  }

  public static void injectMDispatcher(TorreviaActivity instance, Dispatcher mDispatcher) {
    instance.mDispatcher = mDispatcher;
  }

  public static void injectMDataBus(TorreviaActivity instance, DataBus mDataBus) {
    instance.mDataBus = mDataBus;
  }

  public static void injectMLogActionCreator(
      TorreviaActivity instance, LogActionCreator mLogActionCreator) {
    instance.mLogActionCreator = mLogActionCreator;
  }

  public static void injectMVenueActionsCreator(
      TorreviaActivity instance, VenueActionsCreator mVenueActionsCreator) {
    instance.mVenueActionsCreator = mVenueActionsCreator;
  }

  public static void injectMPreferences(TorreviaActivity instance, SharedPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMVenueStore(TorreviaActivity instance, VenueStore mVenueStore) {
    instance.mVenueStore = mVenueStore;
  }
}
