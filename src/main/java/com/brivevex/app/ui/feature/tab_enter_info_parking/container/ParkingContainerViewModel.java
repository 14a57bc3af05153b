/*
 * Adds nothing to BaseViewModel; it is the type ParkingContainerFragment names in modelClass.
 */
package com.brivevex.app.ui.feature.tab_enter_info_parking.container;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public class ParkingContainerViewModel extends BaseViewModel {
}
