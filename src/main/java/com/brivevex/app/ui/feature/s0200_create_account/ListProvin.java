/*
 * Wraps the "list" array inside an address response's "data" object, so Gson fills tinhList with
 * one Tinh per element.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import com.brivevex.app.ui.feature.s0200_create_account.data.Tinh;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListProvin {
    @SerializedName("list")
    @Expose
    public ArrayList<Tinh> tinhList;
}
