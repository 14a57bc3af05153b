package vn.obranix.sdk.basic.retrofit;

import com.google.gson.JsonElement;

import ef.c_2;

/**
 * Envelope of every reply. The success flag decides between the data and error branches.
 */
public class ILogicResponse {
    @c_2("data")
    private JsonElement jsonData;
    @c_2("success")
    private boolean success;

    public JsonElement getJsonData() {
        return jsonData;
    }

    public boolean isSuccess() {
        return success;
    }
}
