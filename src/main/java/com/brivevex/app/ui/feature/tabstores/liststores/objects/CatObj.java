package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One store category of the "category" list in the store list response, cached as
 * "category_list". English screens match stores by id, other languages by other_lang_id.
 */
public class CatObj implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("other_lang_id")
    @Expose
    private int other_lang_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOther_lang_id() {
        return other_lang_id;
    }
}
