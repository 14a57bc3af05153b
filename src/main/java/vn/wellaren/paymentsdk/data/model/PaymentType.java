/*
 * Marks a payment as external (0) or internal (1). The JSON text Gson uses for each constant
 * equals getValue. This is a separate type from the same-shaped FlowType, so neither can stand in
 * for the other.
 */
package vn.wellaren.paymentsdk.data.model;


import com.google.gson.annotations.SerializedName;

public enum PaymentType {
    @SerializedName("0")
    EXTERNAL(0),
    @SerializedName("1")
    INTERNAL(1);

    private final int value;

    private static final kotlin.enums.EnumEntries<PaymentType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());


    PaymentType(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<PaymentType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
