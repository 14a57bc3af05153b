/*
 * View model for FragmentBenefit; adds nothing beyond BaseViewModel.
 */
package com.brivevex.app.ui.feature.redeem.benefitMember;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public class BenefitViewModel extends BaseViewModel {
}
