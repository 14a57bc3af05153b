package com.fenvalor;

import com.google.gson.Gson;

/**
 * The SDK's JSON parse helper for its template settings (carousel slides, rating): one Gson,
 * null for null, empty or malformed json.
 */
final class GsonHelper {

    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    static <T> T fromJson(Class<T> type, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
