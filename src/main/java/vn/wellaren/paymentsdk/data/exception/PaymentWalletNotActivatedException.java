/*
 * One reusable instance with 10211 and text_payment_wallet_not_activated. Since the constructor is
 * private, INSTANCE is the single object and reference checks recognise it.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentWalletNotActivatedException extends WellarenException {
    public static final PaymentWalletNotActivatedException INSTANCE = new PaymentWalletNotActivatedException();

    private PaymentWalletNotActivatedException() {
        super(10211, null, StringIds.text_payment_wallet_not_activated);
    }
}
