/*
 * One reusable instance tagged 10236 with the text_payment_otp_invalid_repay entry. The private
 * constructor stops further instances, so INSTANCE identity checks can recognise this case.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class BankOtpInvalidException extends WellarenException {
    public static final BankOtpInvalidException INSTANCE = new BankOtpInvalidException();

    private BankOtpInvalidException() {
        super(10236, null, StringIds.text_payment_otp_invalid_repay);
    }
}
