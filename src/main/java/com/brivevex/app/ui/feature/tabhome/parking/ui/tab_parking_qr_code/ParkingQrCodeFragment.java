/*
 * A fragment that shows the parking QR code, its text and the parked status, and offers
 * save-to-gallery and settings actions. Its arguments drive the start: two boolean flags show
 * success dialogs, and a JSON-encoded StatusAParking either triggers an update-info dialog or is
 * stored in the view model and emitted as InitData. The fragment observes those events and renders
 * the QR bitmap and status views. Navigation to settings or update-info goes through the parent,
 * and only when that parent is a ContainerSmartParkingFragment. Save and settings do nothing until
 * the view model holds a parking status.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_parking_qr_code;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.ViewUtils;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.databinding.FragmentSmartParkingBinding;
import com.brivevex.app.network.longbien.models.StatusAParking;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.tabhome.games.GamesActivity;
import com.brivevex.app.ui.feature.tabhome.parking.ContainerSmartParkingFragment;
import com.brivevex.app.ui.feature.tabhome.parking.dialog.NotificationParkingDialog;
import com.google.gson.Gson;

import parkingqr.ParkingQrClickListener;
import parkingqr.ParkingUpdateDialogListener;

public class ParkingQrCodeFragment extends BaseMVVMFragment<FragmentSmartParkingBinding, ParkingQrCodeViewModel> {
    /**
     * Argument keys, also reused as the tags of the dialogs they trigger; the two SUCCESS keys
     * hold booleans and STATUS_DATA_PARKING holds StatusAParking as a JSON string.
     */
    public static String CHANGE_PASSCODE_SUCCESS = "CHANGE_PASSCODE_SUCCESS";
    public static String CREATE_QR_SUCCESS = "CREATE_QR_SUCCESS";
    public static String STATUS_DATA_PARKING = "STATUS_DATA_PARKING";

    /**
     * Static entry points that forward to the private handlers, so the listener classes created
     * with this fragment can reach them.
     */
    public static void dispatchGoBack(ParkingQrCodeFragment parkingQrCodeFragment) {
        parkingQrCodeFragment.goBack();
    }

    public static void dispatchSaveQrCode(ParkingQrCodeFragment parkingQrCodeFragment, View view) {
        parkingQrCodeFragment.saveQrCode(view);
    }

    public static void dispatchOpenSettings(ParkingQrCodeFragment parkingQrCodeFragment, View view) {
        parkingQrCodeFragment.openSettings(view);
    }

    public static void dispatchMoveToUpdateInfo(ParkingQrCodeFragment parkingQrCodeFragment) {
        parkingQrCodeFragment.moveToUpdateInfo();
    }

    private void generateImageQrCode(String str) {
        getBinding().ivQrCode.setImageBitmap(ViewUtils.createScreenSizedQrBitmap(requireActivity(), str));
    }

    private void goBack() {
        requireActivity().onBackPressed();
    }

    private void handleParkingQrEvent(ParkingQrCodeViewModel.ParkingQrCodeEvent parkingQrCodeEvent) {
        if (parkingQrCodeEvent instanceof ParkingQrCodeViewModel.ParkingQrCodeEvent.InitData) {
            StatusAParking statusAParking = ((ParkingQrCodeViewModel.ParkingQrCodeEvent.InitData) parkingQrCodeEvent).parking;
            generateImageQrCode(statusAParking.getQrCode());
            getBinding().tvCode.setText(statusAParking.getQrCode());
            // The status must be a decimal integer string; 0 means not parked, and any other value
            // is shown as parked.
            if (Integer.parseInt(statusAParking.getStatus()) == 0) {
                // Not parked: the location block is hidden and the status dot is tinted yellow,
                // and the return skips the location lookup.
                getBinding().viewStatus.setVisibility(View.GONE);
                getBinding().tvStatus.setText(getString(R.string.not_parked_yet_status));
                getBinding().statusPoint.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.color_FADB14));
                return;
            }
            getBinding().viewStatus.setVisibility(View.VISIBLE);
            getBinding().tvStatus.setText(getString(R.string.parked_status));
            // Without a parking lot, the location text is left as it was.
            if (statusAParking.getParkingLot() != null) {
                // The Vietnamese name is used only when the saved language is exactly "vi"; every
                // other language gets the English name.
                if (LocaleManager.getInstance().getSavedLanguage().equals("vi")) {
                    getBinding().tvParkingLocation.setText(statusAParking.getParkingLot().getNameVi());
                } else {
                    getBinding().tvParkingLocation.setText(statusAParking.getParkingLot().getNameEn());
                }
            }
            getBinding().statusPoint.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.color_52C41A));
        }
    }

    private void moveToUpdateInfo() {
        // Outside a ContainerSmartParkingFragment parent the call does nothing.
        if (getParentFragment() == null || !(getParentFragment() instanceof ContainerSmartParkingFragment)) {
            return;
        }
        ((ContainerSmartParkingFragment) getParentFragment()).moveToUpdateParkingInformation();
    }

    private void openSettings(View view) {
        // parkingStatus is set only in iniView's no-update branch, so settings stays inert while
        // the update-info dialog path was taken.
        if (isDoubleClick() || getParentFragment() == null || !(getParentFragment() instanceof ContainerSmartParkingFragment) || this.viewModel.parkingStatus == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The settings screen receives the current auto-parking flag so it can start from the
        // existing state.
        bundle.putBoolean("STATUS_ENABLE_AUTO_PARKING", this.viewModel.parkingStatus.isEnableAutoParking());
        ((ContainerSmartParkingFragment) getParentFragment()).moveToSettingsScreen(bundle);
    }

    private void saveQrCode(View view) {
        if (isDoubleClick()) {
            return;
        }
        ParkingQrCodeViewModel vm = this.viewModel;
        // Nothing is saved before a parking status with a QR code has arrived.
        if (vm.parkingStatus == null || vm.parkingStatus.getQrCode() == null) {
            return;
        }
        new GAManager(requireContext()).trackEvent(MallEvents.eventSaveImageQrParking);
        // A fresh bitmap is built from the stored QR text rather than read from the ImageView, and
        // the file name carries the current date-time string, so repeated saves produce distinct
        // names.
        GamesActivity.saveMediaToStorage(ViewUtils.createScreenSizedQrBitmap(requireActivity(), this.viewModel.parkingStatus.getQrCode()), requireActivity(), "QR Parking " + DateTimeUtil.nowDateTimeString() + ".jpg");
    }

    @Override // com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
    public void bindStateView() {
        super.bindStateView();
        // Observing with the view lifecycle owner stops updates to the binding once the view is
        // destroyed.
        this.viewModel.events.observe(getViewLifecycleOwner(), (Observer<ParkingQrCodeViewModel.ParkingQrCodeEvent>) this::handleParkingQrEvent);
    }

    @Override // com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
    public int getLayoutResID() {
        return R.layout.fragment_smart_parking;
    }

    @Override // com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
    public void iniView(View view) {
        super.iniView(view);
        new GAManager(requireContext()).trackEvent(MallEvents.eventScreenQrParking);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // containsKey and getBoolean must both hold, so a key stored as false shows no dialog.
            if (arguments.containsKey(CREATE_QR_SUCCESS) && arguments.getBoolean(CREATE_QR_SUCCESS)) {
                NotificationParkingDialog notificationParkingDialog = NotificationParkingDialog.getInstance(R.drawable.ic_check_circle, getString(R.string.title_dialog_create_passcode_success), getString(R.string.content_dialog_create_passcode_success), getString(R.string.dialog_close), (NotificationParkingDialog.OnClickPositiveButtonListener) null);
                notificationParkingDialog.show(getParentFragmentManager(), CREATE_QR_SUCCESS);
            }
            if (arguments.containsKey(STATUS_DATA_PARKING)) {
                StatusAParking statusAParking = new Gson().fromJson(arguments.getString(STATUS_DATA_PARKING), StatusAParking.class);
                // When the server asks for updated info, the dialog replaces rendering: no
                // InitData is emitted and parkingStatus stays unset. Its update and cancel buttons
                // get listener variants 0 and 1.
                if (statusAParking.isUpdateInfoParking()) {
                    NotificationParkingDialog notificationParkingDialog2 = NotificationParkingDialog.getInstance(R.drawable.ic_question_circle, getString(R.string.dialog_smart_parking_title_notification), getString(R.string.dialog_description_update_info_smart_parking), getString(R.string.dialog_update), new ParkingUpdateDialogListener(this, 0), getString(R.string.dialog_cancel), new ParkingUpdateDialogListener(this, 1));
                    notificationParkingDialog2.show(getParentFragmentManager(), STATUS_DATA_PARKING);
                } else {
                    // Storing the status before emitting lets the save and settings handlers use
                    // it once the QR code is on screen.
                    ParkingQrCodeViewModel vm = this.viewModel;
                    vm.parkingStatus = statusAParking;
                    vm.events.setValue(new ParkingQrCodeViewModel.ParkingQrCodeEvent.InitData(statusAParking));
                }
            }
            // This check is independent of the others, so the flags can show several dialogs at
            // once, each under its own tag.
            if (arguments.containsKey(CHANGE_PASSCODE_SUCCESS) && arguments.getBoolean(CHANGE_PASSCODE_SUCCESS)) {
                NotificationParkingDialog notificationParkingDialog3 = NotificationParkingDialog.getInstance(R.drawable.ic_check_circle, getString(R.string.title_dialog_change_passcode_success), getString(R.string.content_dialog_change_passcode_success), getString(R.string.dialog_close), (NotificationParkingDialog.OnClickPositiveButtonListener) null);
                notificationParkingDialog3.show(getParentFragmentManager(), CHANGE_PASSCODE_SUCCESS);
            }
        }
    }

    @Override // com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
    public Class<ParkingQrCodeViewModel> modelClass() {
        return ParkingQrCodeViewModel.class;
    }

    @Override // com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
    public void setOnClick() {
        super.setOnClick();
        // Variant 0 is wired to the settings button and variant 1 to the save button.
        getBinding().btnSettings.setOnClickListener(new ParkingQrClickListener(this, 0));
        getBinding().btnSaveQrCode.setOnClickListener(new ParkingQrClickListener(this, 1));
    }
}
