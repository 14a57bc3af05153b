/*
 * Parking lookup screen that ties the fragment_look_up_parking layout to LookUpParkingViewModel
 * through the base MVVM fragment; it does no view setup of its own in iniView.
 */
package com.brivevex.app.ui.feature.tabhome.parking.lookUpParking;

import android.view.View;

import com.brivevex.app.R;
import com.brivevex.app.databinding.FragmentLookUpParkingBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;

public class LookUpParkingFragment extends BaseMVVMFragment<FragmentLookUpParkingBinding, LookUpParkingViewModel> {
    @Override
    public Class<LookUpParkingViewModel> modelClass() {
        return LookUpParkingViewModel.class;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_look_up_parking;
    }

    @Override
    public void iniView(View fragmentRootView) {

    }
}
