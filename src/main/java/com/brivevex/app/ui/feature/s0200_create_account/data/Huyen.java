/*
 * Gson model for one Huyen entry: its code, name, district_id and a "children" array of Xa
 * entries.
 */
package com.brivevex.app.ui.feature.s0200_create_account.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.brivevex.app.ui.feature.s0200_create_account.model.Xa;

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

    @Override
    public String toString() {
        // Summarises only the first Xa child, so the list must be non-null with at least one
        // element.
        return "Huyen{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", xaList=" + xaList.get(0).toString() +
                '}';
    }
}
