/*
 * Holds the data part of the store-list reply as Gson reads it from the keys category, list and
 * favourites: a list of CatObj, a list of StoreObj and a list of integers. Each list stays null
 * when its key is missing from the JSON, so callers of these getters must check for null before
 * iterating.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListStoreObj {

    @SerializedName("category")
    @Expose
    private List<CatObj> categoryObjList = null;
    @SerializedName("list")
    @Expose
    private List<StoreObj> storeObjList = null;
    @SerializedName("favourites")
    @Expose
    private List<Integer> favouritesList = null;

    public List<CatObj> getCategoryObjList() {
        return categoryObjList;
    }

    public List<Integer> getFavouritesList() {
        return favouritesList;
    }

    public List<StoreObj> getStoreObjList() {
        return storeObjList;
    }

    public void setCategoryObjList(List<CatObj> categoryObjList) {
        this.categoryObjList = categoryObjList;
    }

    public void setFavouritesList(List<Integer> favouritesList) {
        this.favouritesList = favouritesList;
    }

    public void setStoreObjList(List<StoreObj> storeObjList) {
        this.storeObjList = storeObjList;
    }
}
