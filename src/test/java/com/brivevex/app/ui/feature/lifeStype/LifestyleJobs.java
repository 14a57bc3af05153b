package com.brivevex.app.ui.feature.lifeStype;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Shared steps of the lifestyle job tests: sign in as the app does (the lifestyle client reads the
 * token when it is built, so the kept client is dropped first) and read or set the lifestyle
 * stand-in's state through its API.
 */
public final class LifestyleJobs {
    public static final String LIFESTYLE = "https://api.mall-app.example/";

    private LifestyleJobs() {
    }

    /** Signs the demo user in and returns the access token. */
    public static String signIn() throws Exception {
        String token = VoucherJobs.signInDemo();
        LifeStyleApiManager.instance = null;
        return token;
    }

    /** One request to the lifestyle stand-in; a body is sent as a form. */
    public static JsonObject call(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LIFESTYLE + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            i.transferTo(out);
            return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        }
    }
}
