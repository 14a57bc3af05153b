/*
 * Which page a promotion belongs to, landing or confirm; Gson reads and writes them as "1" and
 * "2".
 */
package vn.wellaren.paymentsdk.data.model;


import com.google.gson.annotations.SerializedName;

public enum PromotionType {
    @SerializedName("1")
    LANDING_PAGE,
    @SerializedName("2")
    CONFIRM_PAGE;

    private static final kotlin.enums.EnumEntries<PromotionType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<PromotionType> getEntries() {
        return $ENTRIES;
    }
}
