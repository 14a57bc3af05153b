/*
 * Transaction kinds, each carrying a numeric value and a lowercase service string. The JSON text
 * Gson uses is the value written as a string, so "-1" reads as UNKNOWN and "0" reads as ECOMMERCE.
 */
package vn.wellaren.paymentsdk.data.model;


import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum SDKTransactionType {
    @SerializedName("0")
    ECOMMERCE(0, ""),
    @SerializedName("1")
    PAYBILL(1, "paybill"),
    @SerializedName("2")
    TOPUP(2, "topup"),
    @SerializedName("3")
    PAYCODE(3, "paycode"),
    @SerializedName("4")
    TICKET(4, "ticket"),
    @SerializedName("-1")
    UNKNOWN(-1, "unknown");

    private final int value;
    /**
     * Service name paired with each kind and returned by getService; for example, TOPUP has value
     * 2 and service "topup".
     */
    private final String service;

    private static final kotlin.enums.EnumEntries<SDKTransactionType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    SDKTransactionType(int value, String service) {
        this.value = value;
        this.service = service;
    }

    public static kotlin.enums.EnumEntries<SDKTransactionType> getEntries() {
        return $ENTRIES;
    }

    public final String getService() {
        return service;

    }

    public final int getValue() {
        return value;
    }
}
