/*
 * Fills BaseView's seven public dependency fields from one javax.inject Provider per field. create
 * and the constructor take the providers in a fixed order, and their generic types turn a swapped
 * argument into a compile error. injectMembers takes one value from each provider and assigns it
 * through the matching static inject method, and those methods can also set a single field on
 * their own.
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

public final class BaseView_MembersInjector
  implements MembersInjector<BaseView>
{
  private final javax.inject.Provider<ActionsCreator> mActionsCreatorProvider;
  private final javax.inject.Provider<DataBus> mDataBusProvider;
  private final javax.inject.Provider<Dispatcher> mDispatcherProvider;
  private final javax.inject.Provider<LogActionCreator> mLogActionCreatorProvider;
  private final javax.inject.Provider<SharedPreferences> mPreferencesProvider;
  private final javax.inject.Provider<VenueActionsCreator> mVenueActionsCreatorProvider;
  private final javax.inject.Provider<VenueStore> mVenueStoreProvider;
  
  /**
   * The parameter order (ActionsCreator, Dispatcher, DataBus, LogActionCreator,
   * VenueActionsCreator, SharedPreferences, VenueStore) differs from the order of the field
   * declarations, and callers must follow the parameter order.
   */
  public BaseView_MembersInjector(javax.inject.Provider<ActionsCreator> mActionsCreatorProvider, javax.inject.Provider<Dispatcher> mDispatcherProvider, javax.inject.Provider<DataBus> mDataBusProvider, javax.inject.Provider<LogActionCreator> mLogActionCreatorProvider, javax.inject.Provider<VenueActionsCreator> mVenueActionsCreatorProvider, javax.inject.Provider<SharedPreferences> mPreferencesProvider, javax.inject.Provider<VenueStore> mVenueStoreProvider)
  {
    this.mActionsCreatorProvider = mActionsCreatorProvider;
    this.mDispatcherProvider = mDispatcherProvider;
    this.mDataBusProvider = mDataBusProvider;
    this.mLogActionCreatorProvider = mLogActionCreatorProvider;
    this.mVenueActionsCreatorProvider = mVenueActionsCreatorProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mVenueStoreProvider = mVenueStoreProvider;
  }
  
  public static MembersInjector<BaseView> create(javax.inject.Provider<ActionsCreator> mActionsCreatorProvider, javax.inject.Provider<Dispatcher> mDispatcherProvider, javax.inject.Provider<DataBus> mDataBusProvider, javax.inject.Provider<LogActionCreator> mLogActionCreatorProvider, javax.inject.Provider<VenueActionsCreator> mVenueActionsCreatorProvider, javax.inject.Provider<SharedPreferences> mPreferencesProvider, javax.inject.Provider<VenueStore> mVenueStoreProvider)
  {
    return new BaseView_MembersInjector(mActionsCreatorProvider, mDispatcherProvider, mDataBusProvider, mLogActionCreatorProvider, mVenueActionsCreatorProvider, mPreferencesProvider, mVenueStoreProvider);
  }
  
  public static void injectMActionsCreator(BaseView view, ActionsCreator mActionsCreator)
  {
    view.mActionsCreator = mActionsCreator;
  }
  
  public static void injectMDataBus(BaseView view, DataBus mDataBus)
  {
    view.mDataBus = mDataBus;
  }
  
  public static void injectMDispatcher(BaseView view, Dispatcher mDispatcher)
  {
    view.mDispatcher = mDispatcher;
  }
  
  public static void injectMLogActionCreator(BaseView view, LogActionCreator mLogActionCreator)
  {
    view.mLogActionCreator = mLogActionCreator;
  }
  
  public static void injectMPreferences(BaseView view, SharedPreferences mPreferences)
  {
    view.mPreferences = mPreferences;
  }
  
  public static void injectMVenueActionsCreator(BaseView view, VenueActionsCreator mVenueActionsCreator)
  {
    view.mVenueActionsCreator = mVenueActionsCreator;
  }
  
  public static void injectMVenueStore(BaseView view, VenueStore mVenueStore)
  {
    view.mVenueStore = mVenueStore;
  }
  
  /**
   * get() is called on every injection, so whether two views share an instance depends on each
   * provider. A provider that creates a new object per call gives each view its own.
   */
  public void injectMembers(BaseView view)
  {
    injectMActionsCreator(view, this.mActionsCreatorProvider.get());
    injectMDispatcher(view, this.mDispatcherProvider.get());
    injectMDataBus(view, this.mDataBusProvider.get());
    injectMLogActionCreator(view, this.mLogActionCreatorProvider.get());
    injectMVenueActionsCreator(view, this.mVenueActionsCreatorProvider.get());
    injectMPreferences(view, this.mPreferencesProvider.get());
    injectMVenueStore(view, this.mVenueStoreProvider.get());
  }
}
