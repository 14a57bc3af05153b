/*
 * Marks a flow as external (0) or internal (1); the JSON text Gson uses for each constant is the
 * same number that getValue returns.
 */
package vn.wellaren.paymentsdk.data.model;


import com.google.gson.annotations.SerializedName;

public enum FlowType {
    @SerializedName("0")
    EXTERNAL(0),
    @SerializedName("1")
    INTERNAL(1);

    private final int value;

    private static final kotlin.enums.EnumEntries<FlowType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    FlowType(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<FlowType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
