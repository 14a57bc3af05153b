/*
 * Provides the view model for earn-point screens; its constructor asks PointSystemApiManager for
 * its instance using the application context.
 */
package com.brivevex.app.ui.feature.redeem.earnPoint;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.redeem.PointSystemApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public class EarnPointViewModel extends BaseViewModel {

    public EarnPointViewModel() {
        PointSystemApiManager.getInstance(AeonApplication.getContext());
        new MutableLiveData<>();
    }

}
