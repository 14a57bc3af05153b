/*
 * Contract between the booking screen and its presenter. The presenter takes the launch Bundle
 * through getPartner, or an API key through getConfigByApiKey, and receives payment broadcasts. It
 * answers the view with dashboard, detail, not-found or header-theme callbacks; the theme pair
 * cssLoader and onCssLoader is marked deprecated.
 */
package vn.obranix.sdk.booking;

import android.content.Context;
import android.os.Bundle;

import vn.obranix.sdk.basic.lazy.LazyIView;
import vn.obranix.sdk.booking.entity.CssTheme;
import vn.obranix.sdk.booking.service.request.BookingRequest;

interface IMain {
    interface View extends LazyIView {

        void onDashBoard(int navFn, double[] currLatLng, BookingRequest request, String waybill, boolean postMessage);

        void onNavigationDetail(String title, String message, String waybill);

        void onNotFound(String message);

        @Deprecated
        void onCssLoader(CssTheme cssTheme);
    }

    interface Presenter {
        void getPartner(Bundle data, Context context);

        void getConfigByApiKey(String apiKey);

        void broadcastPayment(Bundle data);

        @Deprecated
        void cssLoader();
    }
}
