/*
 * Maps RecurringType ordinals to case numbers once at class load: INTERVAL_DAYS to 1, FIXED_DAY to
 * 2, and any other constant to 0. A NoSuchFieldError for a constant missing at run time is
 * ignored, so that slot stays 0.
 */
package app.payment.callbacks;

import vn.wellaren.paymentsdk.data.model.RecurringType;

public abstract class RecurringTypeSwitchMap {
    public static final int[] $SwitchMap$vn$wellaren$paymentsdk$data$model$RecurringType;

    static {
        int[] ordinals = new int[RecurringType.values().length];
        $SwitchMap$vn$wellaren$paymentsdk$data$model$RecurringType = ordinals;
        try {
            ordinals[RecurringType.INTERVAL_DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$RecurringType[RecurringType.FIXED_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
