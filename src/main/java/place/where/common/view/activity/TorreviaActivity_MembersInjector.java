/*
 * Fills the injected fields of a TorreviaActivity from seven providers, one per field. The
 * constructor and create take the providers in a fixed order: ActionsCreator, Dispatcher, DataBus,
 * LogActionCreator, VenueActionsCreator, SharedPreferences, VenueStore. injectMembers calls get on
 * each provider and hands the result to the matching static inject method, which assigns the field
 * directly.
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

public final class TorreviaActivity_MembersInjector implements MembersInjector {
  /**
   * The providers are stored with a raw type, so the types of their results are checked only by
   * the casts in injectMembers.
   */
  private final javax.inject.Provider mActionsCreatorProvider;
  private final javax.inject.Provider mDispatcherProvider;
  private final javax.inject.Provider mDataBusProvider;
  private final javax.inject.Provider mLogActionCreatorProvider;
  private final javax.inject.Provider mVenueActionsCreatorProvider;
  private final javax.inject.Provider mPreferencesProvider;
  private final javax.inject.Provider mVenueStoreProvider;

  /**
   * The arguments are positional. Swapping two providers still compiles, but injectMembers then
   * fails with ClassCastException when it casts a result to the wrong type.
   */
  public TorreviaActivity_MembersInjector(
      javax.inject.Provider mActionsCreatorProvider,
      javax.inject.Provider mDispatcherProvider,
      javax.inject.Provider mDataBusProvider,
      javax.inject.Provider mLogActionCreatorProvider,
      javax.inject.Provider mVenueActionsCreatorProvider,
      javax.inject.Provider mPreferencesProvider,
      javax.inject.Provider mVenueStoreProvider) {
    this.mActionsCreatorProvider = mActionsCreatorProvider;
    this.mDispatcherProvider = mDispatcherProvider;
    this.mDataBusProvider = mDataBusProvider;
    this.mLogActionCreatorProvider = mLogActionCreatorProvider;
    this.mVenueActionsCreatorProvider = mVenueActionsCreatorProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mVenueStoreProvider = mVenueStoreProvider;
  }

  /**
   * Factory equivalent to the constructor, returning the injector as a MembersInjector.
   */
  public static MembersInjector create(
      javax.inject.Provider mActionsCreatorProvider,
      javax.inject.Provider mDispatcherProvider,
      javax.inject.Provider mDataBusProvider,
      javax.inject.Provider mLogActionCreatorProvider,
      javax.inject.Provider mVenueActionsCreatorProvider,
      javax.inject.Provider mPreferencesProvider,
      javax.inject.Provider mVenueStoreProvider) {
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

  public void injectMembers(TorreviaActivity instance) {
    // Every provider is asked for a value at injection time, so injecting two activities calls get
    // twice per provider; whether that yields the same object depends on the provider.
    injectMActionsCreator(instance, (ActionsCreator) mActionsCreatorProvider.get());
    injectMDispatcher(instance, (Dispatcher) mDispatcherProvider.get());
    injectMDataBus(instance, (DataBus) mDataBusProvider.get());
    injectMLogActionCreator(instance, (LogActionCreator) mLogActionCreatorProvider.get());
    injectMVenueActionsCreator(instance, (VenueActionsCreator) mVenueActionsCreatorProvider.get());
    injectMPreferences(instance, (SharedPreferences) mPreferencesProvider.get());
    injectMVenueStore(instance, (VenueStore) mVenueStoreProvider.get());
  }

  /**
   * These static setters assign a single field without going through the providers; each one
   * simply writes the public field of the given activity.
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
