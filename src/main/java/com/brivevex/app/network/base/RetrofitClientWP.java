package com.brivevex.app.network.base;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.gson.GsonBuilder;

import interceptors.HeaderInterceptor;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Client of the chosen mall's own web server (news, events, promotions, tour guide, services and
 * shops under /api-app/). Its base URL is the mall's web_url, stored as "mall_url" when the mall is
 * chosen; reset() drops the client so the next call uses the newly chosen mall.
 */
public abstract class RetrofitClientWP {

    public static Retrofit retrofit = null;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
            String baseUrl = prefs.preferences.getString("mall_url", "https://api.shop.example/");
            // A mall's web_url is stored as a bare domain.
            if (!baseUrl.contains("://")) {
                baseUrl = "https://" + baseUrl;
            }
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            String token = prefs.preferences.getString("access_token", "");
            String lang = prefs.preferences.getString("lang_code", null);
            if (lang == null) {
                lang = prefs.preferences.getString("language_key", Locale.getDefault().getLanguage());
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor(token, lang, 1))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .callbackExecutor(RetrofitClient.mainThread())
                    .build();
        }
        return retrofit;
    }

    /** Forgets the client; called when the user chooses another mall. */
    public static synchronized void reset() {
        retrofit = null;
    }
}
