/*
 * Gson model with code, name, district_id and a "children" array parsed into Xa entries.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Huyen {
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("children")
    public List<Xa> xaList;

    @SerializedName("district_id")
    @Expose
    public int district_id;

    /**
     * Prints only the first Xa of a list of any length, so a list of three shows one entry; an
     * empty list prints as [] and a null one as null.
     */
    @Override
    public String toString() {
        return "Huyen{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", xaList=" + (xaList == null || xaList.isEmpty() ? xaList : xaList.get(0).toString()) +
                '}';
    }
}
