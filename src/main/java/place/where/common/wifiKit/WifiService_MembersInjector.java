/*
 * Sets up a WifiService's dependency through Dagger's MembersInjector. create wraps a VenueStore
 * provider. Each injectMembers call asks that provider for a VenueStore, then hands it to the
 * static injectMVenueStore, which assigns it directly to the instance's mVenueStore field.
 */
package place.where.common.wifiKit;

import place.where.common.stores.VenueStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WifiService_MembersInjector implements MembersInjector<WifiService> {
    private final Provider<VenueStore> mVenueStoreProvider;

    public WifiService_MembersInjector(Provider<VenueStore> mVenueStoreProvider) {
        this.mVenueStoreProvider = mVenueStoreProvider;
    }

    public static MembersInjector<WifiService> create(Provider<VenueStore> mVenueStoreProvider) {
        return new WifiService_MembersInjector(mVenueStoreProvider);
    }

    @Override
    public void injectMembers(WifiService instance) {
        injectMVenueStore(instance, mVenueStoreProvider.get());
    }

    public static void injectMVenueStore(WifiService instance, VenueStore mVenueStore) {
        instance.mVenueStore = mVenueStore;
    }
}
