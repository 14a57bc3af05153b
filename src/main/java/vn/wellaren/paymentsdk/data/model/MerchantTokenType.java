package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import ef.c_2;

public enum MerchantTokenType {
    @c_2("0")
    TOKEN_NOT_SUPPORT(0),
    @c_2("1")
    IN_LOCAL_SIDE(1),
    @c_2("2")
    IN_CLIENT_SIDE(2);

    /**
     * The value matches the annotation string, 0 to 2. TOKEN_NOT_SUPPORT carries 0.
     */
    private final int value;

    private static final lk.a_2 $ENTRIES = h_2.s(values());

    MerchantTokenType(int value) {
        this.value = value;
    }

    public static lk.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
