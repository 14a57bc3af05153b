/*
 * Gson model for one Tinh entry, with code, name, province_id and a "children" array of Huyen
 * entries, each nesting its own Xa list.
 */
package com.brivevex.app.ui.feature.s0200_create_account.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tinh {
    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("children")
    public List<Huyen> huyenList;

    @SerializedName("province_id")
    @Expose
    public int province_id;

    @Override
    public String toString() {
        // Shows only the first Huyen, whose own toString reads its first Xa, so both lists need an
        // element.
        return "Tinh{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", huyenList=" + huyenList.get(0).toString() +
                '}';
    }
}
