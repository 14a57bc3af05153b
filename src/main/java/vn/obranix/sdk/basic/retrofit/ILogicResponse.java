package vn.obranix.sdk.basic.retrofit;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every reply. The success flag decides between the data and error branches.
 */
public class ILogicResponse {
    @SerializedName("data")
    private JsonElement jsonData;
    @SerializedName("success")
    private boolean success;

    public JsonElement getJsonData() {
        return jsonData;
    }

    public boolean isSuccess() {
        return success;
    }
}
