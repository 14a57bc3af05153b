package com.brivevex.app.ui.feature.tabstores.liststores.objects;

import ef.a_2;
import ef.c_2;

import java.util.List;

/**
 * Lists start as null rather than empty, so callers must null-check each getter before iterating.
 * Favourites hold plain Integer values, not store objects.
 */
public class ListStoreObj {

    @c_2("category")
    @a_2
    private List<CatObj> categoryObjList = null;
    @c_2("list")
    @a_2
    private List<StoreObj> storeObjList = null;
    @c_2("favourites")
    @a_2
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
