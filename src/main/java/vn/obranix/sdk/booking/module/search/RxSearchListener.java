/*
 * Callbacks for hub searches: a list result or an error message for nearby search, plus a nested
 * pair for fetching one hub.
 */
package vn.obranix.sdk.booking.module.search;

import java.util.List;

import vn.obranix.sdk.booking.entity.PrimaryHub;

interface RxSearchListener {

    void onError(String error);

    void onResult(List<PrimaryHub> entity);

    /**
     * Get single hub info
     */
    interface Single {
        void onError(String message);

        void onResult(PrimaryHub entity);
    }
}
