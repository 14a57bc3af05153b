/*
 * Maps TokenType ordinals to case numbers once at class load: DOMESTIC_CARD to 1, CREDIT_CARD to
 * 2, and any other constant to 0. A constant missing at run time is skipped by catching
 * NoSuchFieldError.
 */
package app.payment.callbacks;

import vn.wellaren.paymentsdk.data.model.TokenType;

public abstract class TokenTypeSwitchMap {
    public static final int[] $SwitchMap$vn$wellaren$paymentsdk$data$model$TokenType;

    static {
        int[] ordinals = new int[TokenType.values().length];
        $SwitchMap$vn$wellaren$paymentsdk$data$model$TokenType = ordinals;
        try {
            ordinals[TokenType.DOMESTIC_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vn$wellaren$paymentsdk$data$model$TokenType[TokenType.CREDIT_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
