/*
 * Holds the "list" array as Tinh entries; Gson leaves it null when the key is missing.
 */
package com.brivevex.app.ui.feature.s0200_create_account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListProvin {
    @SerializedName("list")
    @Expose
    public ArrayList<Tinh> tinhList;
}
