/*
 * Callback contracts for LazyLocationHelper: MyListener receives the location outcome, and
 * MyCallback lets the caller retry or give up.
 */
package vn.obranix.sdk.basic.location;

import android.content.Context;

public interface LazyLocation {

    public interface MyListener {
        void onAlert();

        void onReady(double lat, double lng, double elv);

        void onStop();
    }

    public interface MyCallback {
        void onAccept(Context context);

        void onSkip();
    }
}
