/*
 * Relays the map's camera-idle event to the static MapsActivity.onCameraIdle and keeps no state of
 * its own.
 */
package com.brivevex.app.ui.feature.bustracking;

import com.google.android.gms.maps.GoogleMap;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    @Override
    public final void onCameraIdle() {
        MapsActivity.onCameraIdle();
    }
}
