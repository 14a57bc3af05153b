/*
 * Created fresh for each use with 9044 and message id 0, holding the PaymentResponse passed in.
 * Code handling it recovers that response through getPaymentResponse, which may return whatever
 * was supplied, null included.
 */
package vn.wellaren.paymentsdk.data.exception;

import vn.wellaren.model.WellarenException;
import vn.wellaren.paymentsdk.data.model.PaymentResponse;

public final class PaymentAuthenticatorBankNeedStatusException extends WellarenException {
    private final PaymentResponse paymentResponse;

    public PaymentAuthenticatorBankNeedStatusException(PaymentResponse paymentResponse) {
        super(9044, null, 0);
        this.paymentResponse = paymentResponse;
    }

    public final PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }
}
