package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.model.WellarenException;
import vn.wellaren.paymentsdk.data.model.PaymentResponse;

/**
 * Created for each case with 9036 and message id 0, wrapping the PaymentResponse passed in.
 * Whoever catches it reads that response through getPaymentResponse to submit the form it carries.
 */
public final class WebViewPostFormByAccessTokenException extends WellarenException {
    private final PaymentResponse paymentResponse;

    public WebViewPostFormByAccessTokenException(PaymentResponse paymentResponse) {
        super(9036, null, 0);
        this.paymentResponse = paymentResponse;
    }

    public final PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
