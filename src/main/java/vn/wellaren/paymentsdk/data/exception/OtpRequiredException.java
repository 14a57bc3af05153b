/*
 * Built per call with 9019 and no message id (0), carrying the PaymentResponse it is given. A
 * catcher reads that response back through getPaymentResponse to continue the flow.
 */
package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.model.WellarenException;
import vn.wellaren.paymentsdk.data.model.PaymentResponse;

public final class OtpRequiredException extends WellarenException {

    private final PaymentResponse paymentResponse;

    public OtpRequiredException(PaymentResponse paymentResponse) {
        super(9019, null, 0);
        this.paymentResponse = paymentResponse;
    }

    public final PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
