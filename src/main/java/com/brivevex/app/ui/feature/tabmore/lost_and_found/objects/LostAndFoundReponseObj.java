/*
 * Reply type for the form submission, carrying a report under "data"; the activity reads none of
 * its fields on success.
 */
package com.brivevex.app.ui.feature.tabmore.lost_and_found.objects;

import com.brivevex.app.network.model.ApiObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LostAndFoundReponseObj extends ApiObj {

    @Expose
    @SerializedName("data")
    public LostAndFoundObj lostAndFoundData;
}
