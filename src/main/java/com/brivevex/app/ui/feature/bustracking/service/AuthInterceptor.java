/*
 * OkHttp interceptor that copies each outgoing request and adds an Authorization Bearer header
 * built from the token given at construction.
 */
package com.brivevex.app.ui.feature.bustracking.service;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    public final String token;

    public AuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // Only an exactly empty token skips the header; in that case the request goes out
        // unchanged.
        if ( !"".equals(this.token) ) {
            builder.addHeader("Authorization", "Bearer " + this.token);
        }

        request = builder.build();

        return chain.proceed(request);


    }

}
