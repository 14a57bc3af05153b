package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import ef.c_2;

/**
 * Annotation strings start at "1", so each is the ordinal plus one.
 */
public enum PromotionType {
    @c_2("1")
    LANDING_PAGE,
    @c_2("2")
    CONFIRM_PAGE;

    private static final lk.a_2 $ENTRIES = h_2.s(values());

    public static lk.a_2 getEntries() {
        return $ENTRIES;
    }
}
