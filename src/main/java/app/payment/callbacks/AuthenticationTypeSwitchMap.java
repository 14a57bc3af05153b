/*
 * Builds, once at class load, a second table from AuthenticationType ordinals to case numbers 1 to
 * 6, with its own ordering. As in the sibling table, the array is sized from the enum at run time,
 * unlisted constants read 0, and a constant missing at run time is skipped by catching
 * NoSuchFieldError, so the rest of the table is still filled.
 */
package app.payment.callbacks;

import vn.wellaren.paymentsdk.data.model.AuthenticationType;

public abstract class AuthenticationTypeSwitchMap {
    public static final int[] $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType;

    static {
        int[] ordinals = new int[AuthenticationType.values().length];
        $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType = ordinals;
        try {
            // Here THREE_DOMAINS is 1 and WEB_OTP is 5, while the sibling table gives WEB_OTP 1.
            // Only COLLECT_DATA gets the same number, 6, in both tables.
            ordinals[AuthenticationType.THREE_DOMAINS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType[AuthenticationType.POST_FORM_BY_ACCESS_TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType[AuthenticationType.POST_FORM_BY_ACCESS_TOKEN_DIALOG.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType[AuthenticationType.POST_FORM.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType[AuthenticationType.WEB_OTP.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$AuthenticationType[AuthenticationType.COLLECT_DATA.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
    }
}
