/*
 * View model for the parking lookup screen, adding nothing to BaseViewModel.
 */
package com.brivevex.app.ui.feature.tabhome.parking.lookUpParking;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public class LookUpParkingViewModel  extends BaseViewModel {
}
