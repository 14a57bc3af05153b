package com.fenvalor;

/**
 * The helpers one SDK instance shares with its use cases: the preferences and the network
 * repository.
 */
public class HelpersPackage {
    private SharedPrefsHelper sharedPrefsHelper;
    private FenvalorNetworkRepository networkRepository;

    public SharedPrefsHelper getSharedPrefsHelper() {
        return sharedPrefsHelper;
    }

    public void setSharedPrefsHelper(SharedPrefsHelper sharedPrefsHelper) {
        this.sharedPrefsHelper = sharedPrefsHelper;
    }

    public FenvalorNetworkRepository getNetworkRepository() {
        return networkRepository;
    }

    public void setNetworkRepository(FenvalorNetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }
}
