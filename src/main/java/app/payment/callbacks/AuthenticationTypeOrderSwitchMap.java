/*
 * Builds, once when the class loads, a table that turns each AuthenticationType ordinal into a
 * case number from 1 to 6 so a switch can branch on it. The array length is taken from the enum at
 * run time, so any constant not listed keeps slot value 0. Each store sits in its own try that
 * ignores NoSuchFieldError, so a listed constant missing from the enum at run time leaves its slot
 * 0 and the remaining stores still run, instead of the class failing to load.
 */
package app.payment.callbacks;

import vn.wellaren.paymentsdk.data.model.AuthenticationType;

public abstract class AuthenticationTypeOrderSwitchMap {
    /**
     * The final modifier fixes only the array reference; its entries can still be written by any
     * code.
     */
    public static final int[] $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType;

    static {
        int[] ordinals = new int[AuthenticationType.values().length];
        $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType = ordinals;
        try {
            // In this table WEB_OTP is 1 and COLLECT_DATA is 6. The sibling table numbers the same
            // constants in a different order, so a number read from one table must never drive a
            // switch written against the other.
            ordinals[AuthenticationType.WEB_OTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType[AuthenticationType.THREE_DOMAINS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType[AuthenticationType.POST_FORM.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType[AuthenticationType.POST_FORM_BY_ACCESS_TOKEN.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType[AuthenticationType.POST_FORM_BY_ACCESS_TOKEN_DIALOG.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType[AuthenticationType.COLLECT_DATA.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
    }
}
