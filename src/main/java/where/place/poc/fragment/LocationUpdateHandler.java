/*
 * Serves LocationObserver in two roles. As the activity-result callback for the app details
 * screen, it restarts checkLocationSetting when the user comes back. As the success listener for
 * getLastLocation, it records the cached fix, posts it to statusData and runs locationCall, all
 * under the same lock that LocationResultCallback uses.
 */
package where.place.poc.fragment;

import android.location.Location;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationUpdateHandler implements OnSuccessListener<Location>, ActivityResultCallback<ActivityResult> {
    public final LocationObserver observer;

    public LocationUpdateHandler(LocationObserver locationObserver) {
        this.observer = locationObserver;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        // The app details screen always returns a cancelled result code, so the location
        // setting is checked again on any return.
        this.observer.checkLocationSetting();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Location location) {
        // getLastLocation succeeds with null when no cached fix exists; that null is still stored
        // and posted, but locationCall is skipped.
        Location it = location;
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
