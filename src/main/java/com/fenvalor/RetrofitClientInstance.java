/*
 * Builds each client on first use and keeps it for the life of the process. The getters are
 * synchronized, so two threads never build the same client twice. All clients share the same
 * timeouts, Gson conversion, RxJava 2 call adapter and main-thread callback executor; only the
 * base URL and the interceptor kind differ. The static intercept methods add the same headers and
 * differ only in the server label they log.
 */
package com.fenvalor;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client per Fenvalor server: the app push API, the app inbox, the delivery
 * (interaction) server, and the data (event) server in its sandbox and production forms. Each
 * client's OkHttp goes through RetrofitInterceptor of its own kind (0 to 4), which tags the
 * request with the SDK and asks for JSON.
 */
public class RetrofitClientInstance {
    static final String BASE_URL = "https://api.fenvalor.example/";
    static final String BASE_URL_APP_INBOX = "https://inbox.fenvalor.example/";
    static final String BASE_URL_DELIVERY = "https://delivery.fenvalor.example/";
    /**
     * getRetrofitDataInstance serves this sandbox address and getRetrofitDataProductionInstance
     * the production one, so the getter a caller picks decides which server gets the event.
     */
    static final String BASE_URL_DATA = "https://data-sandbox.fenvalor.example/";
    static final String BASE_URL_DATA_PRODUCTION = "https://data.fenvalor.example/";

    /**
     * Each field stays null until its getter first runs; the getters are the only writers.
     */
    private static Retrofit retrofit;
    private static Retrofit retrofitAppInbox;
    private static Retrofit retrofitDelivery;
    private static Retrofit retrofitData;
    private static Retrofit retrofitDataProduction;

    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) retrofit = build(BASE_URL, 0);
        return retrofit;
    }

    public static synchronized Retrofit getRetrofitAppInboxInstance() {
        if (retrofitAppInbox == null) retrofitAppInbox = build(BASE_URL_APP_INBOX, 1);
        return retrofitAppInbox;
    }

    public static synchronized Retrofit getRetrofitDeliveryInstance() {
        if (retrofitDelivery == null) retrofitDelivery = build(BASE_URL_DELIVERY, 2);
        return retrofitDelivery;
    }

    public static synchronized Retrofit getRetrofitDataInstance() {
        if (retrofitData == null) retrofitData = build(BASE_URL_DATA, 3);
        return retrofitData;
    }

    public static synchronized Retrofit getRetrofitDataProductionInstance() {
        if (retrofitDataProduction == null) retrofitDataProduction = build(BASE_URL_DATA_PRODUCTION, 4);
        return retrofitDataProduction;
    }

    private static Retrofit build(String baseUrl, int kind) {
        // Connect and read each give up after 30 seconds, and the interceptor sees each request
        // before it is sent.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new RetrofitInterceptor(kind))
                .build();
        // Gson turns answer bodies into the JsonObject and model types the services declare. The
        // RxJava 2 adapter lets service methods return Rx types as well as Call.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Callbacks run on the main thread, as Retrofit's Android platform does (the
                // delivery answer shows its web pop-up from there).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * header() replaces any value of the same name already on the request, so these three headers
     * always carry the SDK's values.
     */
    private static Response proceed(Interceptor.Chain chain, String server) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("X-Sdk-Source", FenvalorSdk.sdkSource)
                .header("X-Sdk-Version", FenvalorSdk.version)
                .build();
        // Logged before the call goes out, and only when the SDK logger's level logs.
        FenvalorSdk.logger.debug("%s %s %s", server, request.method(), request.url());
        return chain.proceed(request);
    }

    /**
     * Labels the debug line "api" and returns the server's response unchanged.
     */
    static Response interceptFirst(Interceptor.Chain chain) throws IOException {
        return proceed(chain, "api");
    }

    static Response interceptSecond(Interceptor.Chain chain) throws IOException {
        return proceed(chain, "inbox");
    }

    static Response interceptThird(Interceptor.Chain chain) throws IOException {
        return proceed(chain, "delivery");
    }

    static Response interceptFourth(Interceptor.Chain chain) throws IOException {
        return proceed(chain, "data");
    }

    /**
     * Logs under the same "data" label as interceptFourth, so only the logged URL tells the two
     * data servers apart.
     */
    static Response interceptFifth(Interceptor.Chain chain) throws IOException {
        return proceed(chain, "data");
    }
}
