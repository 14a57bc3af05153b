/*
 * Forwards LiveData changes to CalculateBmiActivity's static callbacks: kind 0 casts the value to
 * TargetModel for onTargetLoaded, and any other kind casts it to BmiAction for onActionChanged, so
 * the kind must match the LiveData it observes.
 */
package com.brivevex.app.ui.feature.lifeStype.health.bmi;

import androidx.lifecycle.Observer;

import com.brivevex.app.network.lifeStyle.model.TargetModel;

public final class CalculateBmiObserver implements Observer {
    // Selects which CalculateBmiActivity callback receives the value.
    public final int kind;
    public final CalculateBmiActivity activity;

    public CalculateBmiObserver(CalculateBmiActivity calculateBmiActivity, int i) {
        this.kind = i;
        this.activity = calculateBmiActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CalculateBmiActivity.onTargetLoaded(this.activity, (TargetModel) obj);
                return;
            default:
                CalculateBmiActivity.onActionChanged(this.activity, (BmiAction) obj);
                return;
        }
    }
}
