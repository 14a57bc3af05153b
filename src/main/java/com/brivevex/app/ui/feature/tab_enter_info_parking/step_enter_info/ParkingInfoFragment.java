/*
 * Drives the screen where a user registers for smart parking: personal fields, an ID card or
 * passport image, plate and registration certificate images, vehicle colours and a terms checkbox.
 * Each image slot has its own camera and gallery launcher. A captured or picked image is uploaded
 * with a side and type code, and the view model's events then fill the matching image view and
 * text field. State is shared with ParkingInfoViewModel through customerQrInfo, the per-document
 * caches and the selected colours, and two loading flags drive one progress dialog. On submit the
 * form is checked, copied into customerQrInfo and sent; a Success event then either moves on to
 * the code step or, in update mode, hands the returned status to the QR code screen.
 */
package com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.view.ProgressDialog;
import com.brivevex.app.databinding.FragmentParkingInfoBinding;
import com.brivevex.app.network.longbien.LBApiManager;
import com.brivevex.app.network.longbien.model.CustomerQRInformation;
import com.brivevex.app.network.longbien.models.StatusAParking;
import com.brivevex.app.network.longbien.models.VehicleColor;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.UploadFileUtils;
import com.brivevex.app.ui.feature.tab_enter_info_parking.TermAndConditionsSmartParkingActivity;
import com.brivevex.app.ui.feature.tab_enter_info_parking.container.ParkingContainerFragment;
import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_code.ParkingCodeFragment;
import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.dialog.SelectVehicleColorDialog;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;
import com.brivevex.app.ui.feature.tabhome.parking.ContainerSmartParkingFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ui.parkingGuide.ParkingRegisterGuideDialogFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ui.tab_parking_qr_code.ParkingQrCodeFragment;
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ParkingInfoFragment extends BaseMVVMFragment<FragmentParkingInfoBinding, ParkingInfoViewModel> implements View.OnFocusChangeListener {
    /**
     * Side codes sent with a scan upload. The launcher fields pass the same numbers as literals: 0
     * for front and 1 for back.
     */
    public static final int BACK_SIDE = 1;
    public static final int FRONT_SIDE = 0;
    /**
     * Document type codes sent with a scan upload. The plate number photo is sent as type 6 with
     * side 1, and the registration certificate as type 6 with side 0.
     */
    public static final int TYPE_ID_CARD = 0;
    public static final int TYPE_PASSPORT = 2;
    public static final int TYPE_REGISTRATION_CERTIFICATE = 6;
    /**
     * Argument key for update mode. When the arguments hold true under this key, initView changes
     * the padding and button text, and a Success event navigates differently.
     */
    public static final String UPDATE_PARKING_INFORMATION = "UPDATE_PARKING_INFORMATION";
    /**
     * Content URI the camera app writes the captured photo to. It is set in onPickCamera, read in
     * handleCameraResult and cleared by deleteFile. It is also saved across recreation, so a
     * camera result that arrives after the fragment is rebuilt can still be handled.
     */
    private Uri photoURICamera;
    /**
     * Temporary file behind photoURICamera. It is created just before the camera launches and
     * deleted after the result is handled.
     */
    private File photoFile = null;
    /**
     * One launcher pair per image slot, each bound to a fixed side and type. They are registered
     * in field initializers because registerForActivityResult must be called before the fragment
     * is created. The captured side and type are later passed to detachData.
     */
    private final ActivityResultLauncher<Intent> resultLauncherCameraScanFrontIDCard = getResultLauncherCamera(0, 0);
    private final ActivityResultLauncher<Intent> resultLauncherGalleryScanFrontIDCard = getResultLauncherGallery(0, 0);
    private final ActivityResultLauncher<Intent> resultLauncherCameraScanBackIDCard = getResultLauncherCamera(1, 0);
    private final ActivityResultLauncher<Intent> resultLauncherGalleryScanBackIDCard = getResultLauncherGallery(1, 0);
    private final ActivityResultLauncher<Intent> resultLauncherCameraScanPassport = getResultLauncherCamera(0, 2);
    private final ActivityResultLauncher<Intent> resultLauncherGalleryScanPassport = getResultLauncherGallery(0, 2);
    private final ActivityResultLauncher<Intent> resultLauncherCameraScanPlateNumber = getResultLauncherCamera(1, 6);
    private final ActivityResultLauncher<Intent> resultLauncherGalleryScanPlateNumber = getResultLauncherGallery(1, 6);
    private final ActivityResultLauncher<Intent> resultLauncherCameraScanRegistrationNumber = getResultLauncherCamera(0, 6);
    private final ActivityResultLauncher<Intent> resultLauncherGalleryScanRegistrationNumber = getResultLauncherGallery(0, 6);
    /**
     * Asks for the camera permission when onPickCamera finds that it has not been granted.
     */
    private final ActivityResultLauncher<String> permissionRequestLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> onPermissionResult(isGranted));
    /**
     * Progress dialog shared by the scan uploads and the submit request; it is created in
     * onCreate.
     */
    private ProgressDialog progressDetach;

    /**
     * Returns true only when the camera permission is already granted. Otherwise it starts the
     * request and returns false, so the caller does not open the camera on this tap.
     */
    private boolean checkAndRequestPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            this.permissionRequestLauncher.launch(Manifest.permission.CAMERA);
            return false;
        }
        return true;
    }

    /**
     * Shows the warning for each required image that has not been scanned. Each missing item also
     * scrolls the view, so the last one found decides the final position; the order is
     * registration certificate, plate, front or passport, then back. The ID card and passport
     * share the front image field, so the checked radio button decides which warning appears. The
     * back image is only required for the ID card.
     */
    private boolean checkImageScan() {
        boolean isEnable = true;
        if (this.viewModel.customerQrInfo.getVehicleRegistrationNumberImage() == null) {
            getBinding().tvWarningRegistrationNumber.setVisibility(View.VISIBLE);
            getBinding().scrollView.scrollTo(0, getBinding().tvWarningRegistrationNumber.getBottom());
            isEnable = false;
        }
        if (this.viewModel.customerQrInfo.getPlateNumberImage() == null) {
            getBinding().tvWarningPlateNumber.setVisibility(View.VISIBLE);
            getBinding().scrollView.scrollTo(0, getBinding().tvWarningPlateNumber.getBottom());
            isEnable = false;
        }
        if (this.viewModel.customerQrInfo.getFrontOfIdentificationNumberImage() == null) {
            if (getBinding().radioIDCard.isChecked()) {
                getBinding().tvWarningFrontIDCard.setVisibility(View.VISIBLE);
                getBinding().scrollView.scrollTo(0, getBinding().tvWarningFrontIDCard.getBottom());
                isEnable = false;
            }
            if (getBinding().radioPassport.isChecked()) {
                getBinding().tvWarningPassport.setVisibility(View.VISIBLE);
                getBinding().scrollView.scrollTo(0, getBinding().tvWarningPassport.getBottom());
                isEnable = false;
            }
        }
        if (this.viewModel.customerQrInfo.getBackOfIdentificationNumberImage() == null && getBinding().radioIDCard.isChecked()) {
            getBinding().tvWarningBackIDCard.setVisibility(View.VISIBLE);
            getBinding().scrollView.scrollTo(0, getBinding().tvWarningBackIDCard.getBottom());
            return false;
        }
        return isEnable;
    }

    /**
     * Removes the temporary camera file and clears both fields, so the next capture starts with a
     * fresh file and URI. Does nothing when no file exists.
     */
    private void deleteFile() {
        if (this.photoFile != null) {
            try {
                this.photoFile.delete();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            this.photoURICamera = null;
            this.photoFile = null;
        }
    }

    // The permission result is not used; the user starts the camera action again.
    private static void onPermissionResult(Boolean isGranted) {
    }

    /**
     * Turns the chosen image into a multipart part named file and uploads it with side and type as
     * text form fields. isLoading is set to true on subscribe and back to false in doFinally,
     * which runs after success, error or disposal. The response goes to the view model together
     * with the same side and type. The subscription is kept in the view model's disposables.
     */
    private void detachData(Uri uri, Intent data, int side, int type, boolean isFromGallery) {
        // Passes the URI, the result intent and the gallery flag. Camera results use the saved
        // output URI, while gallery results use the URI carried in the intent.
        File fileDetach = UploadFileUtils.getFileFromUri(requireActivity(), data, uri, isFromGallery);
        MultipartBody.Part payload = UploadFileUtils.createMultipartPart(fileDetach, requireContext(), "file");
        ParkingInfoViewModel viewModel = this.viewModel;
        LBApiManager apiManager = viewModel.apiManager;
        RequestBody sideBody = RequestBody.create(String.valueOf(side), MediaType.parse("multipart/form-data"));
        RequestBody typeBody = RequestBody.create(String.valueOf(type), MediaType.parse("multipart/form-data"));
        // The upload runs on the IO scheduler and results arrive on the main thread, where
        // LiveData setValue may be called.
        Disposable disposable = apiManager.apiService.detachData(payload, sideBody, typeBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> viewModel.isLoading.setValue(true))
                .doFinally(() -> viewModel.isLoading.setValue(false))
                .subscribe(response -> viewModel.handleDetachedData(response, side, type), throwable -> viewModel.handleError(throwable));
        viewModel.disposables.add(disposable);
    }

    /**
     * Builds the picker callbacks for one image slot. The parameter names mention the front ID
     * card, but whichever launcher pair the caller passes is used, so every slot shares this code.
     */
    private ImagePickerDialog.IPickPhoto getPickPhotoListener(final ActivityResultLauncher<Intent> resultLauncherCameraScanFrontIDCard, final ActivityResultLauncher<Intent> resultLauncherGalleryScanFrontIDCard) {
        return new ImagePickerDialog.IPickPhoto() {
            @Override
            public void onPickGallery(boolean isCamera) {
                // Opens the system document picker, filtered to images, inside a chooser. The
                // result goes to the slot's gallery launcher.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.OPEN_DOCUMENT");
                Intent chooser = Intent.createChooser(intent, ParkingInfoFragment.this.getString(R.string.select_camera_app));
                resultLauncherGalleryScanFrontIDCard.launch(chooser);
            }

            @Override
            public void onPickCamera(boolean isCamera) {
                // When the permission has not been granted, nothing opens; after granting it, the
                // user has to tap again.
                if (ParkingInfoFragment.this.checkAndRequestPermissions()) {
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    camera.putExtra("android.intent.extra.screenOrientation", 1);
                    // Skips the capture when no app can handle the camera intent.
                    if (camera.resolveActivity(ParkingInfoFragment.this.requireActivity().getPackageManager()) != null) {
                        try {
                            // An IOException leaves photoFile unchanged. The camera below is
                            // launched only when photoFile is non-null.
                            ParkingInfoFragment.this.photoFile = UploadFileUtils.createImageFile(ParkingInfoFragment.this.requireContext());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (ParkingInfoFragment.this.photoFile != null) {
                            ParkingInfoFragment parkingInfoFragment = ParkingInfoFragment.this;
                            // The authority is the package name plus .provider, so it must match
                            // the FileProvider declared for the app. The camera app receives a
                            // content URI, not a file path.
                            parkingInfoFragment.photoURICamera = FileProvider.getUriForFile(parkingInfoFragment.requireContext(), ParkingInfoFragment.this.requireActivity().getPackageName() + ".provider", ParkingInfoFragment.this.photoFile);
                            camera.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            // The output extra makes the camera write the full image to
                            // photoURICamera. That is why handleCameraResult reads the image from
                            // this URI rather than from the result intent.
                            camera.putExtra("output", ParkingInfoFragment.this.photoURICamera);
                            resultLauncherCameraScanFrontIDCard.launch(camera);
                        }
                    }
                }
            }
        };
    }

    /**
     * Registers a launcher whose result goes to handleCameraResult with this slot's side and type.
     */
    private ActivityResultLauncher<Intent> getResultLauncherCamera(int side, int type) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleCameraResult(side, type, result));
    }

    /**
     * Registers a launcher whose result goes to handleGalleryResult with this slot's side and
     * type.
     */
    private ActivityResultLauncher<Intent> getResultLauncherGallery(int side, int type) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleGalleryResult(side, type, result));
    }

    /**
     * Returns an empty string instead of null, so submitted text fields are never null.
     */
    private String getSafeText(EditText edt) {
        if (edt.getText() != null) {
            return edt.getText().toString();
        }
        return "";
    }

    /**
     * Replaces the selected colours with the dialog's result and shows them joined by a comma and
     * a space; for example, Red and Blue become "Red, Blue". An empty list leaves the title empty
     * and swaps the clear icon back to the dropdown image.
     */
    private void handleResultSelectedVehicleColor(List<VehicleColor> listItems) {
        this.viewModel.selectedItems.clear();
        StringBuilder textResult = new StringBuilder();
        if (listItems.size() > 0) {
            for (int i = 0; i < listItems.size(); i++) {
                textResult.append(listItems.get(i).getColor());
                if (i < listItems.size() - 1) {
                    textResult.append(", ");
                }
                this.viewModel.selectedItems.add(listItems.get(i));
            }
            getBinding().iconClearColor.setVisibility(View.VISIBLE);
            getBinding().imageVehicleColor.setVisibility(View.GONE);
        } else {
            getBinding().iconClearColor.setVisibility(View.GONE);
            getBinding().imageVehicleColor.setVisibility(View.VISIBLE);
        }
        getBinding().titleVehicleColor.setText(textResult.toString());
    }

    /**
     * Passes the full colour list and the current selection so the dialog can preselect them. The
     * result comes back through handleResultSelectedVehicleColor.
     */
    private void handleSelectVehicleColor() {
        SelectVehicleColorDialog dialogSelectColor = new SelectVehicleColorDialog();
        dialogSelectColor.setVehicleColors(this.viewModel.vehicleItems, this.viewModel.selectedItems);
        dialogSelectColor.setListenerPositive(list -> handleResultSelectedVehicleColor(list));
        dialogSelectColor.show(getChildFragmentManager(), "SelectVehicleColorDialog");
    }

    /**
     * Reacts to one view model event. Each event type is tested by its own if, and each updates
     * only its own views.
     */
    private void bindStateViewEvent(ParkingInfoViewModel.ParkingInfoEvent event) {
        if (event instanceof ParkingInfoViewModel.ParkingInfoEvent.Validation) {
            DialogUtils.showMessage(requireActivity(), ((ParkingInfoViewModel.ParkingInfoEvent.Validation) event).message);
        }
        // Outside update mode, the flow moves to the code step inside the container found by tag.
        // In update mode, the returned status is serialised to JSON and handed to the smart
        // parking container, which opens the QR code screen. Any exception from the lookup or the
        // casts is caught, so the screen stays where it is.
        if (event instanceof ParkingInfoViewModel.ParkingInfoEvent.Success) {
            try {
                Bundle args = getArguments();
                if (args == null || !args.containsKey(UPDATE_PARKING_INFORMATION) || !args.getBoolean(UPDATE_PARKING_INFORMATION)) {
                    ((ParkingContainerFragment) getParentFragmentManager().findFragmentByTag(ParkingContainerFragment.class.getName())).replaceFragment(R.id.fragmentContainer, new ParkingCodeFragment(), true, "ParkingCodeFragment", null);
                } else if (getParentFragment() != null && (getParentFragment() instanceof ContainerSmartParkingFragment)) {
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    ParkingInfoViewModel.ParkingInfoEvent.Success dataState = (ParkingInfoViewModel.ParkingInfoEvent.Success) event;
                    String dataString = gson.toJson(dataState.status, StatusAParking.class);
                    bundle.putString(ParkingQrCodeFragment.STATUS_DATA_PARKING, dataString);
                    ((ContainerSmartParkingFragment) getParentFragment()).moveToQrCodeFragment(bundle);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // Name, phone and email are editable only when the profile has no value for them. The ID,
        // plate and registration numbers stay locked until a scan fills them.
        if (event instanceof ParkingInfoViewModel.ParkingInfoEvent.InitData) {
            CustomerQRInformation infoCustomer = ((ParkingInfoViewModel.ParkingInfoEvent.InitData) event).customerInformation;
            getBinding().edtName.setText(infoCustomer.getFullName());
            isEnableEditText(getBinding().edtName, infoCustomer.getFullName() == null);
            getBinding().edtPhone.setText(infoCustomer.getPhone());
            isEnableEditText(getBinding().edtPhone, infoCustomer.getPhone() == null);
            getBinding().edtEmail.setText(infoCustomer.getEmail());
            isEnableEditText(getBinding().edtEmail, infoCustomer.getEmail() == null);
            getBinding().edtIDCardNumber.setText(infoCustomer.getIdentificationNumber());
            isEnableEditText(getBinding().edtIDCardNumber, false);
            isEnableEditText(getBinding().edtPlateNumber, false);
            isEnableEditText(getBinding().edtRegistrationNumber, false);
        }
        // After a front scan, the placeholder is made invisible, the loaded image is shown, and
        // the detected number goes into the ID field, which is then unlocked.
        if (event instanceof ParkingInfoViewModel.ParkingInfoEvent.DetachedFrontIDCard) {
            loadImage(this.viewModel.customerQrInfo.getFrontOfIdentificationNumberImage(), getBinding().imgFrontIDCard);
            getBinding().viewFrontIDCard.setVisibility(View.INVISIBLE);
            getBinding().viewImageFrontIDCard.setVisibility(View.VISIBLE);
            getBinding().tvWarningFrontIDCard.setVisibility(View.GONE);
            getBinding().edtIDCardNumber.setText(this.viewModel.customerQrInfo.getIdentificationNumber());
            isEnableEditText(getBinding().edtIDCardNumber, true);
        }
        if (event instanceof ParkingInfoViewModel.ParkingInfoEvent.DetachedBackIDCard) {
            loadImage(this.viewModel.customerQrInfo.getBackOfIdentificationNumberImage(), getBinding().imgBackIDCard);
            getBinding().viewBackIDCard.setVisibility(View.INVISIBLE);
            getBinding().viewImageBackIDCard.setVisibility(View.VISIBLE);
            getBinding().tvWarningBackIDCard.setVisibility(View.GONE);
        }
        // Passport scans are stored in the same front image field as the ID card front.
        if (event instanceof ParkingInfoViewModel.ParkingInfoEvent.DetachedPassport) {
            loadImage(this.viewModel.customerQrInfo.getFrontOfIdentificationNumberImage(), getBinding().imgPassport);
            getBinding().viewPassport.setVisibility(View.INVISIBLE);
            getBinding().viewImagePassport.setVisibility(View.VISIBLE);
            getBinding().tvWarningPassport.setVisibility(View.GONE);
            getBinding().edtIDCardNumber.setText(this.viewModel.customerQrInfo.getIdentificationNumber());
            isEnableEditText(getBinding().edtIDCardNumber, true);
        }
        // The plate and registration events fill their own text fields from the detected values
        // and unlock them.
        if (event instanceof ParkingInfoViewModel.ParkingInfoEvent.DetachedPlateNumber) {
            loadImage(this.viewModel.customerQrInfo.getPlateNumberImage(), getBinding().imgPlateNumber);
            getBinding().viewImgPlateNumber.setVisibility(View.VISIBLE);
            getBinding().tvWarningPlateNumber.setVisibility(View.GONE);
            getBinding().edtPlateNumber.setText(this.viewModel.customerQrInfo.getPlateNumber());
            isEnableEditText(getBinding().edtPlateNumber, true);
        }
        if (event instanceof ParkingInfoViewModel.ParkingInfoEvent.DetachedRegistrationNumber) {
            loadImage(this.viewModel.customerQrInfo.getVehicleRegistrationNumberImage(), getBinding().imgRegistrationNumber);
            getBinding().viewImgRegistrationNumber.setVisibility(View.VISIBLE);
            getBinding().tvWarningRegistrationNumber.setVisibility(View.GONE);
            getBinding().edtRegistrationNumber.setText(this.viewModel.customerQrInfo.getVehicleRegistrationNumber());
            isEnableEditText(getBinding().edtRegistrationNumber, true);
        }
    }

    /**
     * Both loading flags drive the same dialog, so whichever flag changes last decides whether it
     * is shown.
     */
    private void onProgressVisibilityChanged(Boolean isLoading) {
        if (isLoading.booleanValue()) {
            this.progressDetach.show();
        } else {
            this.progressDetach.dismiss();
        }
    }

    /**
     * -1 is Activity.RESULT_OK. The URI check drops results that arrive when no capture is in
     * progress. detachData is called before deleteFile because deleteFile clears photoURICamera.
     */
    private void handleCameraResult(int side, int type, ActivityResult result) {
        if (result.getResultCode() == -1 && this.photoURICamera != null) {
            detachData(this.photoURICamera, result.getData(), side, type, false);
            deleteFile();
        }
    }

    /**
     * For gallery picks, the image URI comes from the result intent, so results without data are
     * ignored.
     */
    private void handleGalleryResult(int side, int type, ActivityResult result) {
        if (result.getResultCode() == -1 && result.getData() != null) {
            detachData(result.getData().getData(), result.getData(), side, type, true);
        }
    }

    /**
     * Both radio buttons report their changes, so work is done only for the one becoming checked.
     * Switching to passport hides every ID card view and restores the passport's own cached image
     * and number from the view model.
     */
    private void onPassportToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            getBinding().titleFrontIDCard.setVisibility(View.GONE);
            getBinding().titleBackIDCard.setVisibility(View.GONE);
            getBinding().viewFrontIDCard.setVisibility(View.INVISIBLE);
            getBinding().viewBackIDCard.setVisibility(View.INVISIBLE);
            getBinding().viewImageFrontIDCard.setVisibility(View.GONE);
            getBinding().viewImageBackIDCard.setVisibility(View.GONE);
            getBinding().tvWarningFrontIDCard.setVisibility(View.GONE);
            getBinding().tvWarningBackIDCard.setVisibility(View.GONE);
            getBinding().layoutPassport.setVisibility(View.VISIBLE);
            getBinding().edtIDCardNumber.setText(this.viewModel.passportData.getDetachedData());
            if (this.viewModel.passportData.getImage() != null) {
                loadImage(this.viewModel.passportData.getImage(), getBinding().imgPassport);
                getBinding().viewPassport.setVisibility(View.INVISIBLE);
                getBinding().viewImagePassport.setVisibility(View.VISIBLE);
                isEnableEditText(getBinding().edtIDCardNumber, true);
            } else {
                getBinding().viewPassport.setVisibility(View.VISIBLE);
                getBinding().viewImagePassport.setVisibility(View.GONE);
                isEnableEditText(getBinding().edtIDCardNumber, false);
            }
            // customerQrInfo uses 1 for passport and 0 for ID card, which differ from the type
            // codes sent with scans. Copying the passport cache into it makes the submitted number
            // and front image belong to the chosen document.
            this.viewModel.customerQrInfo.setTypeIdentification(1);
            this.viewModel.customerQrInfo.setIdentificationNumber(this.viewModel.passportData.getDetachedData());
            this.viewModel.customerQrInfo.setFrontOfIdentificationNumberImage(this.viewModel.passportData.getImage());
        }
    }

    /**
     * Mirror of onPassportToggled. It hides the passport views and restores the front and back ID
     * card images and the number cached in the view model.
     */
    private void onIdCardToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            getBinding().layoutPassport.setVisibility(View.GONE);
            getBinding().viewPassport.setVisibility(View.GONE);
            getBinding().viewImagePassport.setVisibility(View.GONE);
            getBinding().tvWarningPassport.setVisibility(View.GONE);
            getBinding().titleFrontIDCard.setVisibility(View.VISIBLE);
            getBinding().titleBackIDCard.setVisibility(View.VISIBLE);
            getBinding().edtIDCardNumber.setText(this.viewModel.frontIdCardData.getDetachedData());
            if (this.viewModel.frontIdCardData.getImage() != null) {
                loadImage(this.viewModel.frontIdCardData.getImage(), getBinding().imgFrontIDCard);
                getBinding().viewFrontIDCard.setVisibility(View.INVISIBLE);
                getBinding().viewImageFrontIDCard.setVisibility(View.VISIBLE);
                isEnableEditText(getBinding().edtIDCardNumber, true);
            } else {
                getBinding().viewFrontIDCard.setVisibility(View.VISIBLE);
                getBinding().viewImageFrontIDCard.setVisibility(View.GONE);
                isEnableEditText(getBinding().edtIDCardNumber, false);
            }
            if (this.viewModel.backIdCardData.getImage() != null) {
                loadImage(this.viewModel.backIdCardData.getImage(), getBinding().imgBackIDCard);
                getBinding().viewBackIDCard.setVisibility(View.INVISIBLE);
                getBinding().viewImageBackIDCard.setVisibility(View.VISIBLE);
            } else {
                getBinding().viewBackIDCard.setVisibility(View.VISIBLE);
                getBinding().viewImageBackIDCard.setVisibility(View.GONE);
            }
            // Restores the ID card values, so data scanned from a passport is not submitted as the
            // ID card.
            this.viewModel.customerQrInfo.setTypeIdentification(0);
            this.viewModel.customerQrInfo.setIdentificationNumber(this.viewModel.frontIdCardData.getDetachedData());
            this.viewModel.customerQrInfo.setFrontOfIdentificationNumberImage(this.viewModel.frontIdCardData.getImage());
            this.viewModel.customerQrInfo.setBackOfIdentificationNumberImage(this.viewModel.backIdCardData.getImage());
        }
    }

    /**
     * The guide dialog is shown on the activity's fragment manager rather than on this fragment's
     * child manager.
     */
    private void onRegisterGuideClick(View v) {
        ParkingRegisterGuideDialogFragment dialogGuide = new ParkingRegisterGuideDialogFragment();
        dialogGuide.show(requireActivity().getSupportFragmentManager(), "ParkingRegisterGuideDialogFragment");
    }

    /**
     * Each tap handler below first checks the base class's isDoubleClick guard, then opens the
     * image picker wired to its own slot's launchers.
     */
    private void onPassportClick(View v) {
        if (!isDoubleClick()) {
            showImagePickerDialog(getPickPhotoListener(this.resultLauncherCameraScanPassport, this.resultLauncherGalleryScanPassport));
        }
    }

    private void onPlateNumberPhotoClick(View v) {
        if (!isDoubleClick()) {
            showImagePickerDialog(getPickPhotoListener(this.resultLauncherCameraScanPlateNumber, this.resultLauncherGalleryScanPlateNumber));
        }
    }

    private void onRegistrationCertificateClick(View v) {
        if (!isDoubleClick()) {
            showImagePickerDialog(getPickPhotoListener(this.resultLauncherCameraScanRegistrationNumber, this.resultLauncherGalleryScanRegistrationNumber));
        }
    }

    private void onPlateNumberHintClick(View v) {
        if (!isDoubleClick()) {
            Toast.makeText(requireContext(), getString(R.string.parking_info_plate_number_hint), Toast.LENGTH_SHORT).show();
        }
    }

    private void onRegistrationHintClick(View v) {
        if (!isDoubleClick()) {
            Toast.makeText(requireContext(), getString(R.string.parking_info_registration_certificate_number_tip), Toast.LENGTH_SHORT).show();
        }
    }

    private void onVehicleColorClick(View v) {
        if (!isDoubleClick()) {
            handleSelectVehicleColor();
        }
    }

    /**
     * Clearing also empties the selection in the view model, so the next submit sends no colour
     * ids.
     */
    private void onClearVehicleColorsClick(View v) {
        if (!isDoubleClick()) {
            this.viewModel.selectedItems.clear();
            getBinding().iconClearColor.setVisibility(View.GONE);
            getBinding().titleVehicleColor.setText("");
            getBinding().imageVehicleColor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Submission checks the terms checkbox first and the required images second. Only then are the
     * form values copied into the view model's customerQrInfo and sent.
     */
    private void onSubmitClick(View v) {
        if (!isDoubleClick()) {
            if (!getBinding().cbAgree.isChecked()) {
                DialogUtils.showMessage(requireActivity(), getString(R.string.error_term_condition_checkbox_smart_parking));
            } else if (checkImageScan()) {
                // Text is read through getSafeText into a temporary object and then copied onto
                // customerQrInfo. customerQrInfo already holds the identification type, the image
                // fields and the values set by scans and toggles.
                CustomerQRInformation customerInfo = new CustomerQRInformation();
                customerInfo.setFullName(getSafeText(getBinding().edtName));
                customerInfo.setPhone(getSafeText(getBinding().edtPhone));
                customerInfo.setEmail(getSafeText(getBinding().edtEmail));
                customerInfo.setIdentificationNumber(getSafeText(getBinding().edtIDCardNumber));
                customerInfo.setPlateNumber(getSafeText(getBinding().edtPlateNumber));
                customerInfo.setVehicleRegistrationNumber(getSafeText(getBinding().edtRegistrationNumber));
                ParkingInfoViewModel viewModel = this.viewModel;
                CustomerQRInformation customerQrInfo = viewModel.customerQrInfo;
                customerQrInfo.setFullName(customerInfo.getFullName());
                customerQrInfo.setPhone(customerInfo.getPhone());
                customerQrInfo.setEmail(customerInfo.getEmail());
                customerQrInfo.setIdentificationNumber(customerInfo.getIdentificationNumber());
                customerQrInfo.setPlateNumber(customerInfo.getPlateNumber());
                customerQrInfo.setVehicleRegistrationNumber(customerInfo.getVehicleRegistrationNumber());
                // Only colour ids are sent. For selected colours with ids 3 and 5 the list is [3,
                // 5]; with no selection it is empty.
                ArrayList<Integer> colorIds = new ArrayList<>();
                for (VehicleColor color : viewModel.selectedItems) {
                    colorIds.add(color.getId());
                }
                customerQrInfo.setVehicleColor(colorIds);
                // This request sets the loading flag rather than isLoading; both show the same
                // dialog. The response is handed to handleUpdateSuccess and errors to handleError.
                Disposable disposable = viewModel.apiManager.apiService.updateCustomerQRInfo(customerQrInfo).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> viewModel.loading.setValue(true))
                        .doFinally(() -> viewModel.loading.setValue(false))
                        .subscribe(response -> viewModel.handleUpdateSuccess(response), throwable -> viewModel.handleError(throwable));
                viewModel.disposables.add(disposable);
            }
        }
    }

    private void onTermsClick(View v) {
        if (!isDoubleClick()) {
            startActivity(new Intent(requireActivity(), TermAndConditionsSmartParkingActivity.class));
        }
    }

    /**
     * The placeholder and the image already shown both open the same picker, so tapping a scanned
     * image replaces it.
     */
    private void onFrontIdCardScanClick(View v) {
        if (!isDoubleClick()) {
            showImagePickerDialog(getPickPhotoListener(this.resultLauncherCameraScanFrontIDCard, this.resultLauncherGalleryScanFrontIDCard));
        }
    }

    private void onFrontIdCardClick(View v) {
        if (!isDoubleClick()) {
            showImagePickerDialog(getPickPhotoListener(this.resultLauncherCameraScanFrontIDCard, this.resultLauncherGalleryScanFrontIDCard));
        }
    }

    private void onBackIdCardClick(View v) {
        if (!isDoubleClick()) {
            showImagePickerDialog(getPickPhotoListener(this.resultLauncherCameraScanBackIDCard, this.resultLauncherGalleryScanBackIDCard));
        }
    }

    private void onBackIdCardScanClick(View v) {
        if (!isDoubleClick()) {
            showImagePickerDialog(getPickPhotoListener(this.resultLauncherCameraScanBackIDCard, this.resultLauncherGalleryScanBackIDCard));
        }
    }

    private void onPassportScanClick(View v) {
        if (!isDoubleClick()) {
            showImagePickerDialog(getPickPhotoListener(this.resultLauncherCameraScanPassport, this.resultLauncherGalleryScanPassport));
        }
    }

    /**
     * Glide loads the image string asynchronously, so the view updates after the event handler
     * returns.
     */
    private void loadImage(String image, ImageView imageView) {
        Glide.with(requireContext()).load(image).into(imageView);
    }

    @Override
    public Class<ParkingInfoViewModel> modelClass() {
        return ParkingInfoViewModel.class;
    }

    /**
     * Only changes the enabled state; the text in the field is kept.
     */
    public void isEnableEditText(EditText edt, boolean isEnable) {
        edt.setEnabled(isEnable);
    }

    /**
     * Observers use the view lifecycle, so they are removed when the view is destroyed and added
     * again when it is recreated.
     */
    @Override
    public void bindStateView() {
        super.bindStateView();
        this.viewModel.event.observe(getViewLifecycleOwner(), event -> bindStateViewEvent((ParkingInfoViewModel.ParkingInfoEvent) event));
        this.viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> onProgressVisibilityChanged((Boolean) isLoading));
        this.viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> onProgressVisibilityChanged(isLoading));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_parking_info;
    }

    @Override
    public void initView() {
        super.initView();
        // Updates the parent container's step display. A failed lookup or cast is caught so the
        // view setup continues.
        try {
            ((ParkingContainerFragment) getParentFragmentManager().findFragmentByTag(ParkingContainerFragment.class.getName())).updateLayoutStep();
        } catch (Exception ex) {
            ex.getMessage();
        }
        Bundle args = getArguments();
        // Update mode adds top padding and relabels the submit button.
        if (args != null && args.containsKey(UPDATE_PARKING_INFORMATION) && args.getBoolean(UPDATE_PARKING_INFORMATION)) {
            int paddingTop = getResources().getDimensionPixelOffset(R.dimen._25sdp);
            getBinding().scrollView.setPadding(0, paddingTop, 0, 0);
            getBinding().btnSetPasscode.setText(R.string.done);
        }
        // All six text fields share this fragment's onFocusChange so the keyboard is hidden when
        // they lose focus.
        getBinding().edtName.setOnFocusChangeListener(this);
        getBinding().edtPhone.setOnFocusChangeListener(this);
        getBinding().edtEmail.setOnFocusChangeListener(this);
        getBinding().edtIDCardNumber.setOnFocusChangeListener(this);
        getBinding().edtPlateNumber.setOnFocusChangeListener(this);
        getBinding().edtRegistrationNumber.setOnFocusChangeListener(this);
        // The listeners are attached before setChecked, so checking the ID card runs
        // onIdCardToggled if the button was not already checked.
        getBinding().radioPassport.setOnCheckedChangeListener((compoundButton, z) -> onPassportToggled(compoundButton, z));
        getBinding().radioIDCard.setOnCheckedChangeListener((compoundButton, z) -> onIdCardToggled(compoundButton, z));
        getBinding().radioIDCard.setChecked(true);
        // These resets run after the toggle, so the first render shows the ID card placeholders
        // and hides the passport block.
        getBinding().titleFrontIDCard.setVisibility(View.VISIBLE);
        getBinding().titleBackIDCard.setVisibility(View.VISIBLE);
        getBinding().viewFrontIDCard.setVisibility(View.VISIBLE);
        getBinding().viewBackIDCard.setVisibility(View.VISIBLE);
        getBinding().viewImageFrontIDCard.setVisibility(View.GONE);
        getBinding().viewImageBackIDCard.setVisibility(View.GONE);
        getBinding().layoutPassport.setVisibility(View.GONE);
        getBinding().viewPassport.setVisibility(View.GONE);
        getBinding().viewImagePassport.setVisibility(View.GONE);
        // The guide link is underlined over its whole text.
        SpannableString spanRegister = new SpannableString(getString(R.string.title_register_parking_guide));
        spanRegister.setSpan(new UnderlineSpan(), 0, spanRegister.length(), 0);
        getBinding().txtGuide.setText(spanRegister);
        getBinding().txtGuide.setOnClickListener(view -> onRegisterGuideClick(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera capture state saved in onSaveInstanceState, so a photo taken while
        // the fragment was being recreated can still be read.
        if (savedInstanceState != null) {
            this.photoURICamera = savedInstanceState.getParcelable("photoURICamera");
            String photoPath = savedInstanceState.getString("photoFilePath");
            if (photoPath != null) {
                this.photoFile = new File(photoPath);
            }
        }
        new GAManager(requireContext()).trackEvent(MallEvents.eventScreenRegisterParkingQr);
        // Customer info comes from the activity-scoped HomeViewModel. When it is null, no fields
        // are seeded and colours are not fetched.
        CustomerInformation customerInformation = new ViewModelProvider(requireActivity()).get(HomeViewModel.class).getCustomerInfo().getValue();
        if (customerInformation != null) {
            ParkingInfoViewModel viewModel = this.viewModel;
            String identificationNumber = customerInformation.getIdentificationNumber();
            CustomerQRInformation customerQrInfo = viewModel.customerQrInfo;
            customerQrInfo.setFullName(customerInformation.getFullName());
            customerQrInfo.setPhone(customerInformation.getPhone());
            customerQrInfo.setEmail(customerInformation.getEmail());
            customerQrInfo.setIdentificationNumber(identificationNumber);
            // The profile's ID number seeds both the ID card cache and the passport cache, so
            // either radio choice starts with it.
            viewModel.frontIdCardData.setDetachedData(identificationNumber);
            viewModel.passportData.setDetachedData(identificationNumber);
            // InitData is what fills and locks the text fields, through bindStateViewEvent.
            viewModel.event.setValue(new ParkingInfoViewModel.ParkingInfoEvent.InitData(customerQrInfo));
            // Colours are fetched without the loading dialog. The result goes to
            // handleVehicleColors and errors to handleError.
            Disposable disposable = viewModel.apiManager.apiService.getVehicleColor().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> viewModel.handleVehicleColors(response), throwable -> viewModel.handleError(throwable));
            viewModel.disposables.add(disposable);
        }
        this.progressDetach = new ProgressDialog(requireContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The URI is saved even when it is null. The file is saved by its path, since a File
        // cannot be put into the bundle as a Parcelable.
        outState.putParcelable("photoURICamera", this.photoURICamera);
        if (this.photoFile != null) {
            outState.putString("photoFilePath", this.photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard is hidden only when focus leaves a field.
        if (!hasFocus) {
            hideKeyboard(v);
        }
    }

    @Override
    public void setOnClick() {
        // Wires submit, terms, each image slot's placeholder and image, the two tips and the
        // colour controls to their handlers.
        super.setOnClick();
        getBinding().btnSetPasscode.setOnClickListener(view -> onSubmitClick(view));
        getBinding().tvTermsAndConditions.setOnClickListener(view -> onTermsClick(view));
        getBinding().viewFrontIDCard.setOnClickListener(view -> onFrontIdCardClick(view));
        getBinding().viewImageFrontIDCard.setOnClickListener(view -> onFrontIdCardScanClick(view));
        getBinding().viewBackIDCard.setOnClickListener(view -> onBackIdCardClick(view));
        getBinding().viewImageBackIDCard.setOnClickListener(view -> onBackIdCardScanClick(view));
        getBinding().viewPassport.setOnClickListener(view -> onPassportClick(view));
        getBinding().viewImagePassport.setOnClickListener(view -> onPassportScanClick(view));
        getBinding().layoutPlateNumber.setOnClickListener(view -> onPlateNumberPhotoClick(view));
        getBinding().layoutRegistrationNumber.setOnClickListener(view -> onRegistrationCertificateClick(view));
        getBinding().tipPlateNumber.setOnClickListener(view -> onPlateNumberHintClick(view));
        getBinding().tipRegistrationNumber.setOnClickListener(view -> onRegistrationHintClick(view));
        getBinding().titleVehicleColor.setOnClickListener(view -> onVehicleColorClick(view));
        getBinding().iconClearColor.setOnClickListener(view -> onClearVehicleColorsClick(view));
    }

    /**
     * Shows the picker without a title. The listener passed in decides which slot's launchers
     * receive the result.
     */
    private void showImagePickerDialog(ImagePickerDialog.IPickPhoto iPickPhoto) {
        ImagePickerDialog imagePickerDialog = new ImagePickerDialog(getActivity());
        imagePickerDialog.pickListener = iPickPhoto;
        imagePickerDialog.showTitle = false;
        imagePickerDialog.show();
    }
}
