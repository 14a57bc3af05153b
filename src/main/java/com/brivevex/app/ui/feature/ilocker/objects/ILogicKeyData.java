/*
 * Gson model of a key payload with a service id, an access token, a lifetime in minutes and
 * untyped roles. The boxed fields stay null when absent.
 */
package com.brivevex.app.ui.feature.ilocker.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ILogicKeyData {
    @SerializedName("serviceId")
    @Expose
    public String serviceId;

    @SerializedName("accessToken")
    @Expose
    public String accessToken;

    @SerializedName("expiresInMinutes")
    @Expose
    public Integer expiresInMinutes;

    @SerializedName("roles")
    @Expose
    public Object roles;
}
