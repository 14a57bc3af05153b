package place.where.common.view.activity;

import android.content.SharedPreferences;

import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;

import vi.a_2;

/**
 * Fills each injectable field of a BaseView from its matching provider field. There is one
 * provider per field.
 */
public final class BaseView_MembersInjector
  implements a_2<BaseView>
{
  private final bk.a_2<ActionsCreator> mActionsCreatorProvider;
  private final bk.a_2<DataBus> mDataBusProvider;
  private final bk.a_2<Dispatcher> mDispatcherProvider;
  private final bk.a_2<LogActionCreator> mLogActionCreatorProvider;
  private final bk.a_2<SharedPreferences> mPreferencesProvider;
  private final bk.a_2<VenueActionsCreator> mVenueActionsCreatorProvider;
  private final bk.a_2<VenueStore> mVenueStoreProvider;
  
  /**
   * The parameter order is ActionsCreator, Dispatcher, DataBus, LogActionCreator,
   * VenueActionsCreator, SharedPreferences, VenueStore. This differs from the order of the field
   * declarations above.
   */
  public BaseView_MembersInjector(bk.a_2<ActionsCreator> mActionsCreatorProvider, bk.a_2<Dispatcher> mDispatcherProvider, bk.a_2<DataBus> mDataBusProvider, bk.a_2<LogActionCreator> mLogActionCreatorProvider, bk.a_2<VenueActionsCreator> mVenueActionsCreatorProvider, bk.a_2<SharedPreferences> mPreferencesProvider, bk.a_2<VenueStore> mVenueStoreProvider)
  {
    this.mActionsCreatorProvider = mActionsCreatorProvider;
    this.mDispatcherProvider = mDispatcherProvider;
    this.mDataBusProvider = mDataBusProvider;
    this.mLogActionCreatorProvider = mLogActionCreatorProvider;
    this.mVenueActionsCreatorProvider = mVenueActionsCreatorProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mVenueStoreProvider = mVenueStoreProvider;
  }
  
  public static a_2<BaseView> create(bk.a_2<ActionsCreator> mActionsCreatorProvider, bk.a_2<Dispatcher> mDispatcherProvider, bk.a_2<DataBus> mDataBusProvider, bk.a_2<LogActionCreator> mLogActionCreatorProvider, bk.a_2<VenueActionsCreator> mVenueActionsCreatorProvider, bk.a_2<SharedPreferences> mPreferencesProvider, bk.a_2<VenueStore> mVenueStoreProvider)
  {
    return new BaseView_MembersInjector(mActionsCreatorProvider, mDispatcherProvider, mDataBusProvider, mLogActionCreatorProvider, mVenueActionsCreatorProvider, mPreferencesProvider, mVenueStoreProvider);
  }
  
  /**
   * These static setters assign a single field directly. injectMembers uses them for every field.
   */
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
   * Each call fetches a value from every provider with get() and overwrites the view's field. The
   * order matches the constructor parameters. Calling it twice on one view replaces all seven
   * fields.
   */
  public void injectMembers(BaseView view)
  {
    injectMActionsCreator(view, (ActionsCreator)this.mActionsCreatorProvider.get());
    injectMDispatcher(view, (Dispatcher)this.mDispatcherProvider.get());
    injectMDataBus(view, (DataBus)this.mDataBusProvider.get());
    injectMLogActionCreator(view, (LogActionCreator)this.mLogActionCreatorProvider.get());
    injectMVenueActionsCreator(view, (VenueActionsCreator)this.mVenueActionsCreatorProvider.get());
    injectMPreferences(view, (SharedPreferences)this.mPreferencesProvider.get());
    injectMVenueStore(view, (VenueStore)this.mVenueStoreProvider.get());
  }
}
