/*
 * Contract between the QR payment screen and its presenter: the presenter requests a QR code for a
 * payment type and reports the icon, formatted amount, code and confirmed transaction back to the
 * view.
 */
package vn.obranix.sdk.payment.ui.paymentQR;

import android.graphics.drawable.Drawable;

import vn.obranix.sdk.basic.lazy.LazyIView;

interface IPaymentQr {

    interface View extends LazyIView {

        void onInitPayment(Drawable icon, String amount);

        void onQrCode(long transId, String code);

        void onChecked(long transId);

    }

    interface Presenter {

        void initPayment(String paymentType, long amount, String senderName);

        void transferData(String jsonData);

        void withMomoQR(long amount, String senderName);

        void withVnpayQR(long amount, String senderName);

    }

}
