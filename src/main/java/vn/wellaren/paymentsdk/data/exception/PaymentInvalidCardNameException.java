/*
 * Sole shared failure tagged 10217 with text_payment_invalid_card_name. Because the constructor is
 * private, INSTANCE is the only object and can be recognised by reference.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentInvalidCardNameException extends WellarenException {
    public static final PaymentInvalidCardNameException INSTANCE = new PaymentInvalidCardNameException();

    private PaymentInvalidCardNameException() {
        super(10217, null, StringIds.text_payment_invalid_card_name);
    }
}
