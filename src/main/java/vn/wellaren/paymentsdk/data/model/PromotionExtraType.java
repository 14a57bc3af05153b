package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import ef.c_2;

/**
 * Annotation strings start at "0" and match the ordinals, unlike most sibling enums.
 */
public enum PromotionExtraType {
    @c_2("0")
    AUTO_APPLY,
    @c_2("1")
    INPUT_CODE;

    private static final lk.a_2 $ENTRIES = h_2.s(values());

    public static lk.a_2 getEntries() {
        return $ENTRIES;
    }
}
