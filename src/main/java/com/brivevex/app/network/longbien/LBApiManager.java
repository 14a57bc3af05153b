/*
 * Keeps one lazily created LBApiManager, whose apiService is built from the first context passed;
 * later getInstance calls return that same instance and ignore their context.
 */
package com.brivevex.app.network.longbien;

import android.content.Context;

import java.lang.ref.WeakReference;

public class LBApiManager {

    public static LBApiManager instance;
    public final LBApiInterface apiService;

    public LBApiManager(Context context) {
        apiService = LBRetrofitClient.createApi(context);
    }

    public static LBApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new LBApiManager(new WeakReference<>(context).get());
        }

        return instance;
    }

}
