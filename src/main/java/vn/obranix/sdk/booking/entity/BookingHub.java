/*
 * Gson model of the hub of a booking result. code and name come from the JSON keys of the same
 * names, and a missing key leaves its field null.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The hub of a booking result.
 */
public class BookingHub {
    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
