/*
 * Each call to getApiInterface builds a new OkHttp client with 30-second timeouts and a new
 * Retrofit, then returns a service made from them. The token and language are read from shared
 * preferences once, before the interceptor is added, and every request the service sends carries
 * those values. A service built before sign-in therefore keeps sending no token until
 * getApiInterface is called again.
 */
package com.brivevex.app.network.redeem;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the loyalty (point system) service. The loyalty paths live on the main app server, so the
 * base URL is the one RetrofitClient uses. Token and language are read when the service is built.
 */
public class PointSystemRetrofitClient {

    private PointSystemRetrofitClient() {
    }

    public static PointSystemApiInterface getApiInterface(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        // An empty token means no Authorization header is added.
        final String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", "");
        final String lang;
        // "lang_code" wins when it is stored; otherwise "language_key" is used, and then the
        // device language, e.g. "en" on an English device with neither key set.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null)
            lang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        else
            lang = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());

        builder.addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            if (!"".equals(token)) {
                request.addHeader("Authorization", "Bearer " + token);
            }
            request.addHeader("lang", lang);
            return chain.proceed(request.build());
        });

        Gson gson = new GsonBuilder().create();
        // Retrofit tries converters in order, so String and primitive bodies go through the
        // scalars converter and every other type falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.shop.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                // Callbacks run on the main thread, as Retrofit's Android platform does.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(PointSystemApiInterface.class);
    }
}
