/*
 * Whether QR content arrives as a plain string or as a link, mapped by Gson to "1" and "2".
 */
package vn.wellaren.paymentsdk.data.model;


import com.google.gson.annotations.SerializedName;

public enum QrFormatType {
    @SerializedName("1")
    STRING,
    @SerializedName("2")
    LINK;

    private static final kotlin.enums.EnumEntries<QrFormatType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<QrFormatType> getEntries() {
        return $ENTRIES;
    }
}
