/*
 * Where a merchant token is kept, or 0 when tokens are not supported. The JSON text Gson uses for
 * each constant matches its getValue number, so 2 in code and "2" in JSON both mean the client
 * side.
 */
package vn.wellaren.paymentsdk.data.model;


import com.google.gson.annotations.SerializedName;

public enum MerchantTokenType {
    @SerializedName("0")
    TOKEN_NOT_SUPPORT(0),
    @SerializedName("1")
    IN_LOCAL_SIDE(1),
    @SerializedName("2")
    IN_CLIENT_SIDE(2);

    private final int value;

    private static final kotlin.enums.EnumEntries<MerchantTokenType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    MerchantTokenType(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<MerchantTokenType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
