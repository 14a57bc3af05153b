package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import androidx.annotation.Keep;

import ef.c_2;

@Keep
public enum SDKTransactionType {
    @c_2("0")
    ECOMMERCE(0, ""),
    @c_2("1")
    PAYBILL(1, "paybill"),
    @c_2("2")
    TOPUP(2, "topup"),
    @c_2("3")
    PAYCODE(3, "paycode"),
    @c_2("4")
    TICKET(4, "ticket"),
    /**
     * Declared last but carries -1, so lookups must go by value, not by ordinal or position.
     */
    @c_2("-1")
    UNKNOWN(-1, "unknown");

    private final int value;
    /**
     * Each type pairs its numeric value with a lowercase service name fixed at declaration.
     */
    private final String service;

    private static final lk.a_2 $ENTRIES = h_2.s(values());

    SDKTransactionType(int value, String service) {
        this.value = value;
        this.service = service;
    }

    public static lk.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getService() {
        return service;

    }

    public final int getValue() {
        return value;
    }
}
