/*
 * Int codes for the card and contact fields a payment form may ask for, such as 4 for the holder
 * name and 8 for an email. The codes are source-only, and the Companion repeats them next to a
 * membership check.
 */
package vn.wellaren.paymentsdk.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RequireNormalInfo
{
    public static final int CVV = 5;
    public static final int EMAIL = 8;
    public static final int EXPIRED_DATE = 3;
    public static final int HOLDER_NAME = 4;
    public static final int ISSUED_DATE = 2;
    public static final int PHONE = 7;

    // Kotlin companion object instance
    public static final Companion Companion = RequireNormalInfo.Companion.$$INSTANCE;

    static final public class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        public static final int CVV = 5;
        public static final int EMAIL = 8;
        public static final int EXPIRED_DATE = 3;
        public static final int HOLDER_NAME = 4;
        public static final int ISSUED_DATE = 2;
        public static final int PHONE = 7;

        private Companion()
        {
        }

        /**
         * True only for 2, 3, 4, 5, 7 and 8, the codes defined above; 1, 6 and anything outside 2
         * to 8 give false. The numbers are written out here rather than read from the constants,
         * so a new constant also has to be added to this test.
         */
        public static boolean isRequireNormalInfo(int value)
        {
            return value == 2 || value == 3 || value == 4 || value == 5 || value == 7 || value == 8;
        }
    }
}
