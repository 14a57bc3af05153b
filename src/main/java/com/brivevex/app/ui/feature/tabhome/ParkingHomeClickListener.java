/*
 * Click listener whose target and action depend on kind. Kind 0 calls
 * ParkingActivity.onChooseVehicleClick and kind 1 calls ParkingActivity.onSearchClick, both with
 * the target cast to ParkingActivity. Any other kind dismisses the target as an
 * android.app.AlertDialog, and a target of the wrong type throws ClassCastException on click.
 */
package com.brivevex.app.ui.feature.tabhome;

import android.app.AlertDialog;
import android.view.View;

public final class ParkingHomeClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ParkingHomeClickListener(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                ((AlertDialog)this.target).dismiss();
                return;
            }
            case 1: {
                ParkingActivity.onSearchClick((ParkingActivity)this.target, view);
                return;
            }
            case 0: 
        }
        ParkingActivity.onChooseVehicleClick((ParkingActivity)this.target, view);
    }
}
