/*
 * Lets the user turn a stored biometric flag on or off. Opening the screen logs an analytics event
 * and loads the switch from the "STATE_BIOMETRIC" preference. A missing preference counts as
 * false. Each toggle writes the new value back, and Done removes this fragment from its parent
 * manager at once.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_biometric;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.base.BaseFragment;

public class BiometricStateFragment extends BaseFragment {
    private SwitchCompat switchCompat;
    private TextView btnDone;
    private SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    public void iniView(View view) {
        new GAManager(requireContext()).trackEvent(MallEvents.SETTING_BIOMETRIC_QR_PARKING_SCREEN);
        switchCompat = view.findViewById(R.id.switchBiometric);
        btnDone = view.findViewById(R.id.btnDone);
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        boolean checkedAuthenBiometric = sharedPreferencesUtil.preferences.getBoolean("STATE_BIOMETRIC", false);
        // The switch is set before the listener is attached, so loading the stored value does not
        // trigger a write.
        switchCompat.setChecked(checkedAuthenBiometric);
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The stored value is read again so that putBoolean runs only when the toggle actually
            // differs from what is saved.
            boolean current_biometric_state = sharedPreferencesUtil.preferences.getBoolean("STATE_BIOMETRIC", false);
            if (current_biometric_state != isChecked) sharedPreferencesUtil.putBoolean("STATE_BIOMETRIC", isChecked);
        });
        // commitNowAllowingStateLoss removes the fragment synchronously and does not throw if the
        // parent state was already saved.
        btnDone.setOnClickListener(v ->
                getParentFragmentManager().beginTransaction().remove(BiometricStateFragment.this).commitNowAllowingStateLoss());
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_state_biometric;
    }
}
