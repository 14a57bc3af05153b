/*
 * Relays each fragment result, with its request key and bundle, to a static handler on the payment
 * SDK activity, chosen by a mode fixed at construction.
 */
package app.payment.result;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

public final class PaymentResultListener implements FragmentResultListener {
    /**
     * Only 0 selects the first handler; every other value, negatives included, falls to the
     * second.
     */
    public final int mode;
    public final WellarenPaymentSDKActivity activity;

    public PaymentResultListener(WellarenPaymentSDKActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // The mode picks which of the activity's result handlers receives the result.
        switch (mode) {
            case 0:
                WellarenPaymentSDKActivity.a(activity, requestKey, result);
                return;
            default:
                WellarenPaymentSDKActivity.b(activity, requestKey, result);
                return;
        }
    }
}
