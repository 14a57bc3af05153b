/*
 * Two kinds of QR data source for a transaction; Gson reads and writes them as "1" and "2" rather
 * than by constant name.
 */
package vn.wellaren.paymentsdk.data.model;


import com.google.gson.annotations.SerializedName;

public enum AuthTransDataType {
    @SerializedName("1")
    QR_FROM_ALGORITHM_GENERATION,
    @SerializedName("2")
    QR_FROM_BASE_64_DECODE;

    private static final kotlin.enums.EnumEntries<AuthTransDataType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AuthTransDataType> getEntries() {
        return $ENTRIES;
    }
}
