/*
 * Allowed installment lengths, where each constant's value is the number of months, so 3, 6, 9 and
 * 12 can be used directly in month arithmetic. The annotation exists only in source for
 * compile-time checks, and the Companion class holds a duplicate set that must stay equal to the
 * outer one.
 */
package vn.wellaren.paymentsdk.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InstallmentPeriods
{
    public static final int PERIOD_12_MONTHS = 12;
    public static final int PERIOD_3_MONTHS = 3;
    public static final int PERIOD_6_MONTHS = 6;
    public static final int PERIOD_9_MONTHS = 9;

    // Kotlin companion object instance
    public static final Companion Companion = InstallmentPeriods.Companion.$$INSTANCE;

    static final public class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        public static final int PERIOD_12_MONTHS = 12;
        public static final int PERIOD_3_MONTHS = 3;
        public static final int PERIOD_6_MONTHS = 6;
        public static final int PERIOD_9_MONTHS = 9;

        private Companion()
        {
        }
    }
}
