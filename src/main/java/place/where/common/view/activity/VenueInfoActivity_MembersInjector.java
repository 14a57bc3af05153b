/*
 * Assigns six dependencies to VenueInfoActivity's package-private fields from Dagger providers.
 * The constructor, or create, keeps the providers; injectMembers then calls get() on each one once
 * and passes the value to the matching static setter. Each setter can also be called on its own to
 * set a single field. The class must stay in the activity's package because the fields it writes
 * are not private.
 */
package place.where.common.view.activity;

import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VenueInfoActivity_MembersInjector implements MembersInjector<VenueInfoActivity> {
    private final Provider<DataBus> mDataBusProvider;
    private final Provider<Dispatcher> mDispatcherProvider;
    private final Provider<LogActionCreator> mLogActionCreatorProvider;
    private final Provider<VenueActionsCreator> mMallActionsCreatorProvider;
    private final Provider<VenueActionsCreator> mVenueActionsCreatorProvider;
    private final Provider<VenueStore> mVenueStoreProvider;

    /**
     * Parameters are positional: the fourth provider feeds mMallActionsCreator and the fifth
     * mVenueActionsCreator, both of type VenueActionsCreator, so swapping them still compiles but
     * wires each field to the other provider.
     */
    public VenueInfoActivity_MembersInjector(Provider<DataBus> provider, Provider<Dispatcher> provider2, Provider<LogActionCreator> provider3, Provider<VenueActionsCreator> provider4, Provider<VenueActionsCreator> provider5, Provider<VenueStore> provider6) {
        this.mDataBusProvider = provider;
        this.mDispatcherProvider = provider2;
        this.mLogActionCreatorProvider = provider3;
        this.mMallActionsCreatorProvider = provider4;
        this.mVenueActionsCreatorProvider = provider5;
        this.mVenueStoreProvider = provider6;
    }

    public static MembersInjector<VenueInfoActivity> create(Provider<DataBus> provider, Provider<Dispatcher> provider2, Provider<LogActionCreator> provider3, Provider<VenueActionsCreator> provider4, Provider<VenueActionsCreator> provider5, Provider<VenueStore> provider6) {
        return new VenueInfoActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static void injectMDataBus(VenueInfoActivity venueInfoActivity, DataBus dataBus) {
        venueInfoActivity.mDataBus = dataBus;
    }

    public static void injectMDispatcher(VenueInfoActivity venueInfoActivity, Dispatcher dispatcher) {
        venueInfoActivity.mDispatcher = dispatcher;
    }

    public static void injectMLogActionCreator(VenueInfoActivity venueInfoActivity, LogActionCreator logActionCreator) {
        venueInfoActivity.mLogActionCreator = logActionCreator;
    }

    public static void injectMMallActionsCreator(VenueInfoActivity venueInfoActivity, VenueActionsCreator venueActionsCreator) {
        venueInfoActivity.mMallActionsCreator = venueActionsCreator;
    }

    public static void injectMVenueActionsCreator(VenueInfoActivity venueInfoActivity, VenueActionsCreator venueActionsCreator) {
        venueInfoActivity.mVenueActionsCreator = venueActionsCreator;
    }

    public static void injectMVenueStore(VenueInfoActivity venueInfoActivity, VenueStore venueStore) {
        venueInfoActivity.mVenueStore = venueStore;
    }

    /**
     * Each call asks every provider for a value, so whether the activity gets shared or new
     * instances depends on how the providers are scoped; if one provider throws, the fields
     * assigned before it keep their new values and the rest stay unchanged.
     */
    @Override
    public void injectMembers(VenueInfoActivity venueInfoActivity) {
        injectMDataBus(venueInfoActivity, this.mDataBusProvider.get());
        injectMDispatcher(venueInfoActivity, this.mDispatcherProvider.get());
        injectMLogActionCreator(venueInfoActivity, this.mLogActionCreatorProvider.get());
        injectMMallActionsCreator(venueInfoActivity, this.mMallActionsCreatorProvider.get());
        injectMVenueActionsCreator(venueInfoActivity, this.mVenueActionsCreatorProvider.get());
        injectMVenueStore(venueInfoActivity, this.mVenueStoreProvider.get());
    }
}
