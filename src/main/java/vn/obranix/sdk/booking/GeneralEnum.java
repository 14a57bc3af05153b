/*
 * Two source-retained holders of integer navigation codes: Nav uses 297 to 299 and Nav_Drop uses
 * 261 to 264, so the two sets never overlap.
 */
package vn.obranix.sdk.booking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GeneralEnum {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Nav {
        int CREATE_ONLY = 297;
        int CREATE_DETAIL = 298;
        int CREATE_HISTORY = 299;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Nav_Drop {
        int HISTORY = 261;
        int DETAIL = 262;
        int SELLER = 263;
        int PARTNER = 264;
    }
}
