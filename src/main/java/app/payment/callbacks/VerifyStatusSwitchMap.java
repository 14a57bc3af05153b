/*
 * Maps VerifyStatus ordinals to case numbers 1 to 5 once at class load, in the order PAID_WARNING,
 * SUCCESS, FAILURE, PROCESSING, UNKNOWN. The array length comes from the enum at run time, so
 * unlisted constants read 0, and a missing constant is skipped by catching NoSuchFieldError.
 */
package app.payment.callbacks;

import vn.wellaren.paymentsdk.data.model.VerifyStatus;

public abstract class VerifyStatusSwitchMap {
    public static final int[] $SwitchMap$vn$wellaren$paymentsdk$data$model$VerifyStatus;

    static {
        int[] ordinals = new int[VerifyStatus.values().length];
        $SwitchMap$vn$wellaren$paymentsdk$data$model$VerifyStatus = ordinals;
        try {
            ordinals[VerifyStatus.PAID_WARNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$VerifyStatus[VerifyStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$VerifyStatus[VerifyStatus.FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$VerifyStatus[VerifyStatus.PROCESSING.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            // UNKNOWN gets its own number, 5, so a switch on this table can tell it apart from
            // unlisted constants, which read 0.
            $SwitchMap$vn$wellaren$paymentsdk$data$model$VerifyStatus[VerifyStatus.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
    }
}
