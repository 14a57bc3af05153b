/*
 * Sole shared failure tagged 10240 with text_payment_money_not_enough. Because nothing else can
 * construct it, INSTANCE is the only copy and reference checks work.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentMoneyNotEnoughException extends WellarenException {

    public static final PaymentMoneyNotEnoughException INSTANCE = new PaymentMoneyNotEnoughException();

    private PaymentMoneyNotEnoughException() {
        super(10240, null, StringIds.text_payment_money_not_enough);
    }
}
