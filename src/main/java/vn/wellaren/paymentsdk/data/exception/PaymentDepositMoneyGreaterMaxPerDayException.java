/*
 * Single shared failure tagged 10210 and carrying text_payment_deposit_money_greater_max_per_day.
 * The private constructor keeps INSTANCE as the only object, so identity checks reliably recognise
 * it.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentDepositMoneyGreaterMaxPerDayException extends WellarenException {
    public static final PaymentDepositMoneyGreaterMaxPerDayException INSTANCE = new PaymentDepositMoneyGreaterMaxPerDayException();

    private PaymentDepositMoneyGreaterMaxPerDayException() {
        super(10210, null, StringIds.text_payment_deposit_money_greater_max_per_day);
    }
}
