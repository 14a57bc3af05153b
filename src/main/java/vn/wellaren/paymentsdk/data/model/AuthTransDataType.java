package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import ef.c_2;

/**
 * Annotation strings start at "1", so they never equal the ordinal.
 */
public enum AuthTransDataType {
    @c_2("1")
    QR_FROM_ALGORITHM_GENERATION,
    @c_2("2")
    QR_FROM_BASE_64_DECODE;

    private static final lk.a_2 $ENTRIES = h_2.s(values());

    public static lk.a_2 getEntries() {
        return $ENTRIES;
    }
}
