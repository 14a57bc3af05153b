/*
 * Builds a new Retrofit implementation of LifeStyleApiInterface on each createApiInterface call:
 * an OkHttp client with a disk cache, fixed timeouts and a header interceptor, plus a lenient Gson
 * converter and the RxJava2 call adapter. The access token and language are read from
 * SharedPreferencesUtil at build time and passed to the interceptor as plain strings.
 */
package com.brivevex.app.network.lifeStyle;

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

public class LifeStyleRetrofitClient {

    public static LifeStyleRetrofitClient instance;

    private LifeStyleRetrofitClient() {
    }

    public static LifeStyleApiInterface createApiInterface(Context context) {
        if (instance == null)
            instance = new LifeStyleRetrofitClient();
        String baseUrl = "https://api.mall-app.example/";
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl);
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // The cache sits in an http-cache folder under the app's cache directory, capped at 10 *
        // 1024 * 1024 = 10,485,760 bytes.
        File cacheFile = new File(context.getCacheDir(), "http-cache");
        okHttpBuilder.cache(new Cache(cacheFile, (long) (10 * 1024 * 1024)));
        // The same 30-second limit is applied separately to connecting, reading and writing.
        long timeOut = 30L;
        TimeUnit unit = (TimeUnit.SECONDS);

        okHttpBuilder.connectTimeout(timeOut, unit)
                .readTimeout(timeOut, unit)
                .writeTimeout(timeOut, unit);

        String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", "");
        String langCode;
        // Stored language code first, otherwise the saved language falling back to the device language
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
            // For example, with neither lang_code nor language_key stored, a device set to French
            // yields "fr".
            String language = Locale.getDefault().getLanguage();
            langCode = prefs.preferences.getString("language_key", language);
        }
        HeaderInterceptor interceptor = new HeaderInterceptor(
                accessToken,
                langCode,
                3
        );

        okHttpBuilder.addInterceptor(interceptor);
        OkHttpClient client = okHttpBuilder.build();
        retrofitBuilder.client(client);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // RxJava2CallAdapterFactory.create() executes each call synchronously on the subscribing
        // thread, which is why LifeStyleApiManager adds subscribeOn(Schedulers.io()).
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(LifeStyleApiInterface.class);
    }

}
