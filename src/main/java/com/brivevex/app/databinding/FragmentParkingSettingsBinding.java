package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentParkingSettingsBinding extends ViewDataBinding {

    public final Button btnChangePasscode;
    public final SwitchCompat switchBiometric;
    public final SwitchCompat switchOnOff;

    public final TextView tvTitleBiometric;

    /**
     * Here tvTitleBiometric comes before the two switches, unlike the field order. Both switches
     * are SwitchCompat, so swapping them would compile unnoticed.
     */
    public FragmentParkingSettingsBinding(DataBindingComponent parent, View v, Button btnChangePasscode, TextView tvTitleBiometric, SwitchCompat switchBiometric, SwitchCompat switchOnOff) {
        super(parent, v, 0);

        this.btnChangePasscode = btnChangePasscode;
        this.tvTitleBiometric = tvTitleBiometric;
        this.switchBiometric = switchBiometric;
        this.switchOnOff = switchOnOff;
    }
}
