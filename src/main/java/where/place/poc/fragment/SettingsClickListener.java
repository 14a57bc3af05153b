/*
 * Handles a dialog's OK button according to id. With id 0 the target must be a LocationObserver,
 * and the app details screen opens through its result launcher so a return resumes the chain. Any
 * other id treats the target as a Runnable, which the GPS dialog passes with id 1.
 */
package where.place.poc.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object target;

    public SettingsClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            case 0:
                // The package URI narrows the details screen to this app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                LocationObserver detectDoneLocationPermissions = (LocationObserver) this.target;
                intent.setData(Uri.fromParts("package", detectDoneLocationPermissions.requireActivity().getPackageName(), null));
                detectDoneLocationPermissions.mRegisterForStartActivityResult.launch(intent);
                return;
            default:
                // A target of the wrong type for its id throws ClassCastException here; a null
                // Runnable is skipped.
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}
