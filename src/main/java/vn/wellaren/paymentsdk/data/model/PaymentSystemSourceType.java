/*
 * Source-only int constant set that defines one value, 0, for a multi-function QR source. The
 * Companion class repeats that value, so both copies need the same change if more sources are
 * added.
 */
package vn.wellaren.paymentsdk.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentSystemSourceType
{
    public static final int QR_MULTI_FUNCTION = 0;

    // Kotlin companion object instance
    public static final Companion Companion = PaymentSystemSourceType.Companion.$$INSTANCE;

    public static final class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        public static final int QR_MULTI_FUNCTION = 0;

        private Companion()
        {
        }
    }
}
