package com.brivevex.app.ui.feature.tabhome.parking.ui.parkingGuide;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public class ParkingGuideViewModel extends BaseViewModel {
}
