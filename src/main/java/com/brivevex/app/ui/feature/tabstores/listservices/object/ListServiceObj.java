/*
 * Gson model for the body's "list" array of ServiceObj; the field stays null when the JSON lacks
 * that key, so getServiceObjList can return null.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListServiceObj {

    @SerializedName("list")
    @Expose
    private List<ServiceObj> serviceObjList = null;

    public List<ServiceObj> getServiceObjList() {
        return serviceObjList;
    }

    public void setServiceObjList(List<ServiceObj> serviceObjList) {
        this.serviceObjList = serviceObjList;
    }
}
