/*
 * Sole instance tagged 10213 carrying text_payment_wallet_locked_forever, distinct from the 10212
 * of PaymentWalletLockedException. Only INSTANCE exists, so identity comparison works.
 */
package vn.wellaren.paymentsdk.data.exception;

import app.payment.StringIds;

import vn.wellaren.model.WellarenException;

public final class PaymentWalletLockedForeverException extends WellarenException {
    public static final PaymentWalletLockedForeverException INSTANCE = new PaymentWalletLockedForeverException();

    private PaymentWalletLockedForeverException() {
        super(10213, null, StringIds.text_payment_wallet_locked_forever);
    }
}
