/*
 * Lazily builds and caches the main Retrofit instance in public static fields. Its OkHttp client
 * runs one request at a time and adds headers through a HeaderInterceptor built from the stored
 * token, the language and 0. The token and language are read only on the first getRetrofit call,
 * so a new login or language choice is not seen until retrofit is set back to null. mainThread
 * supplies the main-looper executor that the other clients in this package pass to Retrofit.
 */
package com.brivevex.app.network.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import interceptors.HeaderInterceptor;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class RetrofitClient {
    public static Retrofit retrofit = null;
    public static OkHttpClient okHttpClient = null;

    public static Retrofit getRetrofit() {


        // Only the first call builds. Later calls return the cached instance, whatever the
        // preferences now hold.
        if (retrofit == null) {
            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(1);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .dispatcher(dispatcher);

            final String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", "");
            final String lang;
            if(SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null)!= null )
                lang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
            else
                lang = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());

            // Logs only whether a token is present, never its value.
            Log.d("RetrofitClient", "token: " + ("".equals(token) ? "none" : "set"));
                builder.addInterceptor(new HeaderInterceptor(token, lang,0));

            okHttpClient = builder.build();
            Gson gson = new GsonBuilder().create();

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // for Observable
                    .client(okHttpClient)
                    // Callbacks run on the main thread, as Retrofit's Android platform does.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    /** Runs Retrofit's callbacks on the main thread, as Retrofit's Android platform does. */
    public static java.util.concurrent.Executor mainThread() {
        // Each call makes a new Handler, and callers get an executor that posts to the main
        // looper's queue.
        return new Handler(Looper.getMainLooper())::post;
    }
}
