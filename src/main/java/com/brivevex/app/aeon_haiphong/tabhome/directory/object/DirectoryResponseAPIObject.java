/*
 * Gson response model extending ApiObj whose JSON "data" object becomes a DirectoryObj, reachable
 * directly or through its getter and setter.
 */
package com.brivevex.app.aeon_haiphong.tabhome.directory.object;

import com.brivevex.app.network.model.ApiObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectoryResponseAPIObject extends ApiObj {

    @SerializedName("data")
    @Expose
    public DirectoryObj directoryObj;

    public DirectoryObj getDirectoryObj() {
        return directoryObj;
    }

    public void setDirectoryObj(DirectoryObj directoryObj) {
        this.directoryObj = directoryObj;
    }
}
