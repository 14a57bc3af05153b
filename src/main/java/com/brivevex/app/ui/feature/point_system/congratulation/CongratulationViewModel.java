/*
 * Empty view model that only ties the congratulation screen to BaseViewModel.
 */
package com.brivevex.app.ui.feature.point_system.congratulation;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public class CongratulationViewModel extends BaseViewModel {
}
