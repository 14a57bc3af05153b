/*
 * Maps each QrFormatType ordinal to a switch case number: LINK to 1, STRING to 2, any other
 * constant to 0.
 */
package app.home.payment;

import vn.wellaren.paymentsdk.data.model.QrFormatType;

public abstract class QrFormatMapper {
    public static final int[] $SwitchMap$vn$wellaren$paymentsdk$data$model$QrFormatType;

    static {
        int[] values = new int[QrFormatType.values().length];
        // NoSuchFieldError is swallowed so that a constant absent from the runtime enum leaves its
        // slot at 0.
        try {
            values[QrFormatType.LINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[QrFormatType.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$vn$wellaren$paymentsdk$data$model$QrFormatType = values;
    }
}
