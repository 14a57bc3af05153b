/*
 * Sole instance with 10234 and text_payment_card_not_registered. Because the constructor is
 * private, only INSTANCE ever exists, so a reference comparison is enough to detect this case.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentCardNotRegisteredException extends WellarenException {
    public static final PaymentCardNotRegisteredException INSTANCE = new PaymentCardNotRegisteredException();

    private PaymentCardNotRegisteredException() {
        super(10234, null, StringIds.text_payment_card_not_registered);
    }
}
