/*
 * View model for the BMI introduction screen; adds nothing beyond BaseViewModel.
 */
package com.brivevex.app.ui.feature.lifeStype.health.introduce;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public class IntroduceBmiViewmodel extends BaseViewModel {

}
