/*
 * Single shared failure with 10219 and text_payment_invalid_account. The private constructor makes
 * INSTANCE the one object, so callers can detect it by reference comparison.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentInvalidAccountException extends WellarenException {

    public static final PaymentInvalidAccountException INSTANCE = new PaymentInvalidAccountException();

    private PaymentInvalidAccountException() {
        super(10219, null, StringIds.text_payment_invalid_account);
    }
}
