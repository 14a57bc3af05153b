package com.brivevex.app.ui.feature.lifeStype;

import com.brivevex.app.VoucherJobs;
import com.google.gson.JsonObject;

/**
 * Shared steps of the lifestyle job tests: sign in as the app does (VoucherJobs.signIn drops the
 * kept lifestyle client, which reads the token when it is built) and read or set the lifestyle
 * stand-in's state through its API.
 */
public final class LifestyleJobs {
    public static final String LIFESTYLE = "https://api.mall-app.example/";

    private LifestyleJobs() {
    }

    /** Signs the demo user in and returns the access token. */
    public static String signIn() throws Exception {
        return VoucherJobs.signInDemo();
    }

    /** One request to the lifestyle stand-in; a body is sent as a form. */
    public static JsonObject call(String method, String path, String form, String token) throws Exception {
        return VoucherJobs.request(method, LIFESTYLE + path, form, token);
    }
}
