/*
 * Int codes 1 to 4 naming ecosystems, grouped under a source-only annotation so they are checked
 * at compile time and leave no annotation at run time. The Companion class repeats every value, so
 * a change to one copy must also be made to the other.
 */
package vn.wellaren.paymentsdk.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EcoSystemType
{
    public static final int WELLAREN = 1;
    public static final int VIET_QR = 2;

    public static final int VNPAY = 3;

    public static final int VIET_QR_PAY = 4;

    // Kotlin companion object instance
    public static final Companion Companion = EcoSystemType.Companion.$$INSTANCE;

    public static final class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        public static final int WELLAREN = 1;
        public static final int VIET_QR = 2;

        public static final int VNPAY = 3;

        public static final int VIET_QR_PAY = 4;

        private Companion()
        {
        }
    }
}
