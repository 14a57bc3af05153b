/*
 * Collects a feedback ticket form (name, phone, email, title, content and images) and hands the
 * trimmed values plus prepared image parts to CreateTicketViewModel, then reacts to its LiveData.
 * onCreate sets up the toolbar, the views and the observers. The observers toggle the guest-only
 * fields and show one validation error at a time. When a ticket is created they broadcast it
 * locally and open the detail screen. Images come from ImagePickerDialog callbacks, which launch
 * the gallery or the camera for a result; onActivityResult resizes each returned image and appends
 * it to the adapter, whose list the submit step later reads.
 */
package com.brivevex.app.aeon_long_bien.voc.create_ticket;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivevex.app.R;
import com.brivevex.app.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.brivevex.app.aeon_long_bien.voc.home.TicketValidation;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.common.utils.UploadFileUtils;
import com.brivevex.app.databinding.ActivityCreateTicketBinding;
import com.brivevex.app.network.lifeStyle.model.UploadedImage;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.ChallengeImagesAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.ChallengeImagesListener;
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CreateTicketActivity extends BaseMVVMActivity<ActivityCreateTicketBinding, CreateTicketViewModel>
        implements ImagePickerDialog.IPickPhoto {

    public static final String TAG = CreateTicketActivity.class.getSimpleName();

    /**
     * Action string of the local broadcast sent when a ticket is created; receivers read the
     * ticket as Gson JSON stored under NEW_TICKET_PARAM.
     */
    public static final String NEW_TICKET_FLAG = "NEW_TICKET_FLAG";
    public static final String NEW_TICKET_PARAM = "NEW_TICKET_PARAM";

    /**
     * Target file for the camera shot; it is created in openCamera and stays null when file
     * creation fails.
     */
    private File photoFile = null;
    /**
     * Content URI of photoFile, handed to the camera app; it is kept in a field because
     * onActivityResult reads the photo from this URI rather than from the result intent.
     */
    private Uri photoURICamera;
    /**
     * Request codes 1 and 2 tell camera and gallery results apart in onActivityResult, and 300
     * marks the camera permission request in onRequestPermissionsResult.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_GALLERY = 2;
    private static final int RES_CAMERA = 300;
    /**
     * Holds the picked images for the horizontal list; initViews seeds it with a null entry that
     * acts as the upload button, so picked images always follow it.
     */
    private ChallengeImagesAdapter uploadImagesAdapter;

    @Override
    public Class<CreateTicketViewModel> modelClass() {
        return CreateTicketViewModel.class;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_create_ticket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GAManager gaManager = new GAManager(this);
        gaManager.logEvent(MallEvents.VOC_CREATE_TICKET_SCREEN);

        setupMyToolbar();
        // initViews creates uploadImagesAdapter, which the listener callbacks and onActivityResult
        // both use.
        initViews();
        initObservables();
    }

    private void setupMyToolbar() {
        binding.toolbarLifeStyle.setToolbarColor(getResources().getColor(R.color.color_title_text_life_style));
        binding.toolbarLifeStyle.setVOCTypeface();
        binding.toolbarLifeStyle.setOnClickBackListener(view -> {
            // isDoubleClick from the base activity guards against a rapid second tap, so finish is
            // not triggered twice.
            if (!isDoubleClick())
                finish();
        });
    }

    private void initObservables() {
        // The ViewModel resets newTicket to null at the start of each submit, so the null check
        // skips that reset and only a created ticket gets past it.
        viewModel.newTicket.observe(this, newTicket -> {
            if (newTicket != null) {
                // Screens listening for NEW_TICKET_FLAG receive the ticket as JSON. Then the
                // detail screen opens for its id at position 0, and this screen finishes so Back
                // does not return to the filled form.
                Intent newTicketIntent = new Intent(NEW_TICKET_FLAG);
                newTicketIntent.putExtra(NEW_TICKET_PARAM, new Gson().toJson(newTicket));
                LocalBroadcastManager.getInstance(this).sendBroadcast(newTicketIntent);

                startActivity(new Intent(this, DetailVOCActivity.class)
                        .putExtra("TICKET_ID_PARAM", newTicket.getId())
                        .putExtra("TICKET_POSITION_PARAM", 0));
                finish();
            }
        });

        viewModel.mIsGuestMode.observe(this, this::setUpInfoView);

        viewModel.ticketValidation.observe(this, this::handleInvalidData);
    }

    private void setUpInfoView(Boolean isGuestMode) {
        // A null value is treated like guest mode. Guests see the name and email inputs, while for
        // signed-in users these views keep their layout visibility and the ViewModel later
        // substitutes the stored full name.
        if (isGuestMode == null || isGuestMode) {
            binding.guestInfoView.titleName.setVisibility(VISIBLE);
            binding.guestInfoView.edtName.setVisibility(VISIBLE);
            binding.guestInfoView.titleEmail.setVisibility(VISIBLE);
            binding.guestInfoView.edtEmail.setVisibility(VISIBLE);
        }

        // The phone field is prefilled from the stored "phone" preference in both modes, or left
        // empty when none is stored.
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        binding.guestInfoView.edtPhoneNumber.setText(phone);
    }

    private void handleInvalidData(TicketValidation ticketValidation) {
        // Exactly one error label is shown per result, matching the single first failure the
        // ViewModel reports; VALID matches no case, so the labels keep their previous state.
        switch (ticketValidation) {
            case USERNAME_INVALID:
                binding.guestInfoView.tvErrorName.setVisibility(VISIBLE);
                binding.guestInfoView.tvErrorPhone.setVisibility(GONE);
                binding.tvErrorTitle.setVisibility(GONE);
                binding.tvErrorContent.setVisibility(GONE);
                break;
            case PHONE_INVALID:
                binding.guestInfoView.tvErrorName.setVisibility(GONE);
                binding.guestInfoView.tvErrorPhone.setVisibility(VISIBLE);
                binding.tvErrorTitle.setVisibility(GONE);
                binding.tvErrorContent.setVisibility(GONE);
                break;
            case TITLE_INVALID:
                binding.guestInfoView.tvErrorName.setVisibility(GONE);
                binding.guestInfoView.tvErrorPhone.setVisibility(GONE);
                binding.tvErrorTitle.setVisibility(VISIBLE);
                binding.tvErrorContent.setVisibility(GONE);
                break;
            case MESSAGE_INVALID:
                binding.guestInfoView.tvErrorName.setVisibility(GONE);
                binding.guestInfoView.tvErrorPhone.setVisibility(GONE);
                binding.tvErrorTitle.setVisibility(GONE);
                binding.tvErrorContent.setVisibility(VISIBLE);
                break;
        }
    }

    private void initViews() {
        // createTitleRequire builds the label text for each required field: name, phone, title and
        // content, but not email.
        CharSequence title_name = StringUtils.createTitleRequire(getResources(),
                getString(R.string.name));
        binding.guestInfoView.titleName.setText(title_name);

        CharSequence title_phone_number = StringUtils.createTitleRequire(getResources(),
                getString(R.string.phone_number));
        binding.guestInfoView.titlePhoneNumber.setText(title_phone_number);

        CharSequence title = StringUtils.createTitleRequire(getResources(),
                getString(R.string.create_new_ticket_title));
        binding.tvTitle.setText(title);

        CharSequence content = StringUtils.createTitleRequire(getResources(),
                getString(R.string.create_new_ticket_content));
        binding.tvContent.setText(content);

        //RecyclerView
        ChallengeImagesListener challengeImagesListener = new ChallengeImagesListener() {
            @Override
            public void showImageDialog(@NonNull String url, @Nullable String statusMessage, @Nullable String reason) {

            }

            @Override
            public void clickUpload() {
                showUploadDialog();
            }

            @Override
            public void removeItemAtPosition(int pos) {
                uploadImagesAdapter.removeUploadedImageAtPosition(pos);
            }
        };
        uploadImagesAdapter = new ChallengeImagesAdapter(this,true,
                false,challengeImagesListener);
        // Seeds the null placeholder at index 0; the ViewModel skips index 0 when building upload
        // parts, so this entry must stay first.
        uploadImagesAdapter.addUploadedImage(null);
        binding.rvImages.setAdapter(uploadImagesAdapter);
        binding.rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Tapping the background dismisses the soft keyboard.
        binding.containerLayout.setOnClickListener(view -> hideKeyboard());
        binding.tvCreate.setOnClickListener(view -> {
            if (!isDoubleClick())
                createTicket();
        });
    }

    private void createTicket() {
        // Values are trimmed so that whitespace-only input counts as empty in the ViewModel's
        // TextUtils.isEmpty checks.
        hideKeyboard();
        viewModel.createTicket(
                binding.guestInfoView.edtName.getText().toString().trim(),
                binding.guestInfoView.edtPhoneNumber.getText().toString().trim(),
                binding.guestInfoView.edtEmail.getText().toString().trim(),
                binding.edtTitle.getText().toString().trim(),
                binding.edtContent.getText().toString().trim(),
                getMediaFiles());
    }

    /**
     * Turns each resized bitmap into a multipart part stored on its UploadedImage and skips the
     * null placeholder. It then returns the list from a second getJustUploadedImage call, from
     * which the ViewModel reads each entry's file.
     */
    private ArrayList<UploadedImage> getMediaFiles() {
      List<UploadedImage> justUploadImages  =  uploadImagesAdapter.getJustUploadedImage();
            for (UploadedImage uploadedImage : justUploadImages) {
                if (uploadedImage != null) {
                    uploadedImage.setFile(UploadFileUtils.buildMultiPartFromBitmap(this, uploadedImage.getResizedImageBitmap()));
                }
            }
        return (ArrayList<UploadedImage>) uploadImagesAdapter.getJustUploadedImage();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token so the keyboard hides whichever field has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private void showUploadDialog() {
        ImagePickerDialog dialog = new ImagePickerDialog(this);
        // Registering this activity as iPickPhoto routes the dialog's choice to onPickGallery or
        // onPickCamera.
        dialog.iPickPhoto = this;
        dialog.show();
    }

    @Override
    public void onPickGallery(boolean fromProfile) {
        // ACTION_OPEN_DOCUMENT with EXTRA_ALLOW_MULTIPLE lets the user pick several images. A
        // single pick arrives as getData and several arrive as ClipData; onActivityResult handles
        // both.
        Intent pickPhoto = new Intent();

        pickPhoto.setType("image/*");
        pickPhoto.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        pickPhoto.setAction(Intent.ACTION_OPEN_DOCUMENT);

        // If no app can handle the chooser, the exception is swallowed and nothing happens.
        try {
            startActivityForResult(Intent.createChooser(
                    pickPhoto, getString(R.string.select_camera_app)), PICK_FROM_GALLERY);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void onPickCamera(boolean fromProfile) {
        // Runtime permission checks apply above API 22; on older versions the camera permission is
        // granted at install, so the camera opens directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int permission = ContextCompat.checkSelfPermission(this , Manifest.permission.CAMERA);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }  else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.request_camera))
                        .setPositiveButton(android.R.string.yes, (dialog, which) ->
                                requestPermissions(new String[]{Manifest.permission.CAMERA}, RES_CAMERA))
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            } else {
                // The answer arrives in onRequestPermissionsResult under RES_CAMERA.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, RES_CAMERA);
            }
        } else {
            openCamera();
        }
    }

    /**
     * Launches the camera only if some app handles ACTION_IMAGE_CAPTURE, writing the photo into a
     * new file exposed through the FileProvider authority made of the package name plus
     * ".provider". If the file cannot be created, the error message is toasted and no camera
     * starts.
     */
    void openCamera() {
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (it.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile = UploadFileUtils.createImageFile(this);
            } catch (IOException e) {
                photoFile = null;
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                photoURICamera = FileProvider.getUriForFile(this,getPackageName() + ".provider", photoFile);
                it.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                // With EXTRA_OUTPUT set, the full-size image goes to photoURICamera instead of the
                // result intent.
                it.putExtra(MediaStore.EXTRA_OUTPUT, photoURICamera);
                startActivityForResult(it, PICK_FROM_CAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case RES_CAMERA:
                // An empty grantResults array (a cancelled request) or a denial leaves the camera
                // closed without any message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_FROM_GALLERY) {
                // A single selection arrives as getData, while several arrive as ClipData, each
                // item resized and appended in order; picking three images adds three
                // UploadedImage entries after the placeholder.
                if (data.getData() != null) {
                    handleImagePicked(data, data.getData(), true);
                }  else {
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            handleImagePicked(data, data.getClipData().getItemAt(i).getUri(), true);
                        }
                    }
                }
            } else if (requestCode == PICK_FROM_CAMERA) {
                new Intent().setDataAndType(photoURICamera, "image/*");

                // The camera photo is read from the saved URI, and data is only passed along to
                // the resize helper.
                if (photoURICamera != null) {
                    handleImagePicked(data, photoURICamera, false);
                }
            }
        }
    }

    /**
     * isFromGallery tells UploadFileUtils.getResizedImage which source the URI comes from; the
     * resulting bitmap is wrapped in a new UploadedImage and appended to the adapter.
     */
    private void handleImagePicked(Intent data, Uri imageUri, boolean isFromGallery) {
        Bitmap bitmap = UploadFileUtils.getResizedImage(this,data, imageUri, isFromGallery);
        handleResizedImageBitmap(bitmap);
    }

    private void handleResizedImageBitmap(Bitmap bitmap) {
        uploadImagesAdapter.addUploadedImage(new UploadedImage(bitmap));
    }

}
