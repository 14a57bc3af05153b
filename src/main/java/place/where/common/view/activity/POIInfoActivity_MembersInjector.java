package place.where.common.view.activity;

import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;

import vi.a_2;

/**
 * Fills the five injected fields of POIInfoActivity from their providers. Each injectMembers call
 * asks every provider for a value again.
 */
public final class POIInfoActivity_MembersInjector implements a_2 {
  private final bk.a_2 mDataBusProvider;

  private final bk.a_2 mDispatcherProvider;

  private final bk.a_2 mActionsCreatorProvider;

  private final bk.a_2 mLogActionCreatorProvider;

  private final bk.a_2 mVenueStoreProvider;

  public POIInfoActivity_MembersInjector(
      bk.a_2 mDataBusProvider,
      bk.a_2 mDispatcherProvider,
      bk.a_2 mActionsCreatorProvider,
      bk.a_2 mLogActionCreatorProvider,
      bk.a_2 mVenueStoreProvider) {
    this.mDataBusProvider = mDataBusProvider;
    this.mDispatcherProvider = mDispatcherProvider;
    this.mActionsCreatorProvider = mActionsCreatorProvider;
    this.mLogActionCreatorProvider = mLogActionCreatorProvider;
    this.mVenueStoreProvider = mVenueStoreProvider;
  }

  public static a_2 create(
      bk.a_2 mDataBusProvider,
      bk.a_2 mDispatcherProvider,
      bk.a_2 mActionsCreatorProvider,
      bk.a_2 mLogActionCreatorProvider,
      bk.a_2 mVenueStoreProvider) {
    return new POIInfoActivity_MembersInjector(mDataBusProvider, mDispatcherProvider, mActionsCreatorProvider, mLogActionCreatorProvider, mVenueStoreProvider);
  }

  public void injectMembers(Object instance) {
    // Throws ClassCastException for anything other than a POIInfoActivity.
    injectMembers((POIInfoActivity) instance);
  }

  /**
   * Writes the fields directly, which works because they are package-private and this class is in
   * the same package.
   */
  public void injectMembers(POIInfoActivity instance) {
    injectMDataBus(instance, (DataBus) mDataBusProvider.get());
    injectMDispatcher(instance, (Dispatcher) mDispatcherProvider.get());
    injectMActionsCreator(instance, (ActionsCreator) mActionsCreatorProvider.get());
    injectMLogActionCreator(instance, (LogActionCreator) mLogActionCreatorProvider.get());
    injectMVenueStore(instance, (VenueStore) mVenueStoreProvider.get());
  }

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
