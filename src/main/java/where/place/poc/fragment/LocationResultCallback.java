/*
 * Receives batches of fused location updates registered by startLocationUpdates. For each fix it
 * updates the observer's last location, posts it to statusData and runs the pending locationCall.
 */
package where.place.poc.fragment;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultCallback extends LocationCallback {
    public final LocationObserver observer;

    public LocationResultCallback(LocationObserver locationObserver) {
        this.observer = locationObserver;
    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        // Each fix in a batch is handled separately, so a batch of three fixes posts three values
        // and runs locationCall up to three times.
        for (Location it : locationResult.getLocations()) {
            // Same class-wide lock as LocationUpdateHandler, so the two writers of mLastLocation
            // never interleave.
            synchronized (LocationObserver.class) {
                this.observer.mLastLocation = it;
                if (this.observer.mapViewModel != null) {
                    this.observer.mapViewModel.statusData.postValue(this.observer.mLastLocation);
                }
                if (it != null) {
                    if (this.observer.locationCall != null) {
                        Runnable runnable = this.observer.locationCall;
                        runnable.run();
                    }
                }
            }
        }
    }
}
