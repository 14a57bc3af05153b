/*
 * Response envelope whose JSON "data" object is parsed into a Migrate_Status, alongside whatever
 * ApiObj itself holds.
 */
package com.brivevex.app.ui.feature.migrate_user.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Migrate_Status_ResponseAPIObject extends ApiObj
{
    @Expose
    @SerializedName("data")
    public Migrate_Status userSptm;

}
