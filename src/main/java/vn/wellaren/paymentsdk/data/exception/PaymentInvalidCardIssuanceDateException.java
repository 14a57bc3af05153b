/*
 * Single instance carrying 10218 and text_payment_invalid_card_issuance_date. The same number is
 * used by PaymentInvalidCardExpirationDateException, so matching on 10218 alone catches both.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentInvalidCardIssuanceDateException extends WellarenException {
    public static final PaymentInvalidCardIssuanceDateException INSTANCE = new PaymentInvalidCardIssuanceDateException();

    private PaymentInvalidCardIssuanceDateException() {
        super(10218, null, StringIds.text_payment_invalid_card_issuance_date);
    }
}
