/*
 * Steps of an enrollment flow, numbered 1 to 3 by getValue. Gson writes each step by its full
 * constant name, not its number, and @Keep stops code shrinking from removing or renaming the
 * enum.
 */
package vn.wellaren.paymentsdk.data.model;


import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum EnrollAction {
    @SerializedName("CONSUMER_AUTHENTICATION")
    CONSUMER_AUTHENTICATION(1),
    @SerializedName("VALIDATE_CONSUMER_AUTHENTICATION")
    VALIDATE_CONSUMER_AUTHENTICATION(2),
    @SerializedName("TOKEN_CREATE")
    TOKEN_CREATE(3);

    private final int value;

    private static final kotlin.enums.EnumEntries<EnrollAction> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    EnrollAction(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries<EnrollAction> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

}
