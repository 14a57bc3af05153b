/*
 * Int identifiers for QR standards, kept as source-only constants for compile-time checks. The
 * numbers are not contiguous: 0, 2 and 4 to 8 are used, while 1 and 3 are not defined here, so
 * code should compare against the named constants rather than test a range. The Companion class
 * repeats every value and must be kept equal to the outer set.
 */
package vn.wellaren.paymentsdk.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QRStandardType
{
    public static final int ATOME = 8;
    public static final int MOCA = 4;
    public static final int MOMO = 5;
    public static final int WELLAREN = 0;
    public static final int SHOPEE_PAY = 7;
    public static final int VIN_ID = 6;
    public static final int ZALO_PAY = 2;

    // Kotlin companion object instance
    public static final Companion Companion = QRStandardType.Companion.$$INSTANCE;

    static final public class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        public static final int ATOME = 8;
        public static final int MOCA = 4;
        public static final int MOMO = 5;
        public static final int WELLAREN = 0;
        public static final int SHOPEE_PAY = 7;
        public static final int VIN_ID = 6;
        public static final int ZALO_PAY = 2;

        private Companion()
        {
        }
    }
}
