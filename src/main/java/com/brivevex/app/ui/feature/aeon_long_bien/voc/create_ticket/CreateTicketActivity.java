/*
 * Screen for filling in and sending a support ticket with a name, phone, email, title, message and
 * optional photos from the gallery or camera. Photos are resized and appended to the image
 * adapter's list, whose index 0 always holds a null entry standing for the upload button. On
 * submit, createTicket validates the fields into the view model's validation LiveData, which
 * handleInvalidData observes, then uploads everything as a multipart request. When the view
 * model's createdTicket becomes non-null, the ticket is broadcast locally as JSON and the detail
 * screen replaces this one. onCreate must run initViews before any picker result arrives, because
 * the adapter is created there.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.create_ticket;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivevex.app.R;

import app.ticket.callbacks.CreateTicketViewModelCallback;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.UploadFileUtils;
import com.brivevex.app.databinding.ActivityCreateTicketBinding;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.model.UploadedImage;
import com.brivevex.app.network.longbien.models.VocTicketBody;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.home.TicketValidation;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.ChallengeImagesAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.ChallengeImagesListener;
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ImagePickerDialog.IPickPhoto so the picker dialog opened from the upload button calls
 * back into onPickCamera or onPickGallery.
 */
public class CreateTicketActivity extends BaseMVVMActivity<ActivityCreateTicketBinding, CreateTicketViewModel>
        implements ImagePickerDialog.IPickPhoto {

    public final static String TAG = "CreateTicketActivity";

    /**
     * Local broadcast action sent once a ticket is created; NEW_TICKET_PARAM is the extra key
     * holding the ticket serialized by Gson.
     */
    public static final String NEW_TICKET_FLAG = "NEW_TICKET_FLAG";
    public static final String NEW_TICKET_PARAM = "NEW_TICKET_PARAM";

    /**
     * RES_CAMERA is the runtime-permission request code, while PICK_FROM_GALLERY and
     * PICK_FROM_CAMERA distinguish the two results in onActivityResult.
     */
    private static final int RES_CAMERA = 300;
    private static final int PICK_FROM_GALLERY = 2;
    private static final int PICK_FROM_CAMERA = 1;

    /**
     * Both are set by openCamera just before launching the camera, and the URI is read back in the
     * PICK_FROM_CAMERA branch of onActivityResult.
     */
    private File photoFile = null;
    private Uri photoURICamera;
    /**
     * Its uploadedImages list is the single store of picked images: index 0 is the null
     * upload-button entry and real images follow from index 1.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen-view analytics event each time the activity is created.
        new GAManager(this).trackEvent(MallEvents.eventScreenVocCreateTicket);

        setupMyToolbar();
        // Must precede initObservables and any picker result, since it creates the adapter that
        // handleResizedImageBitmap appends to.
        initViews();
        initObservables();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so nothing is added to the image list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_FROM_GALLERY:
                    // A single selection arrives in getData, while a multi-selection arrives as
                    // ClipData; for example picking three photos yields three ClipData items, each
                    // resized and appended in order.
                    if (data.getData() != null) {
                        handleImagePicked(data, data.getData(), true);
                    } else if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            final ClipData.Item item = data.getClipData().getItemAt(i);
                            handleImagePicked(data, item.getUri(), true);
                        }
                    }
                    break;
                case PICK_FROM_CAMERA:
                    Intent setDataAndType = new Intent().setDataAndType(photoURICamera, "image/*");
                    // Only runs when openCamera managed to create the output file and URI; the
                    // camera writes the photo to that URI rather than returning it in the intent.
                    if (photoURICamera != null)
                        handleImagePicked(data, photoURICamera, false);
                    break;
            }
        }
    }

    private void handleImagePicked(Intent data, Uri photoURI, boolean isFromGallery) {
        // The flag tells UploadFileUtils whether the URI came from the gallery or from the
        // camera's output file.
        Bitmap sourceBitmap = UploadFileUtils.resizeImage(this, data, photoURI, isFromGallery);
        handleResizedImageBitmap(sourceBitmap);
    }

    /**
     * Wraps the bitmap in an UploadedImage and appends it after any existing entries; with a list
     * of [null, a], adding b lands at index 2 and that position is notified.
     */
    private void handleResizedImageBitmap(Bitmap sourceImage) {
        ChallengeImagesAdapter adapter = uploadImagesAdapter;
        UploadedImage image = new UploadedImage(sourceImage);
        if (adapter.uploadedImages == null) {
            adapter.uploadedImages = new ArrayList<>();
        }
        adapter.uploadedImages.add(image);
        adapter.notifyItemInserted(adapter.uploadedImages.size() - 1);
    }

    private void initViews() {

        // Name, phone, title and content get the required-field marker; email does not, matching
        // createTicket, which never validates the email.
        SpannableString nameTitleSpan = StringUtils.getRequiredLabel(getResources(), getString(R.string.name));
        binding.layoutUserInfo.tvNameLabel.setText(nameTitleSpan);

        SpannableString phoneTitleSpan = StringUtils.getRequiredLabel(getResources(), getString(R.string.phone_number));
        binding.layoutUserInfo.tvPhoneLabel.setText(phoneTitleSpan);

        SpannableString titleSpan = StringUtils.getRequiredLabel(getResources(), getString(R.string.create_new_ticket_title));
        binding.tvTitleLabel.setText(titleSpan);

        SpannableString contentSpan = StringUtils.getRequiredLabel(getResources(), getString(R.string.create_new_ticket_content));
        binding.tvContentLabel.setText(contentSpan);

        // The submit callback is left empty here; only the upload button and item removal are used
        // by this screen.
        ChallengeImagesListener challengeImagesListener = new ChallengeImagesListener() {
            @Override
            public void onChallengeSubmitted(String challengeInfoBefore, String challengeInfoAfter, String contentBefore) { }
            @Override
            public void onUploadClicked() {
                showUploadDialog();
            }
            @Override
            public void onItemRemoved(int position) {
                ChallengeImagesAdapter adapter = uploadImagesAdapter;
                // the first item is the upload button, which is also held in the list, so the position is the list index
                adapter.uploadedImages.remove(position);
                adapter.notifyItemRemoved(position);
            }
        };

        // The second argument is passed as true; the adapter then gets the null entry that renders
        // as the upload button.
        uploadImagesAdapter = new ChallengeImagesAdapter(CreateTicketActivity.this, true, challengeImagesListener);
        if (uploadImagesAdapter.uploadedImages == null) {
            uploadImagesAdapter.uploadedImages = new ArrayList<>();
        }
        // placeholder item for the upload button
        uploadImagesAdapter.uploadedImages.add(null);
        // Notifies position 0, the upload button's slot, right after creating the list.
        uploadImagesAdapter.notifyItemInserted(uploadImagesAdapter.uploadedImages.size() - 1);

        binding.rvImages.setAdapter(uploadImagesAdapter);
        binding.rvImages.setLayoutManager(new LinearLayoutManager(CreateTicketActivity.this, LinearLayoutManager.HORIZONTAL, false));

        binding.btnCreate.setOnClickListener(v -> {
            // Taps that isDoubleClick reports as repeated are dropped, so one click sends at most
            // one request.
            if (!isDoubleClick()) createTicket();
        });

        // Tapping the empty background closes the soft keyboard.
        binding.layoutRoot.setOnClickListener(v -> {
            hideKeyboard();
        });
    }

    private void initObservables() {
        viewModel.createdTicket.observe(CreateTicketActivity.this, ticket -> {
            // Null values are skipped; createTicket sets createdTicket to null before each
            // attempt, so that reset does not reopen the detail screen.
            if (ticket != null) {
                Intent intent = new Intent(NEW_TICKET_FLAG);
                intent.putExtra(NEW_TICKET_PARAM, new Gson().toJson(ticket));
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                // Opens the detail screen for the new ticket's id at position 0, and finish
                // removes this form from the back stack.
                startActivity(new Intent(CreateTicketActivity.this, DetailVOCActivity.class).putExtra("TICKET_ID_PARAM", ticket.getId()).putExtra("TICKET_POSITION_PARAM", 0));
                finish();
            }
        });

        // showUserInfo decides whether the name and email fields are shown and whether the name
        // must be filled in.
        viewModel.showUserInfo.observe(CreateTicketActivity.this, isLoggedIn -> setUpInfoView(isLoggedIn));

        viewModel.validation.observe(CreateTicketActivity.this, this::handleInvalidData);
    }

    private void setUpInfoView(Boolean isLoggedIn) {
        // A null or true value shows the name and email rows; false leaves them as the layout
        // defines them.
        if (isLoggedIn == null || isLoggedIn) {
            binding.layoutUserInfo.tvNameLabel.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.edtName.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.tvEmailLabel.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.edtEmail.setVisibility(View.VISIBLE);
        }
        // The phone field is always prefilled from the stored "phone" preference, or left empty
        // when none is stored.
        final String prevPhone = SharedPreferencesUtil.getInstance().preferences.getString("phone", "");
        binding.layoutUserInfo.edtPhone.setText(prevPhone);
    }

    private void setupMyToolbar() {
        binding.toolbar.setToolbarColor(getResources().getColor(R.color.color_title_text_life_style));
        binding.toolbar.setVOCTypeface();
        binding.toolbar.setOnClickBackListener(v -> {
            if (!isDoubleClick()) finish();
        });
    }

    @Override
    public void onPickCamera(boolean close) {
        // With the permission already granted the camera opens at once; otherwise it is requested,
        // after a rationale dialog when Android asks for one, and openCamera runs from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(CreateTicketActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(CreateTicketActivity.this, Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.request_camera))
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> requestPermissions(new String[]{Manifest.permission.CAMERA}, RES_CAMERA))
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, RES_CAMERA);
            }
        }
    }

    @Override
    public void onPickGallery(boolean close) {
        Intent pickPhoto = new Intent();
        pickPhoto.setType("image/*");
        // EXTRA_ALLOW_MULTIPLE is why onActivityResult must also read ClipData, since several
        // documents can come back at once.
        pickPhoto.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        pickPhoto.setAction(Intent.ACTION_OPEN_DOCUMENT);
        Intent chooser = Intent.createChooser(pickPhoto, getString(R.string.select_camera_app));
        try {
            // When no app can handle the chooser the exception is caught and the tap does nothing.
            startActivityForResult(chooser, PICK_FROM_GALLERY);
        } catch (ActivityNotFoundException e) {

        }
    }

    public void openCamera() {
        // Create the capture image intent
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Skips everything when no app on the device can handle ACTION_IMAGE_CAPTURE.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // The temp file lives in the app-specific external Pictures directory and gets a
                // unique name starting with "capture" and ending in ".png".
                photoFile = File.createTempFile("capture", ".png", this.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                // open camera
                photoURICamera = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                // EXTRA_OUTPUT makes the camera write the full-size image into the prepared file
                // instead of returning a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURICamera);
                startActivityForResult(takePictureIntent, PICK_FROM_CAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RES_CAMERA:
                // An empty grantResults array means the request was interrupted, which is treated
                // like a denial and leaves the camera closed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void showUploadDialog() {
        ImagePickerDialog pickerDialog = new ImagePickerDialog(CreateTicketActivity.this);
        // Registering this activity as the listener is what routes the dialog's camera and gallery
        // choices to onPickCamera and onPickGallery.
        pickerDialog.pickListener = CreateTicketActivity.this;
        pickerDialog.show();
    }

    private void createTicket() {
        hideKeyboard();

        final CreateTicketViewModel vm = viewModel;

        final String userName = binding.layoutUserInfo.edtName.getText().toString().trim();
        final String userPhone = binding.layoutUserInfo.edtPhone.getText().toString().trim();
        final String userEmail = binding.layoutUserInfo.edtEmail.getText().toString().trim();
        final String ticketTitle = binding.edtTitle.getText().toString().trim();
        final String ticketContent = binding.edtContent.getText().toString().trim();
        final ArrayList<UploadedImage> mediaList = getMediaFiles();

        // Clears any earlier ticket so the observer only reacts to the result of this attempt.
        vm.createdTicket.setValue(null);
        // Fields are checked in a fixed order and the first empty one wins; the name counts only
        // when showUserInfo is true. With name filled but phone and title empty, the result is
        // PHONE_INVALID and only the phone error shows.
        vm.validation.setValue(userName.isEmpty() && vm.showUserInfo.getValue() ? TicketValidation.USERNAME_INVALID
                : userPhone.isEmpty() ? TicketValidation.PHONE_INVALID
                : ticketTitle.isEmpty() ? TicketValidation.TITLE_INVALID
                : ticketContent.isEmpty() ? TicketValidation.MESSAGE_INVALID
                : TicketValidation.VALID);

        if (vm.validation.getValue() == TicketValidation.VALID) {
            // When the user-info fields are hidden, the name comes from the stored "full_name"
            // preference instead of the form.
            String username = vm.showUserInfo.getValue() ? userName : SharedPreferencesUtil.getInstance().preferences.getString("full_name", "");
            VocTicketBody ticketBody = new VocTicketBody();
            ticketBody.setEmail(userEmail);
            ticketBody.setMallId(vm.mallId);
            ticketBody.setMobilePhone(userPhone);
            ticketBody.setMessage(ticketContent);
            ticketBody.setUsername(username);
            ticketBody.setTitle(ticketTitle);
            ticketBody.setFcmToken(vm.fcmToken);

            // the first item is the upload button placeholder, so it is skipped
            MultipartBody.Part[] imageFiles = null;
            // A size of 1 means only the upload-button entry exists, so no image parts are sent;
            // with size 4, entries 1 to 3 fill array slots 0 to 2.
            if ((mediaList != null) && (mediaList.size() > 1)) {
                imageFiles = new MultipartBody.Part[mediaList.size() - 1];
                for (int j = 1; j < mediaList.size(); j++) {
                    imageFiles[j - 1] = mediaList.get(j).getFile();
                }
            }

            LifeStyleApiManager apiManager = vm.interactor.apiManager;
            // Each text field becomes its own form-data body; email is passed as null when blank,
            // so that part is left out.
            RequestBody usernamePart = RequestBody.create(MediaType.parse("multipart/form-data"), ticketBody.getUsername());
            RequestBody phonePart = RequestBody.create(MediaType.parse("multipart/form-data"), ticketBody.getMobilePhone());
            RequestBody emailPart = !TextUtils.isEmpty(ticketBody.getEmail())
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), ticketBody.getEmail()) : null;
            RequestBody titlePart = RequestBody.create(MediaType.parse("multipart/form-data"), ticketBody.getTitle());
            RequestBody messagePart = RequestBody.create(MediaType.parse("multipart/form-data"), ticketBody.getMessage());
            RequestBody fcmTokenPart = RequestBody.create(MediaType.parse("multipart/form-data"), ticketBody.getFcmToken());
            RequestBody mallIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(ticketBody.getMallId()));
            RequestBody typePart = RequestBody.create(MediaType.parse("multipart/form-data"), "2");
            RequestBody extraPart = RequestBody.create(MediaType.parse("multipart/form-data"), vm.extraParam);

            // The request runs on the io scheduler and reports on the main thread; the three
            // CreateTicketViewModelCallback instances, tagged 0, 1 and 2, receive the
            // subscription, the success value and the error, and doFinally clears loading either
            // way.
            Disposable disposable = apiManager.api.createNewVocTicket(usernamePart, phonePart, emailPart, titlePart,
                    messagePart, fcmTokenPart, mallIdPart, typePart, imageFiles, extraPart)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new CreateTicketViewModelCallback(vm, 0))
                    .doFinally(() -> vm.loading.setValue(false))
                    .subscribe(new CreateTicketViewModelCallback(vm, 1), new CreateTicketViewModelCallback(vm, 2));
            // Kept in the view model's disposables so the subscription is tracked together with
            // the view model.
            vm.disposables.add(disposable);
        }
    }

    /**
     * Writes every non-null image to a JPEG at quality 100 in internal storage, wraps it as a
     * "files[]" form part and stores that part on the image; it returns the adapter's own list,
     * placeholder included, not a copy.
     */
    private ArrayList<UploadedImage> getMediaFiles() {
        for (UploadedImage image : uploadImagesAdapter.uploadedImages) {
            if (image != null) {
                Bitmap bitmap = image.getResizedImageBitmap();
                File root = getFilesDir();
                File file = new File(root, "image" + System.currentTimeMillis() + ".jpg");
                OutputStream fOut;
                MultipartBody.Part body = null;

                try {
                    fOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file);
                    body = MultipartBody.Part.createFormData("files[]", file.getName(), requestFile);
                } catch (Exception e) {
                    Log.e(this.getClass().getSimpleName(), "Error writing bitmap", e);
                }

                // Runs even after a failure, so a failed image carries null as its part.
                image.setFile(body);
            }
        }
        return uploadImagesAdapter.uploadedImages;
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().getDecorView();
        // Uses the decor view's window token, so the keyboard closes whichever field has focus.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void handleInvalidData(TicketValidation validation) {
        // Shows only the error for the field that failed and hides the other three; VALID matches
        // no case, so it leaves the error views as they were.
        switch (validation) {
            case USERNAME_INVALID:
                binding.layoutUserInfo.tvNameError.setVisibility(View.VISIBLE);
                binding.layoutUserInfo.tvPhoneError.setVisibility(View.GONE);
                binding.tvTitleError.setVisibility(View.GONE);
                binding.tvContentError.setVisibility(View.GONE);
                break;
            case PHONE_INVALID:
                binding.layoutUserInfo.tvNameError.setVisibility(View.GONE);
                binding.layoutUserInfo.tvPhoneError.setVisibility(View.VISIBLE);
                binding.tvTitleError.setVisibility(View.GONE);
                binding.tvContentError.setVisibility(View.GONE);
                break;
            case TITLE_INVALID:
                binding.layoutUserInfo.tvNameError.setVisibility(View.GONE);
                binding.layoutUserInfo.tvPhoneError.setVisibility(View.GONE);
                binding.tvTitleError.setVisibility(View.VISIBLE);
                binding.tvContentError.setVisibility(View.GONE);
                break;
            case MESSAGE_INVALID:
                binding.layoutUserInfo.tvNameError.setVisibility(View.GONE);
                binding.layoutUserInfo.tvPhoneError.setVisibility(View.GONE);
                binding.tvTitleError.setVisibility(View.GONE);
                binding.tvContentError.setVisibility(View.VISIBLE);
                break;
        }
    }
}
