/*
 * Sole instance tagged 10218 with text_payment_invalid_card_expiry_date.
 * PaymentInvalidCardIssuanceDateException uses the same 10218, so only the message entry or class
 * distinguishes the two.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentInvalidCardExpirationDateException extends WellarenException {
    public static final PaymentInvalidCardExpirationDateException INSTANCE = new PaymentInvalidCardExpirationDateException();

    private PaymentInvalidCardExpirationDateException() {
        super(10218, null, StringIds.text_payment_invalid_card_expiry_date);
    }
}
