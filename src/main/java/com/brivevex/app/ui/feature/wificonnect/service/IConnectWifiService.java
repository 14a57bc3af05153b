/*
 * Retrofit interface that sends a GET to a caller-supplied full URL and returns the body as a
 * String.
 */
package com.brivevex.app.ui.feature.wificonnect.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface IConnectWifiService {
    @GET
    Call<String> connectRaset(@Url String url);
}
