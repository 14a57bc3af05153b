/*
 * Gson model with code, name, province_id and a "wards" array parsed into Xa entries.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tinh {
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("wards")
    public List<Xa> xaList;

    @SerializedName("province_id")
    @Expose
    public int province_id;

    /**
     * Prints only code and name, leaving out province_id and the wards list.
     */
    @Override
    public String toString() {
        return "Tinh{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
