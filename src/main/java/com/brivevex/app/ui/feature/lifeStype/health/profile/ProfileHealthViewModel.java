/*
 * Holds the health-profile screen's state: the API manager for target requests, and a one-time
 * action stream and the loaded target, both observed by the activity. It also keeps the step count
 * returned on back and a check that a typed number is positive.
 */
package com.brivevex.app.ui.feature.lifeStype.health.profile;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.model.TargetModel;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

public class ProfileHealthViewModel extends BaseViewModel {
    public final LifeStyleApiManager apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    public final SingleLiveEvent<ProfileHealthAction> actionEvent = new SingleLiveEvent<>();
    public final MutableLiveData<TargetModel> targetData = new MutableLiveData<>();
    public int targetStep = 0;
    /**
     * Empty input passes, while "0" and "-5" fail. The boxes take numbers only (weight and BMI
     * decimal numbers, height and steps digits).
     */
    public static ErrorCodeHealth validateInput(String input) {
        if(!TextUtils.isEmpty(input)) {
            // Text that is not a number makes parseFloat throw NumberFormatException rather than
            // return ERROR.
            float number = Float.parseFloat(input);
            if (number <= 0.0f) {
                return ErrorCodeHealth.ERROR;
            }
        }
        return ErrorCodeHealth.SUCCESS;
    }
}
