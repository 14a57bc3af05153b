/*
 * Shared sole instance with 10220 and text_payment_locked_account. Since its constructor is
 * private, only INSTANCE exists, so reference comparison identifies it.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentLockedAccountException extends WellarenException {

    public static final PaymentLockedAccountException INSTANCE = new PaymentLockedAccountException();

    private PaymentLockedAccountException() {
        super(10220, null, StringIds.text_payment_locked_account);
    }
}
