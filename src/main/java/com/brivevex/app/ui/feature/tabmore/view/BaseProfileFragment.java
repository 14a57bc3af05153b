/*
 * Lets the user pick a profile picture from the camera or a document picker, crops it, shows it
 * and can upload it as the avatar. A pick starts in onPickCamera or onPickGallery, which record
 * whether the result belongs to the profile screen. The camera path first settles the runtime
 * permission, and both paths end in onActivityResult, which grants URI access and starts the
 * cropper. The cropper's result with code 203 displays the image, caches its path, deletes the
 * temporary capture and, for the profile screen, uploads it through EditProfilePresenter. The
 * upload reply arrives in success or error, which store the new profile, refresh the avatar and
 * notify the rest of the app.
 */
package com.brivevex.app.ui.feature.tabmore.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.tabhome.ShareViewModelUpdateInfo;
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.object.UserInfoResponseAPIObject;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.presenter.EditProfilePresenter;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.presenter.IEditProfilePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import imageresult.ImageResultUtils;

public class BaseProfileFragment extends BaseFragment implements ImagePickerDialog.IPickPhoto, IEditProfilePresenter.View {


    /**
     * Set in iniView; onActivityResult and success both draw into it, so iniView must run before a
     * crop result or upload reply arrives.
     */
    protected ImageView mIvProfileUserAvatar;
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_GALLERY = 2;
    private static final int RES_CAMERA = 300;
    /**
     * Temporary capture target made by openCamera; deleted once the crop result comes back, but
     * the reference is not cleared.
     */
    private File photoFile = null;
    /**
     * FileProvider content URI for photoFile; the camera writes the full image here, and
     * onActivityResult reads it from this field rather than from the result intent.
     */
    private Uri photoURICamera;
    private static final String CROP_INTENT = "com.android.camera.action.CROP";
    private static final int PICK_CROP = 3;
    private ShareViewModelUpdateInfo shareViewModelUpdateInfo;
    /**
     * Absolute path of the cropped image, or null when it could not be resolved; a null path skips
     * the upload.
     */
    private String path;
    private final String fileName ="avatar.png";
    /**
     * Written by onPickCamera and onPickGallery before the picker opens and read when the crop
     * result arrives, so it reflects the most recent pick.
     */
    private boolean mIsOnProfileFragment;
    private EditProfilePresenter mEditProfilePresenter;

    /**
     * createTempFile adds a unique suffix, so each capture gets a new file such as capture123.png
     * in the app-specific Pictures folder.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "capture";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".png", storageDir);
        return image;
    }

    /**
     * Always writes to the same avatar.png, replacing any earlier one, and returns its absolute
     * path; the bitmap is encoded as JPEG at quality 100 despite the .png name.
     */
    private String saveAvatarCropped(Bitmap mBmp) throws IOException {
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, fileName);
        FileOutputStream out = new FileOutputStream(image);
        mBmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return image.getAbsolutePath();
    }

    /**
     * Returns 0, so this class supplies no layout of its own.
     */
    @Override
    public int getLayoutResID() {
        return 0;
    }

    @Override
    public void iniView(View view) {
        mIvProfileUserAvatar = view.findViewById(R.id.ivProfileUserAvatar);
        // Shows avatar_guest while the avatar URL stored in the preferences loads; both the
        // original and resized images are kept in the disk cache.
        Glide.with(getActivity())
                .load(SharedPreferencesUtil.getInstance().preferences.getString("avatar", null))
                .placeholder(R.drawable.avatar_guest)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvProfileUserAvatar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_FROM_GALLERY) {
                Uri selectedImageURI = intent.getData();
                // Grants read and write access on the picked URI to every app that resolves the
                // result intent, so the crop activity can open it.
                PackageManager pm = getContext().getPackageManager();
                List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    int grantedUriPermissions = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    getContext().grantUriPermission(packageName, selectedImageURI, grantedUriPermissions);
                }
                performCrop(selectedImageURI);

            } else if (requestCode == PICK_FROM_CAMERA) {
                // Builds a view intent for the capture URI only to find the apps able to open it
                // and grant each of them access before cropping.
                Intent intent2 = new Intent();
                intent2.setDataAndType(photoURICamera, "image/*");
                PackageManager pm = getContext().getPackageManager();
                List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent2, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    int grantedUriPermissions = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    getContext().grantUriPermission(packageName, photoURICamera, grantedUriPermissions);
                }

                performCrop(photoURICamera);

            } else if (requestCode == 203) {
                // Request code 203 is the crop result; the cropped image is shown at once, even if
                // its path lookup fails next.
                mIvProfileUserAvatar.setImageURI(ImageResultUtils.getUri(requireContext(), intent));
                try {
                    path = ImageResultUtils.getPath(requireContext(), intent);
                    // Caches the cropped image's path under IMAGE_PATH_CACHE so other screens can
                    // read it.
                    SharedPreferencesUtil.getInstance().putString("IMAGE_PATH_CACHE", path);

                } catch (Exception e) {
                    // A failed path lookup leaves path null, which later skips the upload.
                    e.getMessage();
                    path = null;
                }

                // The camera's temporary file is no longer needed once the crop has produced its
                // own image.
                if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }
                // Uploads only when the pick came from the profile screen and the cropped file's
                // path is known.
                if (mIsOnProfileFragment && path != null) {
                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
                    // A fresh presenter is created for each upload, with this fragment as the view
                    // that receives success or error.
                    mEditProfilePresenter = new EditProfilePresenter(this);
                    mEditProfilePresenter.updateAvatar(body);
                }
            }

        }
    }

    private void performCrop(Uri picUri) {
        // The cropper answers with request code 203, which onActivityResult reads through ImageResultUtils.
        startActivityForResult(new CropImageContract().createIntent(requireContext(), new CropImageContractOptions(picUri, new CropImageOptions())), 203);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity share this ViewModel and see
        // the update flag set in success.
        shareViewModelUpdateInfo = new ViewModelProvider(getActivity()).get(ShareViewModelUpdateInfo.class);
    }

    @Override
    public void onPickCamera(boolean isProfile) {
        mIsOnProfileFragment = isProfile;
        // Three paths: with permission already granted the camera opens at once; if Android
        // advises a rationale, a dialog asks first; otherwise the permission is requested
        // directly. Both request paths return through onRequestPermissionsResult with RES_CAMERA.
        int check = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (check == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            boolean should = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA);
            if (should) {
                // The request is sent only if the user taps yes; tapping no just closes the
                // dialog, and the camera stays closed.
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.request_camera))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                String[] permissions = {Manifest.permission.CAMERA};
                                requestPermissions(permissions, RES_CAMERA);
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            } else {
                String[] permissions = {Manifest.permission.CAMERA};
                requestPermissions(permissions, RES_CAMERA);
            }
        }
    }

    @Override
    public void onPickGallery(boolean isProfile) {
        mIsOnProfileFragment = isProfile;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        try {
            // If no activity can handle the chooser, the exception is swallowed and the pick
            // silently does nothing.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_camera_app)), PICK_FROM_GALLERY);
        } catch (ActivityNotFoundException anfe) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RES_CAMERA: {
                // a cancelled request delivers an empty result array
                int check = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
                // Only a grant opens the camera; a denial does nothing.
                if (check == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
            }
            break;
            default: {
                // Request codes other than RES_CAMERA go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void openCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing unless some app can take pictures.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.getMessage();
            }

            // The capture starts only when photoFile is non-null after the attempt to create it.
            if (photoFile != null) {
                // The authority is the package name plus ".provider", which must match the
                // FileProvider declared in the manifest for getUriForFile to succeed.
                photoURICamera = FileProvider.getUriForFile(getContext(),
                        getActivity().getPackageName() + ".provider", photoFile);
                int grantedUriPermissions = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION;
                intent.addFlags(grantedUriPermissions);
                // EXTRA_OUTPUT makes the camera write the full-size image to the provider URI
                // instead of returning a thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURICamera);
                startActivityForResult(intent, PICK_FROM_CAMERA);
            }
        }
    }

    @Override
    public void error(Object error) {
        DialogUtils.showProgress(getActivity(), false);
        // The error object must be an ApiErrorObj; any other type makes this cast throw.
        ApiErrorObj apiErrorObj = (ApiErrorObj) error;
        DialogUtils.showDialog(getActivity(), apiErrorObj.getMessage(), getResources().getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void success(Object result) {
        DialogUtils.showProgress(getActivity(), false);
        // Only a UserInfoResponseAPIObject is handled; any other result just hides the progress
        // dialog.
        if (result instanceof UserInfoResponseAPIObject) {
            UserInfoResponseAPIObject userInfoResponseAPIObject = (UserInfoResponseAPIObject) result;
            // The new avatar URL is read back from the preferences after saving the profile, so
            // the image shown matches what was stored.
            SharedPreferencesUtil.saveUserProfile(userInfoResponseAPIObject.getUserProfile(), true);
            String avatarUrl = SharedPreferencesUtil.getInstance().preferences.getString("avatar", "");
            Glide.with(getContext())
                    .load(avatarUrl)
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.avatar_guest)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mIvProfileUserAvatar);
            // Flags the shared ViewModel so screens of this activity refresh the user info.
            shareViewModelUpdateInfo.updateInfo.setValue(Boolean.TRUE);
            Intent intent = new Intent("ACTION_UPDATE_INFO");
            // setPackage keeps the ACTION_UPDATE_INFO broadcast inside this app, reaching only its
            // own receivers.
            intent.setPackage(requireContext().getPackageName());
            requireContext().sendBroadcast(intent);
        }
    }
}
