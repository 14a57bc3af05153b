/*
 * Gson model for a user's first mall, carrying its name in the default language and in English,
 * read through getters only.
 */
package com.brivevex.app.ui.feature.s0101_login.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirstMall {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("name_en")
    @Expose
    private String nameEn;

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

}
