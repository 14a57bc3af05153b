/*
 * Contract between the detail presenter and its view: the presenter starts lookups, and the view
 * receives the results as navigation to a receive or send screen, a QR dialog, an error state, or
 * finishing.
 */
package vn.obranix.sdk.booking.module.detail;

import vn.obranix.sdk.basic.lazy.LazyIView;

interface IDetail {
    interface ItemView extends LazyIView {

        void beGoingFinish(String jsonResult);

        void onAlertQRCode(String qrCode, String name, String message);

        void onBookingReceive(String code, String prefixTouchless, String hubName, String phone, String secretCode);

        void onBookingSend(String code, String prefixTouchless, String hubName);

        void onError();
    }

    interface Presenter {
        void getBoxInfo(String waybill, String receiverPhone);

        void getPublicKey(String waybill);
    }
}
