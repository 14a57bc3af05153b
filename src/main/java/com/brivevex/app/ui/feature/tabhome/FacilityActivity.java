/*
 * Pass-through activity that shows a FacilityDialog when started with the
 * ACTION_FACILITY_SHOW_POPUP action and otherwise finishes at once. The body extra becomes the
 * dialog text, and the type extra picks its icon and title.
 */
package com.brivevex.app.ui.feature.tabhome;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevex.app.R;
import com.brivevex.app.ui.base.dialog.FacilityDialog;

public class FacilityActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility);

        if (getIntent() != null && "ACTION_FACILITY_SHOW_POPUP".equals(getIntent().getAction())) {
            showPopupFacility(getIntent());
        } else {
            finish();
        }
    }


    /**
     * Defaults to the notice icon and title, and only type facility_booking_success swaps both; a
     * missing type falls to the default because the constant is the receiver of equals.
     */
    private void showPopupFacility(Intent intent) {
        String body = intent.getStringExtra("body");
        String type = intent.getStringExtra("type");
        int iconFac = R.drawable.icon_facility_notice;
        String title = getResources().getString(R.string.notice);

        if ("facility_booking_success".equals(type)) {

            iconFac = R.drawable.icon_facility_get_success;
            title = getResources().getString(R.string.facility_get_success);
        }
        FacilityDialog.getInstance(title, body, iconFac).show(getSupportFragmentManager(), "FacilityDialog");
    }


}
