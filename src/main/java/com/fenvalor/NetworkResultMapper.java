/*
 * Kind 0 treats each input as a Throwable and calls retryOnHttpErrorHandler, and any other kind
 * treats it as an Observable and calls retryFlatMapSource. Both calls get the repository,
 * observable and Long captured at construction, which stay the same across calls.
 */
package com.fenvalor;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

// Function that forwards to one of the repository's retry handlers, chosen by kind.
public final class NetworkResultMapper implements Function {
    public final int kind;
    public final FenvalorNetworkRepositoryImpl repository;
    public final Observable observable;
    public final Long value;

    public NetworkResultMapper(FenvalorNetworkRepositoryImpl repository,
                               Observable observable, Long value, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.observable = observable;
        this.value = value;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                // An input that is not a Throwable throws ClassCastException from apply.
                Throwable throwable = (Throwable) object;
                return FenvalorNetworkRepositoryImpl.retryOnHttpErrorHandler(repository, observable, value, throwable);
            default:
                return FenvalorNetworkRepositoryImpl.retryFlatMapSource(repository, observable, value,
                                                                       (Observable) object);
        }
    }
}
