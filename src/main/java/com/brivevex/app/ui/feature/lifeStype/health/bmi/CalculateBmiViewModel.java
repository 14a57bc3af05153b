/*
 * Validates the weight and height strings from the BMI screen and reports the outcome as a series
 * of BmiAction events on actionEvents. It also sets canSave, which the activity reads right after
 * the call. lifeStyleApi and targetLiveData serve the activity for loading the target and saving
 * history.
 */
package com.brivevex.app.ui.feature.lifeStype.health.bmi;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.lifeStype.object.BmiInfor;

public class CalculateBmiViewModel extends BaseViewModel {
    public final boolean isGuest;
    public boolean canSave = true;
    public final SingleLiveEvent actionEvents = new SingleLiveEvent();
    public final LifeStyleApiManager lifeStyleApi = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    public final MutableLiveData targetLiveData = new MutableLiveData();


    public CalculateBmiViewModel() {
        // A user counts as a guest when no access_token is stored. This is read once, so signing
        // in later does not change it for this instance.
        isGuest = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null;
    }

    public final void calculateBmi(String weight, String height) {
        // Clearing the empty-field message first hides an earlier error even when this call stops
        // early.
        actionEvents.setValue(new BmiAction.ErrorInput(true));

        if (TextUtils.isEmpty(weight) || TextUtils.isEmpty(height)) {
            actionEvents.setValue(new BmiAction.ErrorInput(false));
            canSave = false;
        } else {
            actionEvents.setValue(new BmiAction.ErrorInput(true));
            // "0" gives ERROR. The weight box takes decimal numbers only, the height box digits.
            ErrorCodeBmi errorCodeW = !TextUtils.isEmpty(weight) && parseOrZero(weight) <= 0 ? ErrorCodeBmi.ERROR : ErrorCodeBmi.SUCCESS;
            ErrorCodeBmi errorCodeH = !TextUtils.isEmpty(height) && Float.parseFloat(height) <= 0 ? ErrorCodeBmi.ERROR : ErrorCodeBmi.SUCCESS;
            actionEvents.setValue(new BmiAction.ValidateFields(FieldBmi.Weight, errorCodeW));
            actionEvents.setValue(new BmiAction.ValidateFields(FieldBmi.Height, errorCodeH));

            // For example, weight "abc" becomes 0 through parseOrZero, so errorCodeW is ERROR,
            // both field events are still sent and no result is computed.
            if (errorCodeW == ErrorCodeBmi.ERROR || errorCodeH == ErrorCodeBmi.ERROR) {
                canSave = false;
                return;
            }

            float w = Float.parseFloat(weight);
            // Height is a whole number: its box takes digits only.
            int h = Integer.parseInt(height);
            // For example, weight "65.5" and height "170" give w 65.5 and h 170, and canSave
            // becomes true before the result event is sent.
            BmiInfor bmiInfor = new BmiInfor(w, h);
            canSave = true;
            BmiAction.actionStartResultBmi startResult = new BmiAction.actionStartResultBmi();
            startResult.info = bmiInfor;
            actionEvents.setValue(startResult);
        }
    }

    /**
     * Unparseable text becomes 0, which the caller then treats as ERROR instead of throwing.
     */
    private static float parseOrZero(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
