package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import ef.c_2;

/**
 * Annotation strings are the ordinal plus one: STRING is "1" and LINK is "2".
 */
public enum QrFormatType {
    @c_2("1")
    STRING,
    @c_2("2")
    LINK;

    private static final lk.a_2 $ENTRIES = h_2.s(values());

    public static lk.a_2 getEntries() {
        return $ENTRIES;
    }
}
