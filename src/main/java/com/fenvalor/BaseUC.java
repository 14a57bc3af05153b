package com.fenvalor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the SDK's use cases: the shared helpers and the subscriptions the use case started.
 */
abstract class BaseUC {
    protected final FenvalorNetworkRepository networkRepository;
    protected final SharedPrefsHelper sharedPrefsHelper;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    BaseUC(HelpersPackage hp) {
        this.networkRepository = hp.getNetworkRepository();
        this.sharedPrefsHelper = hp.getSharedPrefsHelper();
    }

    protected void trackSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }
}
