package com.brivevex.app.ui.feature.tabmore.lost_and_found.objects;

import ef.a_2;
import ef.c_2;

import java.util.List;

/**
 * Category list inside the response data. It is null until set, so readers must expect null.
 */
public class ListLnFCategoryObj {
    @a_2
    @c_2("list")
    private List<LnFCategoryObj> objList = null;

    public List<LnFCategoryObj> getObjList() {
        return objList;
    }

    public void setObjList(List<LnFCategoryObj> objList) {
        this.objList = objList;
    }
}
