/*
 * One shared instance with 10241 and text_payment_invalid_card_info. Its private constructor
 * leaves INSTANCE as the only object, so identity checks find it.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentInvalidCardInfoException extends WellarenException {

    public static final PaymentInvalidCardInfoException INSTANCE = new PaymentInvalidCardInfoException();

    private PaymentInvalidCardInfoException() {
        super(10241, null, StringIds.text_payment_invalid_card_info);
    }
}
