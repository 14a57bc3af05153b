/*
 * One reusable instance with 10104 that reuses the text_payment_invalid_card_info entry also used
 * by PaymentInvalidCardInfoException, so the shown text alone cannot tell the two apart.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentFeeDetectBankCodeFailureException extends WellarenException {
    public static final PaymentFeeDetectBankCodeFailureException INSTANCE = new PaymentFeeDetectBankCodeFailureException();

    private PaymentFeeDetectBankCodeFailureException() {
        super(10104, null, StringIds.text_payment_invalid_card_info);
    }
}
