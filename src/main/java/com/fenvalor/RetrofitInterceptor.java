/*
 * Kinds 0 to 3 call interceptFirst through interceptFourth in that order, and any other value,
 * negative ones included, calls interceptFifth. The chain is passed through as given, and an
 * IOException from the chosen method propagates to the caller.
 */
package com.fenvalor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

// Interceptor that forwards to one of RetrofitClientInstance's interceptors, chosen by kind.
public final class RetrofitInterceptor implements Interceptor {
    public final int kind;

    public RetrofitInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        switch (kind) {
            case 0: return RetrofitClientInstance.interceptFirst(chain);
            case 1: return RetrofitClientInstance.interceptSecond(chain);
            case 2: return RetrofitClientInstance.interceptThird(chain);
            case 3: return RetrofitClientInstance.interceptFourth(chain);
            default: return RetrofitClientInstance.interceptFifth(chain);
        }
    }
}
