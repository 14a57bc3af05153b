/*
 * Contract for the payment entry screen. The presenter reads the launch extras in getConfig and
 * makes at most one View call: a go-to call for the chosen payment type, or onPaymentConfirm when
 * the amount is zero.
 */
package vn.obranix.sdk.payment.ui.paymentMain;

import android.os.Bundle;

interface IPayment {
    interface View {
        void showMessage(String message);

        void gotoVnpay(long transId, String orderType, long amount, String description);

        void gotoMomo(long transId, long fee, long amount, String description, String merchantName, String buildType);

        void onPaymentQR(long amount, String senderName, String guidance, String linkQR, String paymentType);

        void onPaymentConfirm(long transId, String paymentType);
    }

    interface Presenter {
        void getConfig(Bundle extras);
    }
}
