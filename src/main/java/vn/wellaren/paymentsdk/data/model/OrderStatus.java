package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import androidx.annotation.Keep;

import ef.c_2;

@Keep
public enum OrderStatus {
    @c_2("1")
    SUCCESS(1),
    @c_2("2")
    UNKNOWN(2),
    @c_2("3")
    FAILURE(3),
    @c_2("4")
    PROCESSING(4),
    @c_2("5")
    SUCCESS_INSUFFICIENT(5),
    @c_2("6")
    SUCCESS_EXTRA(6);

    /**
     * The code runs 1 to 6 and equals the annotation string. It is explicit, so reordering
     * constants does not change it.
     */
    private final int code;

    private static final lk.a_2 $ENTRIES = h_2.s(values());

    OrderStatus(int code) {
        this.code = code;
    }

    public static lk.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}
