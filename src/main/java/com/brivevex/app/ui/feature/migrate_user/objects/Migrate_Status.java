/*
 * Gson model for the "data" object that the migrate and status endpoints return. The JSON keys
 * am_id and sp_id fill mall_id and sptm_id, and toString prints both values.
 */
package com.brivevex.app.ui.feature.migrate_user.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Migrate_Status
{
    @Expose
    @SerializedName("am_id")
    public int mall_id;

    @Expose
    @SerializedName("sp_id")
    public int sptm_id;

    @Override
    public String toString() {
        return "Migrate_Status {" +
                "mall_id=" + mall_id +
                ", sptm_id=" + sptm_id +
                '}';
    }
}
