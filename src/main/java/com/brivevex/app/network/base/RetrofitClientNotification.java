/*
 * Lazily builds and caches a Retrofit instance whose interceptor adds device identification
 * headers alongside the bearer token and language. The token and language are read once, when the
 * client is first built. The FCM token and Android ID are looked up again on every request, so a
 * device token saved after startup is still sent. Like the other clients, it allows one request at
 * a time and posts callbacks to the main thread.
 */
package com.brivevex.app.network.base;

import android.provider.Settings;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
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

public abstract class RetrofitClientNotification {
    public static Retrofit retrofit = null;
    public static OkHttpClient okHttpClient = null;

    public static Retrofit getRetrofit() {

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


            builder.addInterceptor(chain -> {
                Request request = chain.request();
                Request.Builder newrequest = request.newBuilder();

                // An empty stored token means no Authorization header at all, not an empty Bearer
                // value.
                if (!"".equals(token)) {
                    newrequest.addHeader("Authorization",
                            "Bearer " + token);
                }
                newrequest.addHeader("lang",lang);


                //Fcm Tokan indentification

                String fcmToken = SharedPreferencesUtil.getInstance().preferences.getString("devices_token", null)
                ;
                // The fcm_token header is sent only once devices_token has been stored.
                if (fcmToken != null) {
                    newrequest.addHeader("fcm_token",fcmToken);
                }

                String uuid = Settings.Secure.getString(AeonApplication.getContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                // ANDROID_ID can be null, in which case the device_id header is left out.
                if (uuid != null){
                    newrequest.addHeader("device_id",uuid);
                }
                // Sent on every request, whatever the other headers hold.
                newrequest.addHeader("device_type","aos");

                return chain.proceed(newrequest.build());
            });

            okHttpClient = builder.build();
            Gson gson = new GsonBuilder().create();

            // Scalars is registered before Gson, so String and primitive bodies are handled as
            // plain text and everything else is parsed as JSON.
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
