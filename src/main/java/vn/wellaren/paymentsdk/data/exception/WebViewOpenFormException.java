package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.model.WellarenException;
import vn.wellaren.paymentsdk.data.model.PaymentResponse;

/**
 * Created for each use with 9028 and no message id, carrying the given PaymentResponse. Handlers
 * obtain that response via getPaymentResponse to open the form it describes and continue.
 */
public final class WebViewOpenFormException extends WellarenException {
    private final PaymentResponse paymentResponse;

    public WebViewOpenFormException(PaymentResponse paymentResponse) {
        super(9028, null, 0);
        this.paymentResponse = paymentResponse;
    }

    public final PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
