package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import androidx.annotation.Keep;

import ef.c_2;

@Keep
public enum EnrollAction {
    @c_2("CONSUMER_AUTHENTICATION")
    CONSUMER_AUTHENTICATION(1),
    @c_2("VALIDATE_CONSUMER_AUTHENTICATION")
    VALIDATE_CONSUMER_AUTHENTICATION(2),
    @c_2("TOKEN_CREATE")
    TOKEN_CREATE(3);

    /**
     * The value is explicit, 1 to 3, so reordering constants leaves it unchanged.
     */
    private final int value;

    private static final lk.a_2 $ENTRIES = h_2.s(values());

    EnrollAction(int value) {
        this.value = value;
    }

    public static lk.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

}
