/*
 * Single shared failure with 10208 and text_payment_amount_greater_max. Its private constructor
 * keeps INSTANCE the only object, so callers may test for it by identity.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentAmountGreaterMaxException extends WellarenException {
    public static final PaymentAmountGreaterMaxException INSTANCE = new PaymentAmountGreaterMaxException();

    private PaymentAmountGreaterMaxException() {
        super(10208, null, StringIds.text_payment_amount_greater_max);
    }
}
