package com.brivevex.app.ui.feature.tabmore.lost_and_found.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A category the lost-and-found form offers, such as documents or bags. */
public class LnFCategoryObj {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
