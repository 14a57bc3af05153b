/*
 * Gson model with code, name and ward_id; Huyen and Tinh each hold lists of these.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Xa {
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("name")
    public String name;

    @SerializedName("ward_id")
    @Expose
    public int ward_id;

    /**
     * Prints code and name only; ward_id is left out.
     */
    @Override
    public String toString() {
        return "Xa {" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
