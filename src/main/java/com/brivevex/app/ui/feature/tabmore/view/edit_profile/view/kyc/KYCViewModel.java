/*
 * View model with no state or behaviour beyond what BaseViewModel provides.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public final class KYCViewModel extends BaseViewModel {
    public KYCViewModel() {
    }
}
