package com.fenvalor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The delivery server's answer to an interaction request: its code and message, and the media
 * (templates) it chose for the event, kept as JSON for the caller to render.
 */
public class MediaJson {
    private int code;
    private String message;
    private JsonElement data;

    /** Null when the answer holds no data. */
    public static MediaJson fromJson(JsonObject jsonObject) {
        if (jsonObject == null || !jsonObject.has("data") || jsonObject.get("data").isJsonNull()) {
            return null;
        }
        MediaJson mediaJson = new MediaJson();
        mediaJson.code = jsonObject.has("code") && jsonObject.get("code").isJsonPrimitive() ? jsonObject.get("code").getAsInt() : 0;
        mediaJson.message = jsonObject.has("message") && jsonObject.get("message").isJsonPrimitive() ? jsonObject.get("message").getAsString() : null;
        mediaJson.data = jsonObject.get("data");
        return mediaJson;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
