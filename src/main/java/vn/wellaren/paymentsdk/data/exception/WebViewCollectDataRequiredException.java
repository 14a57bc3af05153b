package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.model.WellarenException;
import vn.wellaren.paymentsdk.data.model.PaymentResponse;

/**
 * Built per occurrence with 9035 and message id 0, wrapping the PaymentResponse passed in. A
 * catcher reads it through getPaymentResponse to drive the web view step that gathers more data.
 */
public final class WebViewCollectDataRequiredException extends WellarenException {
    private final PaymentResponse paymentResponse;

    public WebViewCollectDataRequiredException(PaymentResponse paymentResponse) {
        super(9035, null, 0);
        this.paymentResponse = paymentResponse;
    }

    public final PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
