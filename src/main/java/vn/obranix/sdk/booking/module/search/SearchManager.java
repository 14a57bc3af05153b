/*
 * Runs hub lookups against BookingService and reports results to the RxSearchListener given at
 * construction. Nearby search goes through multiResult, which only calls back while the presenter
 * is alive. Single-hub lookup reports to a listener passed per call instead.
 */
package vn.obranix.sdk.booking.module.search;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.booking.entity.PrimaryHub;
import vn.obranix.sdk.booking.service.BookingService;

class SearchManager extends BasePresenter<RxSearchListener> {

    public SearchManager(RxSearchListener listener) {
        super(listener);
    }

    /**
     * Response result
     */
    private void multiResult(List<PrimaryHub> hubs) {
        // A null response is treated as an empty list, so the listener never receives null.
        if (hubs == null) {
            hubs = new ArrayList<>();
        }

        if (isLife()) {
            getListener().onResult(hubs);
            // An empty list triggers two callbacks: onResult with the empty list, then onError
            // with the ECI_10 message. Listeners must accept both for the same request.
            if (hubs.size() == 0) {
                getListener().onError(getString(R.string.ECI_10));
            }
        }
    }

    public void getHubInfo(String hubCode, final RxSearchListener.Single listener) {
        // An empty code returns without any callback, so the caller gets neither a result nor an
        // error.
        if (TextUtils.isEmpty(hubCode)) {
            return;
        }

        BookingService.getInstance().getHubInfo(hubCode, new ILogicListener<PrimaryHub>(PrimaryHub.class) {
            @Override
            public void onError(boolean isInternet, String code, String error) {
                // Only errors whose isInternet flag is false are forwarded, with the message
                // chosen by getMessage from the code. Errors flagged as internet errors produce no
                // callback here.
                if (!isInternet && listener != null) {
                    listener.onError(SearchManager.this.getMessage(code));
                }
            }

            @Override
            public void success(PrimaryHub hub) {
                if (listener != null) {
                    listener.onResult(hub);
                }
            }
        });
    }

    public void getHubNearBy(double lat, double lng, String query) {
        // The query is passed through as given, and may be null or empty; 0 and 100 are passed
        // unchanged to BookingService.
        BookingService.getInstance().getHubNearBy(lat, lng, query, 0, 100, new ILogicListener<PrimaryHub>(PrimaryHub.class) {
            @Override
            public void onError(boolean isInternet, String code, String error) {
                if (!isInternet && SearchManager.this.isLife()) {
                    SearchManager.this.getListener().onError(SearchManager.this.getMessage(code));
                }
            }

            @Override
            public void success(PrimaryHub item) {

            }

            @Override
            public void success(List<PrimaryHub> response) {
                // The base success handling runs first, then the list is delivered through
                // multiResult with its null and empty handling.
                super.success(response);
                multiResult(response);
            }
        });
    }
}
