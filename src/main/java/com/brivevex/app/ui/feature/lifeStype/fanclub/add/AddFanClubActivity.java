/*
 * Lets the user write a new store review or edit an existing one: choose a store, set a star
 * rating, type text, attach images from the gallery or camera, and submit it all as a multipart
 * request. onCreate reads the intent extras, fetches an existing review when a review id is given,
 * and pre-selects a store when a store id is given. The view model's reviewResult and state
 * LiveData feed the handlers that prefill and lock the form. Picked images pass through
 * onActivityResult and a resize step into the adapter's images list, which the submit path reads
 * back. addReview and editReview post ValidatesFields actions that dispatchActionAddFanClub turns
 * into error views, and the completion actions finish with RESULT_OK.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.add;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ActivityAddFanclubBinding;
import com.brivevex.app.databinding.DialogChooseStoreBinding;
import com.brivevex.app.network.lifeStyle.model.Attachments;
import com.brivevex.app.network.lifeStyle.model.UploadReviewImage;
import com.brivevex.app.network.lifeStyle.model.request.FanClubBody;
import com.brivevex.app.network.lifeStyle.model.request.UpdateFanClubBody;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ImagePickerLifeStyleDialog;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.UploadFileUtils;
import com.brivevex.app.ui.feature.lifeStype.fanclub.adapter.ImageAddReviewAdapter;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ChooseStoreDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ImageAddReviewDialog;
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddFanClubActivity extends BaseMVVMActivity<ActivityAddFanclubBinding, AddFanClubViewModel>
        implements ImagePickerDialog.IPickPhoto {

    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    private static final int PICK_FROM_CAMERA = 0x01;
    private static final int PICK_FROM_GALLERY = 0x02;

    /**
     * Set by openCamera before the capture intent starts. The camera app writes the photo to
     * photoURICamera, and onActivityResult reads it back from that URI.
     */
    private File photoFile = null;
    private Uri photoURICamera;

    /**
     * Permission request code for the camera, matched in onRequestPermissionsResult to continue
     * into openCamera once access is granted.
     */
    private static final int RES_CAMERA = 0x12c;

    /**
     * Intent extra keys read in onCreate; a missing id falls back to -1.
     */
    public static final String ID_REVIEW = "ID_REVIEW";
    public static final String ID_STORE = "ID_STORE";
    public static final String PARAM_SHOW_OLD_BUTTON = "PARAM_SHOW_OLD_BUTTON";

    private ImageAddReviewAdapter uploadImagesAdapter;
    ImageAddReviewDialog dialogFullScreen;

    /**
     * -1 means the extra was absent. A non-negative idReview switches the add button to
     * editReview, and a non-negative idStore pre-selects that store.
     */
    private int idReview = -1;
    private int idStore = -1;
    private boolean isShowOldButton = false;

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);

        ImageAddReviewAdapter.AddReviewImagesListener listener = new ImageAddReviewAdapter.AddReviewImagesListener() {

            @Override
            public void onAddImageClicked() {
                if (isDoubleClick()) return;
                showUploadDialog(); // Hiển thị dialog để chọn ảnh
            }

            @Override
            public void onImageSelected(int position) {
                // Works on a copy with the leading null placeholder removed, so the full-screen
                // dialog sees only real images.
                ArrayList<UploadReviewImage> lstData = new ArrayList<>();
                lstData.addAll(uploadImagesAdapter.images);
                if(lstData.size() > 0 && lstData.get(0) == null){
                    lstData.remove(0);
                }
                // The adapter position counts the placeholder slot, so it is shifted down by one.
                // Tapping position 3 opens index 2 of the stripped list.
                dialogFullScreen = new ImageAddReviewDialog(lstData, position - 1);
                dialogFullScreen.show(getSupportFragmentManager(), dialogFullScreen.getTag());
            }

            @Override
            public void onImageRemoved(int position) {
                if (isDoubleClick()) return;
                // The adapter's images list is its backing data, so the adapter position is also
                // the list index to remove.
                uploadImagesAdapter.images.remove(position);
                uploadImagesAdapter.notifyItemRemoved(position);
            }

        };

        uploadImagesAdapter = new ImageAddReviewAdapter(this, listener);
        binding.imagesRecyclerView.setAdapter(uploadImagesAdapter);
        binding.imagesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // ------------------------------------------------------------------------------------
        binding.showUploadButton.setOnClickListener(this::hideKeyboardOnClick);
        // ------------------------------------------------------------------------------------
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Snaps any rating below one back to one, so the value later cast to int and submitted
            // is at least 1.
            if (rating < 1.0f) {
                ratingBar.setRating(1.0f); // Đảm bảo rating tối thiểu là 1
            }
        });
        // ------------------------------------------------------------------------------------
        binding.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation reads this trimmed copy, not the EditText. Surrounding spaces never
                // count toward the length check, so "  abc  " is measured as 3 characters.
                viewModel.keyword = s.toString().trim();
            }
        });

        // Three observers connect the view model to the UI: actions for validation and completion,
        // reviewResult to prefill an edited review, and state to show a pre-selected store.
        viewModel.actions.observe(this, this::dispatchActionAddFanClub);
        viewModel.reviewResult.observe(this, review -> onReviewLoaded((ReviewResponse) review));
        viewModel.state.observe(this, store -> onStoreLoaded((StoreObj) store));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_add_fanclub;
    }

    @Override
    public Class<AddFanClubViewModel> modelClass() {
        return AddFanClubViewModel.class;
    }

    /**
     * The checks are independent ifs, so one action is matched by type against each case in turn.
     * Completion cases set RESULT_OK and close the screen.
     */
    void dispatchActionAddFanClub(AddFanClubViewModel.ActionAddFanClub action) {
        if (action instanceof AddFanClubViewModel.ActionAddFanClub.ActionAddReviewComplete) {
            Intent returnIntent = new Intent();
            // Returns the chosen store's title to the caller under this key.
            returnIntent.putExtra("PARAM_NAME_STORE_REVIEW_DIALOG", viewModel.selectedTitle);
            setResult(RESULT_OK, returnIntent);
            finish();
        }

        if (action instanceof AddFanClubViewModel.ActionAddFanClub.ActionUpDateReviewComplete) {
            Toast.makeText(this, getString(R.string.updateSuccess), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK, new Intent());
            finish();
        }

        if (action instanceof AddFanClubViewModel.ActionAddFanClub.ValidatesFields) {
            AddFanClubViewModel.ActionAddFanClub.ValidatesFields validatesFieldsReview =
                    (AddFanClubViewModel.ActionAddFanClub.ValidatesFields) action;
            // required == true means the field passed. INVISIBLE hides the error but keeps its
            // layout space, so the form does not shift.
            if (validatesFieldsReview.validateType == AddFanClubViewModel.type_validate.STORE) {
                if (validatesFieldsReview.required) {
                    binding.storeErrorTextView.setVisibility(View.INVISIBLE);
                } else {
                    binding.storeErrorTextView.setVisibility(View.VISIBLE);
                }
            }
            if (validatesFieldsReview.validateType == AddFanClubViewModel.type_validate.CONTENT_REVIEW) {
                if (validatesFieldsReview.required) {
                    binding.contentErrorTextView.setVisibility(View.INVISIBLE);
                } else {
                    // fieldValue carries the message to show, either the empty-content message or
                    // the minimum-length message.
                    binding.contentErrorTextView.setText(validatesFieldsReview.fieldValue);
                    binding.contentErrorTextView.setVisibility(View.VISIBLE);
                }
            }

            // Image-count failures are shown only as a toast, and a pass needs no UI change.
            if (validatesFieldsReview.validateType == AddFanClubViewModel.type_validate.IMAGE) {
                if (!validatesFieldsReview.required) {
                    Toast.makeText(this, validatesFieldsReview.fieldValue, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Converts newly picked images (type 2) into multipart parts
    private ArrayList<UploadReviewImage> getMediaFiles() {
        // Only type 2 items, newly picked bitmaps, get a multipart part under "files[]". Type 3
        // items are already on the server, and the null placeholder is skipped. The adapter's own
        // list is returned, not a copy.
        for (UploadReviewImage media : uploadImagesAdapter.images) {
            if (media != null && media.getTYPE_IMAGE() == 2) {
                MultipartBody.Part filePart = UploadFileUtils.buildMultiPartFromBitmap(media.getResizedImageBitmap(), this, "files[]");
                media.setFile(filePart);
            }
        }
        return uploadImagesAdapter.images;

    }

    // ham xu ly upload anh
    private void showUploadDialog() {
        // The activity registers as the pick listener, so the user's choice comes back through
        // onPickCamera or onPickGallery.
        ImagePickerLifeStyleDialog uploadImageDialog = new ImagePickerLifeStyleDialog(this);
        uploadImageDialog.pickListener = this;
        uploadImageDialog.show();
    }

    // ham xu ly upload anh
    private void handleResizedImageBitmap(Bitmap resizedBitmap) {
        // Type 2 marks a local image not yet uploaded, so it has no server path or URL. It is
        // appended to the end, and only that position is notified.
        UploadReviewImage media = new UploadReviewImage(resizedBitmap, "", "", 2);
        uploadImagesAdapter.images.add(media);
        uploadImagesAdapter.notifyItemInserted(uploadImagesAdapter.images.size() - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_FROM_GALLERY) {
                // A single selection arrives in getData, and a multiple selection arrives as
                // ClipData. Each URI in the ClipData is resized and appended separately.
                if (intent.getData() != null) {
                    handleImagePicked(intent, intent.getData(), true);
                } else if (intent.getClipData() != null) {
                    for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                        Uri imageUri = intent.getClipData().getItemAt(i).getUri();
                        handleImagePicked(intent, imageUri, true);
                    }
                }
            } else if (requestCode == PICK_FROM_CAMERA) {
                Intent mediaScanIntent = new Intent();
                mediaScanIntent.setDataAndType(photoURICamera, "image/*");
                // The capture intent was given EXTRA_OUTPUT, so the image is read from the saved
                // URI, not from the returned intent.
                if (photoURICamera != null) {
                    handleImagePicked(intent, photoURICamera, false);
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intentGet = getIntent();
        if(intentGet != null){
            idReview  = intentGet.getIntExtra(ID_REVIEW, -1);
            idStore  = intentGet.getIntExtra(ID_STORE, -1);
            isShowOldButton = intentGet.getBooleanExtra(PARAM_SHOW_OLD_BUTTON, false);
            if (idReview != -1) {
                // Fetches the review being edited off the main thread. A loading indicator is
                // shown from subscribe until doFinally runs on success, error or disposal. The
                // disposable is kept with the view model's others so it can be disposed with them.
                Disposable disposable = viewModel.apiManager.api.getDetailReviewFanClub(idReview)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(subscription -> viewModel.showLoading())
                        .doFinally(viewModel::hideLoading)
                        .subscribe(viewModel::onDetailReviewSuccess, viewModel::onError);
                viewModel.disposables.add(disposable);
            }
            AddFanClubViewModel viewModel1 = viewModel;
            if (idStore != -1) {
                // The given id may be either the store's id or its other-language id, so both are
                // compared. The first match wins.
                for (StoreObj store : viewModel1.stores) {
                    if (store.getId() != idStore && store.getOtherLangId() != idStore) {
                        continue;
                    }
                    viewModel1.state.setValue(store);
                    // The stored id follows the current language. With id 5, otherLangId 105,
                    // idStore 105 and languageCode "en", storeId becomes 5; with any other
                    // language it becomes 105.
                    if (viewModel1.languageCode.equalsIgnoreCase("en")) {
                        viewModel1.storeId = store.getId();
                    } else {
                        viewModel1.storeId = store.getOtherLangId();
                    }
                    viewModel1.selectedTitle = store.getTitle();
                    viewModel1.categoryId = store.getCatId();
                    break;
                }
            }
        }
        // When the extra asks for it, the add and cancel buttons get different backgrounds and the
        // stars are re-tinted.
        if(isShowOldButton){
            handlerButtonReview();
        }
    }

    private void handleImagePicked(Intent data, Uri imageUri, boolean isFromGallery) {
        Bitmap resizedBitmap = UploadFileUtils.resizeImage(this, data, imageUri, isFromGallery);
        handleResizedImageBitmap(resizedBitmap); // Xử lý bitmap sau khi resize
    }

    private void handlerButtonReview(){
        binding.cancelButton.setBackgroundResource(R.drawable.button_cancel_review);
        binding.addButton.setBackgroundResource(R.drawable.button_add_review);

        // This cast assumes the rating bar's progress drawable is a LayerDrawable with at least
        // three layers.
        LayerDrawable stars = (LayerDrawable) binding.ratingBar.getProgressDrawable();
        // The colour constants are ARGB. 0x33000000 is black at low alpha, 0x00000000 is fully
        // transparent, and 0xfffed80a is fully opaque.
        DrawableCompat.setTint(stars.getDrawable(0), 0x33000000); // Background stars
        DrawableCompat.setTint(stars.getDrawable(1), 0x00000000); // Secondary progress
        DrawableCompat.setTint(stars.getDrawable(2), 0xfffed80a); // Filled stars
    }

    private void handlerReviewResponse(ReviewResponse response){
        AddFanClubViewModel viewModel1 = viewModel;
        for (StoreObj store : viewModel1.stores) {
            // The store is matched by either id, as in onCreate. Its field is disabled so an
            // edited review keeps its store.
            if(store.getId() == response.getStore_id() || store.getOtherLangId() == response.getStore_id()) {
                binding.storeEditText.setText(store.getTitle());
                binding.storeEditText.setEnabled(false);
                break;
            }
        }
        binding.ratingBar.setRating(response.getRating());
        binding.contentEditText.setText(response.getContent());
        // Existing attachments come in as type 3 with no bitmap, only the server path and URL.
        // editReview later sends their paths back as keep_files[].
        if(response.getAttachments() != null && response.getAttachments().size() > 0){
            for (Attachments attachments: response.getAttachments()) {
                UploadReviewImage media = new UploadReviewImage(null, attachments.getPath(), attachments.getPath_url(), 3);
                uploadImagesAdapter.images.add(media);
                uploadImagesAdapter.notifyItemInserted(uploadImagesAdapter.images.size() - 1);
            }
        }
    }

    private void hideKeyboardOnClick(View v) {
        hideKeyboard();
    }

    void onReviewLoaded(ReviewResponse response){
        handlerReviewResponse(response);
    }

    void onStoreLoaded(StoreObj storeObj){
        binding.storeEditText.setText(storeObj.getTitle());
        binding.storeEditText.setEnabled(false);
    }

    @Override
    public void onPickCamera(boolean fromDialog) {
        // If permission is already granted, the camera opens at once. If the system says to show a
        // rationale, a dialog explains first and requests on "yes". Otherwise the request is made
        // directly. Either request completes in onRequestPermissionsResult.
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(this)
                        .setTitle(this.getString(R.string.app_name))
                        .setMessage(this.getString(R.string.request_camera))
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> requestPermissions(new String[] { Manifest.permission.CAMERA }, RES_CAMERA))
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, RES_CAMERA);
            }
        }
    }

    @Override
    public void onPickGallery(boolean fromDialog) {
        // ACTION_OPEN_DOCUMENT with EXTRA_ALLOW_MULTIPLE lets the user select several images,
        // which is why onActivityResult handles ClipData as well as a single URI.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_camera_app)), PICK_FROM_GALLERY);
        } catch (ActivityNotFoundException e) {

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RES_CAMERA:
                // Only one permission is requested, so only the first result is checked. A denial
                // or an empty result leaves the camera closed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void openCamera() {
        // If no activity can handle image capture, or the target file cannot be created, nothing
        // starts.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = UploadFileUtils.createImageFile(this);
            } catch (IOException ex) {
                // Error occurred while creating the File
                photoFile = null;
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest under the
                // package name plus ".provider". The URI is kept in the field for
                // onActivityResult.
                photoURICamera = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider", photoFile);

                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURICamera);
                startActivityForResult(intent, PICK_FROM_CAMERA);
            }
        }
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        // Each tap builds a fresh store dialog. It starts with empty lists, which setData then
        // fills from viewModel.stores, marking the current selectedTitle.
        binding.storeEditText.setOnClickListener(v -> {
            if (isDoubleClick()) return;
            ChooseStoreDialog chooseStoreDialog = new ChooseStoreDialog(this);
            chooseStoreDialog.stores = new ArrayList<>();
            chooseStoreDialog.filteredStores = new ArrayList<>();
            chooseStoreDialog.binding = DialogChooseStoreBinding.inflate(chooseStoreDialog.getLayoutInflater());
            chooseStoreDialog.setContentView(chooseStoreDialog.binding.getRoot());
            chooseStoreDialog.setCancelable(true);
            chooseStoreDialog.setCanceledOnTouchOutside(true);
            Window window = chooseStoreDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(null);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            chooseStoreDialog.binding.closeImageView.setOnClickListener(view -> chooseStoreDialog.dismiss());
            chooseStoreDialog.setData(R.string.title_choose_store_dialog, viewModel.stores, viewModel.selectedTitle);

            // The store is picked by title. The field text, the view model's selection and
            // selectedTitle are all updated from the same title.
            chooseStoreDialog.listener = selectedStore -> {
                if (isDoubleClick()) return;
                binding.storeEditText.setText(selectedStore.getTitle());
                viewModel.selectStoreByTitle(selectedStore.getTitle());
                viewModel.selectedTitle = selectedStore.getTitle();
            };
            chooseStoreDialog.show();
        });

        binding.toolbar.setOnClickBackListener(v -> {
            if (isDoubleClick()) return;
            finish();
        });
        binding.cancelButton.setOnClickListener(v -> {
            if (isDoubleClick()) return;
            finish();
        });

        binding.addButton.setOnClickListener(v -> {
            if (isDoubleClick()) return;
            // A known review id means the form is an edit. getMediaFiles runs first, so new images
            // already carry their parts before validation.
            if (idReview != -1) {
                editReview(idReview, getMediaFiles(), binding.ratingBar.getRating());
            } else {
                addReview(getMediaFiles(), binding.ratingBar.getRating());
            }
        });
    }

    // The first item of mediaFiles is the add-image placeholder, so uploads start at index 1
    private void addReview(ArrayList<UploadReviewImage> mediaFiles, float rating) {
        AddFanClubViewModel.type_validate typeImage = AddFanClubViewModel.type_validate.IMAGE;
        AddFanClubViewModel.type_validate typeContent = AddFanClubViewModel.type_validate.CONTENT_REVIEW;
        AddFanClubViewModel.type_validate typeStore = AddFanClubViewModel.type_validate.STORE;
        // Checks run in order: store, empty content, content length, image count. Each failure
        // posts required=false and returns. A passed check posts required=true, which clears an
        // error left by an earlier attempt.
        if (viewModel.storeId < 0) {
            viewModel.actions.setValue(new AddFanClubViewModel.ActionAddFanClub.ValidatesFields(typeStore, "", false));
            return;
        }
        viewModel.actions.setValue(new AddFanClubViewModel.ActionAddFanClub.ValidatesFields(typeStore, "", true));
        if (TextUtils.isEmpty(viewModel.keyword)) {
            viewModel.actions.setValue(new AddFanClubViewModel.ActionAddFanClub.ValidatesFields(typeContent,
                    AeonApplication.getContext().getString(R.string.please_enter_info), false));
            return;
        }
        viewModel.actions.setValue(new AddFanClubViewModel.ActionAddFanClub.ValidatesFields(typeContent,
                AeonApplication.getContext().getString(R.string.please_enter_info), true));
        // Counted on the trimmed keyword. 19 characters fail and 20 pass.
        if (viewModel.keyword.length() < 20) {
            viewModel.actions.setValue(new AddFanClubViewModel.ActionAddFanClub.ValidatesFields(typeContent,
                    AeonApplication.getContext().getString(R.string.must_50_character), false));
            return;
        }
        // The list includes the slot at index 0, so 11 entries mean 10 images and 12 entries are
        // rejected.
        if (mediaFiles.size() > 11) {
            viewModel.actions.setValue(new AddFanClubViewModel.ActionAddFanClub.ValidatesFields(typeImage,
                    AeonApplication.getContext().getString(R.string.max_10_image_upload_review), false));
            return;
        }
        FanClubBody body = new FanClubBody();
        body.setCategory_id(String.valueOf(viewModel.categoryId));
        body.setStore_id(String.valueOf(viewModel.storeId));
        body.setContent(String.valueOf(viewModel.keyword));
        // The float rating is truncated, so 3.5 is sent as "3".
        body.setRating(String.valueOf((int) rating));
        MultipartBody.Part[] files = null;
        // With only the placeholder slot present, files stays null and no images are sent.
        // Otherwise entry i goes to files[i - 1].
        if (mediaFiles.size() > 1) {
            files = new MultipartBody.Part[mediaFiles.size() - 1];
            for (int i = 1; i < mediaFiles.size(); i++) {
                files[i - 1] = mediaFiles.get(i).getFile();
            }
        }
        // Each text field is wrapped as its own multipart/form-data body to match the multipart
        // create call.
        RequestBody categoryIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), body.getCategory_id());
        RequestBody storeIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), body.getStore_id());
        RequestBody ratingBody = RequestBody.create(MediaType.parse("multipart/form-data"), body.getRating());
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), body.getContent());
        // Same threading, loading and disposal pattern as the detail fetch in onCreate. The result
        // goes to onAddReviewSuccess or onError.
        Disposable disposable = viewModel.apiManager.apiService
                .createNewFanClub(categoryIdBody, storeIdBody, ratingBody, contentBody, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> viewModel.showLoading())
                .doFinally(viewModel::hideLoading)
                .subscribe(viewModel::onAddReviewSuccess, viewModel::onError);
        viewModel.disposables.add(disposable);
    }

    // Type 2: newly picked image to upload, type 3: image already attached to the review
    private void editReview(int reviewId, ArrayList<UploadReviewImage> mediaFiles, float rating) {
        AddFanClubViewModel.type_validate typeImage = AddFanClubViewModel.type_validate.IMAGE;
        AddFanClubViewModel.type_validate typeContent = AddFanClubViewModel.type_validate.CONTENT_REVIEW;
        // Edit mode has no store check, because the store field is locked after prefill. The
        // remaining checks and limits match addReview.
        if (TextUtils.isEmpty(viewModel.keyword)) {
            viewModel.actions.setValue(new AddFanClubViewModel.ActionAddFanClub.ValidatesFields(typeContent,
                    AeonApplication.getContext().getString(R.string.please_enter_info), false));
            return;
        }
        viewModel.actions.setValue(new AddFanClubViewModel.ActionAddFanClub.ValidatesFields(typeContent, "", true));
        if (viewModel.keyword.length() < 20) {
            viewModel.actions.setValue(new AddFanClubViewModel.ActionAddFanClub.ValidatesFields(typeContent,
                    AeonApplication.getContext().getString(R.string.must_50_character), false));
            return;
        }
        if (mediaFiles.size() > 11) {
            viewModel.actions.setValue(new AddFanClubViewModel.ActionAddFanClub.ValidatesFields(typeImage,
                    AeonApplication.getContext().getString(R.string.max_10_image_upload_review), false));
            return;
        }
        UpdateFanClubBody body = new UpdateFanClubBody();
        body.setContent(String.valueOf(viewModel.keyword));
        body.setRating(String.valueOf((int) rating));
        ArrayList<String> keepPaths = new ArrayList<>();
        ArrayList<MultipartBody.Part> newFiles = new ArrayList<>();
        // Starting at index 1 skips the slot. New images (type 2) contribute their upload parts,
        // and kept server images (type 3) contribute their paths.
        for (int i = 1; i < mediaFiles.size(); i++) {
            if (mediaFiles.get(i).getTYPE_IMAGE() == 2) {
                newFiles.add(mediaFiles.get(i).getFile());
            }
            if (mediaFiles.get(i).getTYPE_IMAGE() == 3) {
                keepPaths.add(mediaFiles.get(i).getPath());
            }
        }
        MultipartBody.Part[] files = null;
        // files stays null when no new image was picked.
        if (newFiles.size() > 0) {
            files = new MultipartBody.Part[newFiles.size()];
            for (int i = 0; i < newFiles.size(); i++) {
                files[i] = newFiles.get(i);
            }
        }
        // Each kept path is sent as a keep_files[] form field. When none remain, one empty
        // keep_files[] entry is sent, so the request always carries at least one such part.
        MultipartBody.Part[] keepFiles;
        if (keepPaths.size() > 0) {
            keepFiles = new MultipartBody.Part[keepPaths.size()];
            for (int i = 0; i < keepPaths.size(); i++) {
                keepFiles[i] = MultipartBody.Part.createFormData("keep_files[]", keepPaths.get(i));
            }
        } else {
            keepFiles = new MultipartBody.Part[]{MultipartBody.Part.createFormData("keep_files[]", "")};
        }
        RequestBody ratingBody = RequestBody.create(MediaType.parse("multipart/form-data"), body.getRating());
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), body.getContent());
        // The review id selects which review to update. The result goes to onUpdateReviewSuccess
        // or onError, with the same loading and disposal handling as addReview.
        Disposable disposable = viewModel.apiManager.apiService
                .updateNewFanClub(reviewId, ratingBody, contentBody, keepFiles, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> viewModel.showLoading())
                .doFinally(viewModel::hideLoading)
                .subscribe(viewModel::onUpdateReviewSuccess, viewModel::onError);
        viewModel.disposables.add(disposable);
    }

    // ham hien thi
    public void setBranchFilter() {
        View title = getLayoutInflater().inflate(R.layout.custom_title_dialog, null);
        TextView tvTitle = (TextView) title.findViewById(R.id.tvTitleDialog);
        tvTitle.setText(getString(R.string.choose_a_branch));
        // Titles are copied in store order, so the index the dialog returns also indexes branches.
        // An empty store list gives an empty list dialog.
        String[] branches = new String[viewModel.stores.size()];
        if (viewModel.stores.size() > 0) {
            for (int i = 0; i < viewModel.stores.size(); i++) {
                branches[i] = viewModel.stores.get(i).getTitle();
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCustomTitle(title);
        builder.setItems(branches, (dialog, which) -> onBranchSelected(branches, dialog, which));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onBranchSelected(String[] branches, DialogInterface dialog, int selected) {
        // selected is the tapped row index into branches. The title is both shown and passed to
        // the view model to resolve the store.
        binding.storeEditText.setText(branches[selected]);
        AddFanClubViewModel viewModel1 = viewModel;
        viewModel1.selectStoreByTitle(branches[selected]);
    }

}
