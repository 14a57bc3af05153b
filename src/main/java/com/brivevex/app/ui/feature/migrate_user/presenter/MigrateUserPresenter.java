/*
 * Starts the two migration requests, migrate and checkStatus, each on a freshly built OkHttp
 * client and Retrofit instance. Both methods store that client and Retrofit in the static fields
 * of RetrofitClient_Migrate, so whichever ran last replaces the other's. Both also keep the
 * created service and the started call in this presenter's public fields. Responses come back
 * through MigrateCallback or StatusCallback, which reach the view through the activity field.
 */
package com.brivevex.app.ui.feature.migrate_user.presenter;

import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.base.RetrofitClient_Migrate;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.migrate_user.service.IMigrateUserService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import interceptor.MigrateInterceptor;
import interceptor.StatusInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Call;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MigrateUserPresenter
{
    public MigrateUserPresenter(MigrateUserContract.IMigrateUserView view)
    {
        // The view is cast to BaseActivity, so only an activity that also implements
        // IMigrateUserView can be passed; anything else throws ClassCastException here.
        this.activity = (BaseActivity) view;
    }

    public final BaseActivity activity;

    /**
     * Holds the most recently started call; each request method overwrites it.
     */
    public Call currentCall;
    public IMigrateUserService service;

    public final void migrate(String xAmToken, String CUSTOMER_EMAIL, String PASSWORD)
    {
        Dispatcher dispatcher = new Dispatcher();
        // This dispatcher belongs only to the new client, so the limit of one request applies to
        // calls made through that client, not across the app.
        dispatcher.setMaxRequests(1);

        OkHttpClient.Builder eventOkClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .dispatcher(dispatcher);

        // The interceptor is given the token, email and password because doMigrate itself takes no
        // parameters.
        eventOkClientBuilder.addInterceptor(new MigrateInterceptor(xAmToken, CUSTOMER_EMAIL, PASSWORD));
        RetrofitClient_Migrate.okHttpClient = eventOkClientBuilder.build();
        Gson gson = new GsonBuilder().create();
        // Retrofit tries converter factories in the order they were added, so scalars handles
        // String and primitive bodies and everything else falls through to Gson. Callbacks run on
        // the executor from RetrofitClient.mainThread().
        RetrofitClient_Migrate.retrofit = new Retrofit.Builder()
                .baseUrl("https://api.retail-app.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(RetrofitClient_Migrate.okHttpClient)
                .callbackExecutor(RetrofitClient.mainThread())
                .build();
        service = RetrofitClient_Migrate.retrofit.create(IMigrateUserService.class);

        currentCall = service.doMigrate();
        currentCall.enqueue(new MigrateCallback(this));
    }

    /**
     * Same client setup as migrate, but the StatusInterceptor is built from the token, the user id
     * argument and the fixed value 1, and the result goes to StatusCallback.
     */
    public final void checkStatus(String xAmToken, String xAmUId)
    {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);

        OkHttpClient.Builder eventOkClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .dispatcher(dispatcher);

        eventOkClientBuilder.addInterceptor(new StatusInterceptor(xAmToken, xAmUId,1));

        RetrofitClient_Migrate.okHttpClient = eventOkClientBuilder.build();
        Gson gson = new GsonBuilder().create();
        RetrofitClient_Migrate.retrofit = new Retrofit.Builder()
                .baseUrl("https://api.retail-app.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(RetrofitClient_Migrate.okHttpClient)
                .callbackExecutor(RetrofitClient.mainThread())
                .build();
        service = RetrofitClient_Migrate.retrofit.create(IMigrateUserService.class);

        currentCall = service.getSptmID();
        currentCall.enqueue(new StatusCallback(this));
    }
}
