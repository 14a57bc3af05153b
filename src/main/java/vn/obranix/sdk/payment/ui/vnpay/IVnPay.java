/*
 * Contract between the payment screen and its presenter. The presenter fetches or renews a payment
 * URL and verifies a transaction, then reports back through the View callbacks.
 */
package vn.obranix.sdk.payment.ui.vnpay;

interface IVnPay {

    interface View {

        void onUrlVnPay(long transId, String payUrl);

        void showMessage(String message);

        void onVerifyVnpay(String message, int from);

    }

    interface Presenter {

        void getUrlVnPay(String orderType, long amount, String description);

        void getUrlVnPay(long transId, String paymentAgentCD, long amount, String description);

        void verifyVnpay(long transId, int from);
    }

}
