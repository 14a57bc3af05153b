/*
 * One reusable instance with 10216 and text_payment_invalid_card_number. The private constructor
 * keeps INSTANCE the sole copy, so callers may compare by identity.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentInvalidCardNumberException extends WellarenException {
    public static final PaymentInvalidCardNumberException INSTANCE = new PaymentInvalidCardNumberException();

    private PaymentInvalidCardNumberException() {
        super(10216, null, StringIds.text_payment_invalid_card_number);
    }
}
