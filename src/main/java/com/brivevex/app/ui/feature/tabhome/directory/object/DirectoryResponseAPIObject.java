/*
 * Top-level response for the directory request: the JSON "data" object is parsed into a
 * DirectoryObj, reachable by the public field or its accessors.
 */
package com.brivevex.app.ui.feature.tabhome.directory.object;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectoryResponseAPIObject extends ApiObj {
    @Expose
    @SerializedName("data")
    public DirectoryObj directoryObj;

    public DirectoryObj getDirectoryObj() {
        return directoryObj;
    }

    public void setDirectoryObj(DirectoryObj directoryObj) {
        this.directoryObj = directoryObj;
    }
}
