/*
 * Holds the four view handles of the parking settings screen, the passcode button, two switches
 * and the biometric title, and creates the binding either by inflating fragment_parking_settings
 * or by wrapping an inflated view; each inflate overload ends in the four-argument one, which
 * calls inflateInternal.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
     * Parameter order differs from field order, with the TextView second before the two switches;
     * each argument is stored unchanged.
     */
    public FragmentParkingSettingsBinding(DataBindingComponent parent, View v, Button btnChangePasscode, TextView tvTitleBiometric, SwitchCompat switchBiometric, SwitchCompat switchOnOff) {
        // 0 observable fields are tracked.
        super(parent, v, 0);

        this.btnChangePasscode = btnChangePasscode;
        this.tvTitleBiometric = tvTitleBiometric;
        this.switchBiometric = switchBiometric;
        this.switchOnOff = switchOnOff;
    }

    public static FragmentParkingSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_parking_settings into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentParkingSettingsBinding>inflateInternal(inflater, R.layout.fragment_parking_settings, root, attachToRoot, component);
    }

    public static FragmentParkingSettingsBinding inflate(LayoutInflater inflater) {
        // Without a parent the view is never attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentParkingSettingsBinding bind(View view) {
        // Wraps a view already inflated from fragment_parking_settings.
        return (FragmentParkingSettingsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_parking_settings);
    }
}
