/*
 * One reusable instance with 10209 and the text_payment_deposit_times_greater_max_per_day entry.
 * Its constructor is private, so INSTANCE is the sole object and can be matched by reference.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentDepositTimesGreaterMaxPerDayException extends WellarenException {
    public static final PaymentDepositTimesGreaterMaxPerDayException INSTANCE = new PaymentDepositTimesGreaterMaxPerDayException();

    private PaymentDepositTimesGreaterMaxPerDayException() {
        super(10209, null, StringIds.text_payment_deposit_times_greater_max_per_day);
    }
}
