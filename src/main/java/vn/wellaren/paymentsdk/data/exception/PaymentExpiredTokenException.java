/*
 * Sole shared instance tagged 10227 with text_payment_expired_token. The private constructor means
 * INSTANCE is the only copy, so callers can recognise it with an identity check.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentExpiredTokenException extends WellarenException {

    public static final PaymentExpiredTokenException INSTANCE = new PaymentExpiredTokenException();

    private PaymentExpiredTokenException() {
        super(10227, null, StringIds.text_payment_expired_token);
    }
}
