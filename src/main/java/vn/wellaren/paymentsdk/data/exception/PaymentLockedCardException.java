/*
 * One instance carrying 10233 and text_payment_locked_card. The private constructor keeps INSTANCE
 * as the only object, so callers can match it by identity.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentLockedCardException extends WellarenException {

    public static final PaymentLockedCardException INSTANCE = new PaymentLockedCardException();

    private PaymentLockedCardException() {
        super(10233, null, StringIds.text_payment_locked_card);
    }
}
