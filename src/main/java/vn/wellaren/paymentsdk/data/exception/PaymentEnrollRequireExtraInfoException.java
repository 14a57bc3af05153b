/*
 * Made per occurrence with 9040 and no message id (0), keeping the PaymentResponse it receives.
 * Whoever catches it pulls that response out via getPaymentResponse to carry on the enrolment
 * step.
 */
package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.model.WellarenException;
import vn.wellaren.paymentsdk.data.model.PaymentResponse;

public final class PaymentEnrollRequireExtraInfoException extends WellarenException {
    private final PaymentResponse paymentResponse;

    public PaymentEnrollRequireExtraInfoException(PaymentResponse paymentResponse) {
        super(9040, null, 0);
        this.paymentResponse = paymentResponse;
    }

    public final PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
