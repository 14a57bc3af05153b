/*
 * Single instance tagged 10235 carrying text_payment_limited_payment. With a private constructor,
 * INSTANCE is the only object and an identity check recognises it.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentLimitedPaymentException extends WellarenException {
    public static final PaymentLimitedPaymentException INSTANCE = new PaymentLimitedPaymentException();

    private PaymentLimitedPaymentException() {
        super(10235, null, StringIds.text_payment_limited_payment);
    }
}
