/*
 * Outcome callbacks: the outer interface reaches the screen's host, while Helper carries
 * PaymentHelper results to the presenter.
 */
package vn.obranix.sdk.payment.ui.paymentQR;

public interface PaymentQrListener {

    void onError(String errorCode);

    void onSuccess(long amount, long transId);

    void onWaiting(long transId, String qrCode);

    interface Helper {

        void onError(String errorCode);

        void onSuccess(long transId, long balance);

    }

}
