/*
 * Shows the smart-parking settings screen: a biometric switch saved straight to shared
 * preferences, a smart-parking on/off switch, a change-passcode button and a title that closes the
 * screen. The parking switch's state comes from the STATUS_ENABLE_AUTO_PARKING argument and
 * otherwise changes only when the view model reports a server result. A tap on it is undone at
 * once. Turning parking on is sent to the view model directly, while turning it off first shows a
 * confirmation dialog. Results come back through bindStateView, which checks the switch, leaves
 * the screen or shows a notice dialog.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_settings;

import android.os.BaseBundle;
import android.view.View;
import android.widget.CompoundButton;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.FragmentParkingSettingsBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ContainerSmartParkingFragment;
import com.brivevex.app.ui.feature.tabhome.parking.dialog.NotificationParkingDialog;

public class ParkingSettingsFragment extends BaseMVVMFragment<FragmentParkingSettingsBinding, ParkingSettingsViewModel> {

    /**
     * Argument key for the initial smart-parking state, also reused as the tag of both dialogs
     * this screen shows.
     */
    public static final String STATUS_ENABLE_AUTO_PARKING = "STATUS_ENABLE_AUTO_PARKING";


    @Override
    public void initView(View root) {
        super.initView(root);
        GAManager gaManager = new GAManager(requireContext());
        gaManager.trackEvent(MallEvents.eventScreenSettingBiometricQrParking);


        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        boolean enabledBiometric = sharedPreferencesUtil.preferences.getBoolean("STATE_BIOMETRIC", false);
        getBinding().switchBiometric.setChecked(enabledBiometric);
        // The stored value is applied before the listener is attached, so restoring it does not
        // trigger a write back to preferences.
        getBinding().switchBiometric.setOnCheckedChangeListener((buttonView, isChecked) -> saveBiometricState(sharedPreferencesUtil, buttonView, isChecked));

        BaseBundle arguments = getArguments();
        // Without this key the parking switch keeps whatever checked state the layout gives it.
        if (arguments != null && arguments.containsKey(STATUS_ENABLE_AUTO_PARKING)) {
            getBinding().switchOnOff.setChecked(requireArguments().getBoolean(STATUS_ENABLE_AUTO_PARKING, false));
        }

        getBinding().switchOnOff.setOnClickListener(this::toggleSmartParking);
        getBinding().btnChangePasscode.setOnClickListener(this::openChangePasscode);
        getBinding().tvTitleBiometric.setOnClickListener(this::closeFragment);
    }

    /**
     * Reads the stored flag first and writes only when it differs, so an event with the same
     * value, e.g. true over a stored true, leaves preferences untouched; a missing flag counts as
     * false.
     */
    private static void saveBiometricState(SharedPreferencesUtil sharedPreferencesUtil, CompoundButton buttonView, boolean isChecked) {
        boolean oldStatus = sharedPreferencesUtil.preferences.getBoolean("STATE_BIOMETRIC", false);
        if (oldStatus != isChecked)
            sharedPreferencesUtil.putBoolean("STATE_BIOMETRIC", isChecked);
    }

    private void openChangePasscode(View v) {
        if (isDoubleClick()) {
            return;
        }
        // The passcode screen is reached only through a ContainerSmartParkingFragment parent;
        // under any other parent, or none, the tap does nothing.
        if (getParentFragment() != null && getParentFragment() instanceof ContainerSmartParkingFragment)
            ((ContainerSmartParkingFragment) getParentFragment()).moveToChangePasscode();

    }

    private void closeFragment(View v) {
        if (isDoubleClick()) {
            return;
        }
        // Removes this fragment immediately rather than queueing the transaction, and does so even
        // if the fragment manager's state has already been saved.
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }

    /**
     * Used as the confirm action of the turn-off dialog, so the off request is sent only after the
     * user confirms.
     */
    private void turnOffSmartParking(){
        viewModel.updateSmartParkingStatus(false);
    }

    private void toggleSmartParking(View v) {
        // Revert the switch's own toggle; the state is applied once the server confirms it
        boolean isChecked = getBinding().switchOnOff.isChecked();
        getBinding().switchOnOff.setChecked(!getBinding().switchOnOff.isChecked());
        // isChecked is the state the user tapped towards: true means they asked to turn parking
        // on, which needs no confirmation.
        if (isChecked) {
            viewModel.updateSmartParkingStatus(true);
            return;
        }
        NotificationParkingDialog.getInstance(
                R.drawable.ic_question_circle,
                getString(R.string.dialog_smart_parking_title_confirm),
                getString(R.string.dialog_description_confirm_off_smart_parking),
                getString(R.string.dialog_confirm),
                this::turnOffSmartParking,
                getString(R.string.dialog_cancel),
                () -> {}
        ).show(getParentFragmentManager(), STATUS_ENABLE_AUTO_PARKING);
    }

    
    @Override
    public void bindStateView() {
        super.bindStateView();
        viewModel.parkingSettingEvents.observe(this, this::showOffSmartParkingConfirm);
    }

    private void showOffSmartParkingConfirm(ParkingSettingsViewModel.ParkingSettingEvent parkingSettingEvent) {
        if (parkingSettingEvent instanceof ParkingSettingsViewModel.ParkingSettingEvent.OnOffSmartParkingSuccess) {
            boolean isOn = (((ParkingSettingsViewModel.ParkingSettingEvent.OnOffSmartParkingSuccess) parkingSettingEvent).enabled);
            // Turning on re-checks the switch that the tap had reverted; turning off leaves the
            // screen via back press instead of updating the switch.
            if (isOn) getBinding().switchOnOff.setChecked(true);
            else requireActivity().onBackPressed();
        }
        // The view model posts this event for any error from the update request, whether turning
        // on or off; the notice dialog's single button has an empty action.
        if (parkingSettingEvent instanceof ParkingSettingsViewModel.ParkingSettingEvent.OffSmartParkingFailed) {
            NotificationParkingDialog.getInstance(
                    R.drawable.ic_question_circle,
                    getString(R.string.dialog_smart_parking_title_notification),
                    getString(R.string.dialog_description_cannot_off_smart_parking),
                    getString(R.string.dialog_close),
                    (NotificationParkingDialog.OnClickPositiveButtonListener) () -> {}).show(getParentFragmentManager(), STATUS_ENABLE_AUTO_PARKING);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_parking_settings;
    }

    @Override
    public Class<ParkingSettingsViewModel> modelClass() {
        return ParkingSettingsViewModel.class;
    }
}
