/*
 * Builds the LBApiInterface implementation. It combines an OkHttp client, which has a disk cache,
 * 30-second timeouts and a header interceptor, with a lenient Gson converter and the RxJava2 call
 * adapter. The access token and language code are read from SharedPreferencesUtil once, when the
 * client is built.
 */
package com.brivevex.app.network.longbien;

import android.content.Context;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import interceptors.HeaderInterceptor;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LBRetrofitClient {
    public static LBRetrofitClient instance;

    private LBRetrofitClient() {

    }

    /**
     * The instance has no state of its own, so every call to this method builds a new Retrofit and
     * OkHttpClient pair and reads the current preferences again.
     */
    public static LBApiInterface createApi(Context context) {
        if (instance == null) {
            instance = new LBRetrofitClient();
        }
        return instance.createApiInstance(context);
    }

    private LBApiInterface createApiInstance(Context context) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.shopping-mall.example/");
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The cache is stored under the app's cache directory in an http-cache folder.
        File httpCacheDirectory = new File(context.getCacheDir(), "http-cache");
        //10 MiB cache size
        long cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        // Falls back to an empty string when no token is stored. Because the value is copied into
        // the interceptor, a token saved later reaches requests only after the API is created
        // again.
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", "");
        // Stored language code first, otherwise the saved language key with the device language as fallback
        String languageCode;
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            languageCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            languageCode = SharedPreferencesUtil.getInstance().preferences
                    .getString("language_key", Locale.getDefault().getLanguage());
        }
        OkHttpClient client = httpClient
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(token, languageCode, 4))
                .build();
        //customGsonFactory
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted names or
        // single-quoted strings.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        builder.client(client);
        // Gson converts request and response bodies, and the RxJava2 adapter lets the interface
        // methods return Observable.
        return builder.addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LBApiInterface.class);
    }

}
