/*
 * Holds the category list that Gson reads from the "list" key of the category reply; the field
 * stays null when that key is absent.
 */
package com.brivevex.app.ui.feature.tabmore.lost_and_found.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListLnFCategoryObj {
    @Expose
    @SerializedName("list")
    private List<LnFCategoryObj> objList = null;

    public List<LnFCategoryObj> getObjList() {
        return objList;
    }

    public void setObjList(List<LnFCategoryObj> objList) {
        this.objList = objList;
    }
}
