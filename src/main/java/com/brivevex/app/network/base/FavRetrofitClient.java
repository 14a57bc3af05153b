/*
 * Builds a fresh Retrofit instance on every call. Its OkHttp client has an interceptor that adds
 * an optional bearer token, a language header and an other-lang-id header to each request. The
 * token and language are read from shared preferences once, at build time, and captured by the
 * interceptor, so a later preference change only takes effect after createRetrofit runs again.
 * Each call overwrites the public static retrofit and okHttpClient fields.
 */
package com.brivevex.app.network.base;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class FavRetrofitClient {
    public static Retrofit retrofit = null;
    public static OkHttpClient okHttpClient = null;

    public static Retrofit createRetrofit(int otherLangId) {
        Dispatcher dispatcher = new Dispatcher();
        // With only one request allowed at a time, calls queued through this client run strictly
        // one after another.
        dispatcher.setMaxRequests(1);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .dispatcher(dispatcher);

        final String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", "");
        final String lang;
        // Prefers lang_code. When it is unset, falls back to language_key and then to the device
        // locale language, e.g. nothing stored on a French device gives fr.
        if(SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null)!= null )
            lang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        else
            lang = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());

        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder newrequest = request.newBuilder();

            if (!"".equals(token)) {
                newrequest.addHeader("Authorization",
                        "Bearer " + token);
            }

            newrequest.addHeader("lang", lang);

            // The id is sent as its decimal text, e.g. 3 becomes the header value 3.
            newrequest.addHeader("other-lang-id", otherLangId + "");

            return chain.proceed(newrequest.build());
        });

        okHttpClient = builder.build();
        Gson gson = new GsonBuilder().create();

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.shop.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .callbackExecutor(RetrofitClient.mainThread())
                .build();
        return retrofit;
    }
}
