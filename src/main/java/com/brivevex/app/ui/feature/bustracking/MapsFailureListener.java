/*
 * Hands the exception from a failed Play services task to the held MapsActivity's
 * onLocationSettingsFailed, which decides how the failure is shown or recovered.
 */
package com.brivevex.app.ui.feature.bustracking;

import com.google.android.gms.tasks.OnFailureListener;

public final class MapsFailureListener implements OnFailureListener {
    public final MapsActivity activity;

    public MapsFailureListener(MapsActivity mapsActivity) {
        this.activity = mapsActivity;
    }

    @Override
    public void onFailure(Exception exc) {
        this.activity.onLocationSettingsFailed(exc);
    }
}
