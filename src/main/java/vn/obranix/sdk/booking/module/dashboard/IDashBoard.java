/*
 * Contract between the dashboard fragment and its presenter: taps reach Presenter.handleOnClick,
 * and results come back through ItemView's location alert and navigation calls.
 */
package vn.obranix.sdk.booking.module.dashboard;

import java.util.List;

import vn.obranix.sdk.basic.lazy.LazyIView;
import vn.obranix.sdk.booking.entity.OrderDetail;
import vn.obranix.sdk.booking.entity.PrimaryHub;

interface IDashBoard {

    interface ItemView extends LazyIView {
        void alertLocation();

        void gotoDetail(String reference, String phoneNumber);

        void gotoDropoff(List<OrderDetail> orderDetails, String[] statuses);

        void gotoHistory(List<OrderDetail> orderDetails, String[] statuses);

        void gotoPickup(List<OrderDetail> orderDetails, String[] statuses);

        void onPartner(PrimaryHub primaryHub);
    }

    interface Presenter {
        /**
         * type is BOOKING, PICK_UP, DROP_OFF or HISTORY, and latLng is read only for BOOKING.
         */
        void handleOnClick(String type, double[] latLng, String waybill);
    }
}
