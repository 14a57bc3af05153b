/*
 * Shared sole instance tagged 10207 with text_payment_amount_under_min. The private constructor
 * means INSTANCE is the only copy and can be compared by reference.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentAmountUnderMinException extends WellarenException {
    public static final PaymentAmountUnderMinException INSTANCE = new PaymentAmountUnderMinException();

    private PaymentAmountUnderMinException() {
        super(10207, null, StringIds.text_payment_amount_under_min);
    }
}
