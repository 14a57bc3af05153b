/*
 * Groups String constants for payment methods and build environments into two nested annotation
 * types. With SOURCE retention the compiler drops the annotations themselves. The constants stay
 * usable as compile-time Strings, such as Annotation.PaymentType.CASH.
 */
package vn.obranix.sdk.payment.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Annotation {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentType {
        /**
         * Fields declared in an annotation type are implicitly public static final.
         */
        String MOMO = "MOMO";
        String MOMOQR = "MOMOQR";
        String VNPAY = "VNPAY";
        String VNPAYQR = "VNPAYQR";
        String CASH = "CASH";
        String B2B = "B2B";
        String WALLET = "WALLET";
        String ZALOPAY = "ZALOPAY";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BuildType {
        String PROD = "PROD";
        String ALPHA = "ALPHA";
        String DEV = "DEV";
    }

}
