/*
 * Immutable bundle of what starts a payment: the host activity, an untyped payload, the chosen
 * option, the completion listener and the SDK. The constructor takes the listener and SDK before
 * the option, so its argument order differs from field order.
 */
package vn.wellaren.paymentsdk;

import androidx.appcompat.app.AppCompatActivity;

import vn.wellaren.paymentsdk.data.model.PaymentOption;

public final class PaymentLaunchParams {
    public final AppCompatActivity activity;
    public final Object payload;
    public final PaymentOption paymentOption;
    public final OnWellarenPaymentCompleteListener listener;
    public final WellarenPaymentSDK sdk;

    public PaymentLaunchParams(AppCompatActivity activity, Object payload, OnWellarenPaymentCompleteListener listener, WellarenPaymentSDK sdk, PaymentOption paymentOption) {
        this.activity = activity;
        this.payload = payload;
        this.paymentOption = paymentOption;
        this.listener = listener;
        this.sdk = sdk;
    }
}
