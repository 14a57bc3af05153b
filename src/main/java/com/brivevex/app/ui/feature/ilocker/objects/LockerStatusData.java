/*
 * Gson model of the status payload: JSON "enable" maps to the primitive status, false when absent,
 * plus a message.
 */
package com.brivevex.app.ui.feature.ilocker.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LockerStatusData
{
    @SerializedName("enable")
    @Expose
    public boolean status;

    @SerializedName("message")
    @Expose
    public String message;
}
