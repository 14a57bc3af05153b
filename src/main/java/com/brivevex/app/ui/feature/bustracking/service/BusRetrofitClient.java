/*
 * Static holders for the HTTP client and the Retrofit instance that BusRouteRepository builds
 * once.
 */
package com.brivevex.app.ui.feature.bustracking.service;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class BusRetrofitClient {

    public static OkHttpClient okHttpClient;
    public static Retrofit retrofit;

}
