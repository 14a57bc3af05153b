package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import ef.c_2;

public enum PaymentType {
    @c_2("0")
    EXTERNAL(0),
    @c_2("1")
    INTERNAL(1);

    /**
     * Uses the same 0 and 1 as the annotation strings and the ordinals; keep them aligned.
     */
    private final int value;

    private static final lk.a_2 $ENTRIES = h_2.s(values());


    PaymentType(int value) {
        this.value = value;
    }

    public static lk.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
