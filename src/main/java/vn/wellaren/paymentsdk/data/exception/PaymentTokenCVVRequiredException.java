/*
 * Created per use with 9039 and message id 0, storing the PaymentResponse supplied. A handler
 * retrieves it through getPaymentResponse so the payment can resume once the extra input is
 * gathered.
 */
package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.model.WellarenException;
import vn.wellaren.paymentsdk.data.model.PaymentResponse;

public final class PaymentTokenCVVRequiredException extends WellarenException {
    private final PaymentResponse paymentResponse;

    public PaymentTokenCVVRequiredException(PaymentResponse paymentResponse) {
        super(9039, null, 0);
        this.paymentResponse = paymentResponse;
    }

    public final PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
