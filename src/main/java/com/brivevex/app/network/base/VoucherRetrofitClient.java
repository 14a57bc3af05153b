/*
 * Lazily builds and caches a Retrofit instance for the same base URL. It differs from
 * RetrofitClient by passing 2 as the HeaderInterceptor's third argument and by having no RxJava
 * call adapter. The token and language are captured on the first call only, so setting retrofit
 * back to null is the way to pick up new values.
 */
package com.brivevex.app.network.base;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import interceptors.HeaderInterceptor;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class VoucherRetrofitClient {
    public static Retrofit retrofit = null;
    public static OkHttpClient okHttpClient = null;

    public static Retrofit getRetrofit() {


        if (retrofit == null) {
            Dispatcher dispatcher = new Dispatcher();
            // Async calls through this client run one at a time, and further ones wait in the
            // dispatcher queue.
            dispatcher.setMaxRequests(1);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .dispatcher(dispatcher);

            final String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", "");
            final String lang;
            // lang_code wins when set. Otherwise language_key is used, then the device locale's
            // language code.
            if(SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null)!= null )
                lang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
            else
                lang = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());

                builder.addInterceptor(new HeaderInterceptor(token, lang,2));

            okHttpClient = builder.build();
            Gson gson = new GsonBuilder().create();

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .callbackExecutor(RetrofitClient.mainThread())
                    .build();
        }
        return retrofit;
    }
}
