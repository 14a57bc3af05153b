/*
 * Single shared instance with 10212 and text_payment_wallet_locked. Its private constructor means
 * INSTANCE is the only object, so callers may recognise it by reference.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentWalletLockedException extends WellarenException {
    public static final PaymentWalletLockedException INSTANCE = new PaymentWalletLockedException();

    private PaymentWalletLockedException() {
        super(10212, null, StringIds.text_payment_wallet_locked);
    }
}
