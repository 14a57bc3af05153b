/*
 * Sole instance built with -1, the only negative value here, and text_payment_payment_fee_null.
 * Only INSTANCE exists.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentFeeException extends WellarenException {
    public static final PaymentFeeException INSTANCE = new PaymentFeeException();

    private PaymentFeeException() {
        super(-1, null, StringIds.text_payment_payment_fee_null);
    }
}
