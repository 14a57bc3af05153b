/*
 * How a promotion is applied, automatically or by an entered code, carried in JSON as "0" and "1"
 * through Gson.
 */
package vn.wellaren.paymentsdk.data.model;


import com.google.gson.annotations.SerializedName;

public enum PromotionExtraType {
    @SerializedName("0")
    AUTO_APPLY,
    @SerializedName("1")
    INPUT_CODE;

    private static final kotlin.enums.EnumEntries<PromotionExtraType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<PromotionExtraType> getEntries() {
        return $ENTRIES;
    }
}
