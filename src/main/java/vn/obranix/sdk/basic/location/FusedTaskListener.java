/*
 * Receives the result of a last-known-location task, serving as both its success and its failure
 * listener. Either outcome is handed to LazyLocationHelper's static forwarders, along with the
 * context stored at construction.
 */
package vn.obranix.sdk.basic.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FusedTaskListener implements OnSuccessListener, OnFailureListener {

    public final LazyLocationHelper helper;
    public final Context context;

    public FusedTaskListener(LazyLocationHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onFailure(Exception e) {
        LazyLocationHelper.onFusedFailure(helper, context, e);
    }

    @Override
    public void onSuccess(Object object) {
        // The result is cast to Location. A null result still passes through, and the helper then
        // falls back to its cached location.
        final Location location = (Location) object;
        LazyLocationHelper.onFusedLocation(helper, context, location);
    }
}
