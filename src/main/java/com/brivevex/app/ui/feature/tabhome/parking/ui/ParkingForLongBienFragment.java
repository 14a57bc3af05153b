/*
 * ParkingFragment variant that hides the toolbar and sends taps on the search field to
 * ParkingActivity, which is asked to show the parking search screen.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui;

import android.content.Intent;
import android.view.View;

import com.brivevex.app.ui.feature.tabhome.ParkingActivity;
import com.brivevex.app.ui.feature.tabpark.topfragment.view.ParkingFragment;

public class ParkingForLongBienFragment extends ParkingFragment {

    @Override
    public void iniView(View fragmentRootView) {
        super.iniView(fragmentRootView);
        showHideToolbar(false);
        mTvSearch.setOnClickListener(v -> {

            Intent intent = new Intent();
            intent.putExtra("PARAM_SHOW_SEARCH_PARKING_SCREEN", true);
            // The vehicle choice goes through a static field, not the intent, so it is set before
            // the activity starts.
            ParkingActivity.isMotorbikeChosen = isMotorbikeChosen;
            startActivity(intent
                    .setClass(getActivity(), ParkingActivity.class));

        });
    }
}
