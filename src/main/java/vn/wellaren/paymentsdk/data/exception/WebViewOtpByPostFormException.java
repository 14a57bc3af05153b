package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.model.WellarenException;
import vn.wellaren.paymentsdk.data.model.PaymentResponse;

/**
 * Constructed per occurrence with 9033 and no message id, keeping the PaymentResponse it receives.
 * A handler pulls it out via getPaymentResponse to post the OTP form and resume payment.
 */
public final class WebViewOtpByPostFormException extends WellarenException {
    private final PaymentResponse paymentResponse;

    public WebViewOtpByPostFormException(PaymentResponse paymentResponse) {
        super(9033, null, 0);
        this.paymentResponse = paymentResponse;
    }

    public final PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
