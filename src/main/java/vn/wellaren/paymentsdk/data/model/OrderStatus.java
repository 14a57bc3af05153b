/*
 * Order outcome codes 1 to 6, which Gson reads as strings: a response field of "5" becomes
 * SUCCESS_INSUFFICIENT, and getCode then returns 5. The codes do not follow outcome order, since 2
 * is UNKNOWN and 4 is PROCESSING. @Keep stops code shrinking from stripping or renaming the enum.
 */
package vn.wellaren.paymentsdk.data.model;


import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum OrderStatus {
    @SerializedName("1")
    SUCCESS(1),
    @SerializedName("2")
    UNKNOWN(2),
    @SerializedName("3")
    FAILURE(3),
    @SerializedName("4")
    PROCESSING(4),
    @SerializedName("5")
    SUCCESS_INSUFFICIENT(5),
    @SerializedName("6")
    SUCCESS_EXTRA(6);

    private final int code;

    private static final kotlin.enums.EnumEntries<OrderStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    OrderStatus(int code) {
        this.code = code;
    }

    public static kotlin.enums.EnumEntries<OrderStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}
