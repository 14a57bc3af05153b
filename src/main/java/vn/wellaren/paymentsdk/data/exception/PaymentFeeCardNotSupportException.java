/*
 * Single instance carrying 10105 and text_payment_card_not_supported. Since the constructor is
 * private, INSTANCE is the only object and comparing references identifies this failure.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentFeeCardNotSupportException extends WellarenException {
    public static final PaymentFeeCardNotSupportException INSTANCE = new PaymentFeeCardNotSupportException();

    private PaymentFeeCardNotSupportException() {
        super(10105, null, StringIds.text_payment_card_not_supported);
    }
}
