package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import ef.c_2;

public enum FlowType {
    @c_2("0")
    EXTERNAL(0),
    @c_2("1")
    INTERNAL(1);

    /**
     * The value equals both the annotation string and the ordinal, 0 and 1; keep all three in
     * step.
     */
    private final int value;

    private static final lk.a_2 $ENTRIES = h_2.s(values());

    FlowType(int value) {
        this.value = value;
    }

    public static lk.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
