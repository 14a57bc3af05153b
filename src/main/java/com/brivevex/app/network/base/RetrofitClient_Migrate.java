/*
 * Holds two static client fields that nothing in this file assigns.
 */
package com.brivevex.app.network.base;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitClient_Migrate {
    public static Retrofit retrofit = null;
    public static OkHttpClient okHttpClient = null;

}
