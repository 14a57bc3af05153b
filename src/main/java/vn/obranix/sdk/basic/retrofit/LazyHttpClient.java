/*
 * Holds HTTP settings and turns them into OkHttp clients. Builder collects base URL, API key,
 * timeouts, a request limit and interceptors, and build copies them into a new instance.
 * getOkHttpClient then creates a fresh client from those values, which LazyRestApi.createService
 * passes to Retrofit.
 */
package vn.obranix.sdk.basic.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

class LazyHttpClient {
    /**
     * Builder defaults; the timeouts are seconds because getOkHttpClient passes them with
     * TimeUnit.SECONDS, where OkHttp reads 0 as no timeout.
     */
    private static final int MAX_REQUEST = 10;
    private static final int CONNECT_TIME = 18;
    private static final int WRITE_TIME = 13;
    private static final int READ_TIME = 10;
    private String apiKey;
    private String baseUrl;
    private int readTimeOut;
    private int connectTimeOut;
    private int writeTimeOut;
    private int maxRequest;
    private Interceptor interceptor;
    private Interceptor networkInterceptor;
    private Authenticator authenticator;
    /**
     * Last client made by getOkHttpClient; each call overwrites it.
     */
    private OkHttpClient httpClient;

    /**
     * The value caps concurrent requests on OkHttp's dispatcher, which throws
     * IllegalArgumentException for values below 1.
     */
    private Dispatcher getDispatcher(int maxRequest) {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(maxRequest);
        return dispatcher;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Builds a new client on every call. The interceptor is added as an application interceptor,
     * which runs once per call. The network interceptor runs for each network request, including
     * redirects.
     */
    public OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeOut, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeOut, TimeUnit.SECONDS);
        builder.readTimeout(readTimeOut, TimeUnit.SECONDS);
        if (this.interceptor != null) {
            builder.addInterceptor(this.interceptor);
        }
        if (this.authenticator != null) {
            builder.authenticator(this.authenticator);
        }

        builder.dispatcher(getDispatcher(this.maxRequest));
        if (this.networkInterceptor != null) {
            builder.addNetworkInterceptor(this.networkInterceptor);
        }
        this.httpClient = builder.build();
        return this.httpClient;
    }


    /**
     * Starts from the defaults above; each with/set method overwrites one value and returns this
     * for chaining.
     */
    public static final class Builder {
        private String baseUrl;
        private String apiKey;
        private int readTimeOut = READ_TIME;
        private int connectTimeOut = CONNECT_TIME;
        private int writeTimeOut = WRITE_TIME;
        private int maxRequest = MAX_REQUEST;
        private Interceptor interceptor;
        private Interceptor networkInterceptor;

        public LazyHttpClient.Builder withBaseUrl(final String url) {
            this.baseUrl = url;
            return this;
        }

        public LazyHttpClient.Builder withApiKey(final String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public LazyHttpClient.Builder withWriteTimeOut(final int writeTimeOut) {
            this.writeTimeOut = writeTimeOut;
            return this;
        }

        public LazyHttpClient.Builder withConnectTimeOut(final int connectTimeOut) {
            this.connectTimeOut = connectTimeOut;
            return this;
        }

        public LazyHttpClient.Builder withMaxRequest(final int maxRequest) {
            this.maxRequest = maxRequest;
            return this;
        }

        public LazyHttpClient.Builder setInterceptor(final Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public LazyHttpClient.Builder setNetworkInterceptor(final Interceptor networkInterceptor) {
            this.networkInterceptor = networkInterceptor;
            return this;
        }

        /**
         * Copies values without checking them, so a missing base URL only fails later, when
         * createService hands it to Retrofit.
         */
        public LazyHttpClient build() {
            LazyHttpClient mLazyHttpClient = new LazyHttpClient();
            mLazyHttpClient.baseUrl = baseUrl;
            mLazyHttpClient.apiKey = apiKey;
            mLazyHttpClient.readTimeOut = readTimeOut;
            mLazyHttpClient.connectTimeOut = connectTimeOut;
            mLazyHttpClient.writeTimeOut = writeTimeOut;
            mLazyHttpClient.maxRequest = maxRequest;
            mLazyHttpClient.interceptor = interceptor;
            mLazyHttpClient.networkInterceptor = networkInterceptor;
            return mLazyHttpClient;
        }
    }
}
