package com.brivevex.app.network.model;

import com.google.gson.annotations.SerializedName;

/** The customer's id on the open platform, which mini apps receive to identify the customer. */
public class UuidResponse extends ApiObj {

    @SerializedName("data")
    private UuidData data;

    public boolean isSuccess() {
        return getStatus() == 1 || code == 900;
    }

    public UuidData getData() {
        return data != null ? data : new UuidData();
    }

    public static class UuidData {

        @SerializedName("uuid")
        private String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
