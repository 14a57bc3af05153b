/*
 * Lets the user pick one image from a document chooser, decodes a barcode from its pixels with
 * ZXing, and returns the decoded text to the caller as a result extra. Control first checks the
 * storage read permission. It then opens the chooser, either at once or after the permission is
 * granted. The picked Uri comes back through onActivityResult, is decoded, and handleResult sets
 * the result and finishes. A denied permission, an unavailable chooser or a cancelled pick leaves
 * the activity open without finishing.
 */
package com.brivevex.app.ui.feature.tabhome.games;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivevex.app.R;

import java.io.IOException;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;

import com.google.zxing.common.HybridBinarizer;

public class UploadQRCodeActivity extends AppCompatActivity
{
    /**
     * The two request codes keep the gallery result apart from the permission callback.
     */
    private static final int PICK_FROM_GALLERY = 2;
    private static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 1151;
    /**
     * Extra key under which the caller reads the decoded text, or the literal "error".
     */
    public static final String RESULT_UPLOAD_QR_CODE = "RESULT_UPLOAD_QR_CODE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_qrcode);

        checkAndRequestPermission();
    }

    private void checkAndRequestPermission(){
        if(ContextCompat.checkSelfPermission(UploadQRCodeActivity.this
                , Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(UploadQRCodeActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_EXTERNAL_STORAGE_PERMISSION);
        } else {
            openGallery();
        }
    }

    private void openGallery(){
        Intent intent = new Intent();
        intent.setType("image/*");
        // With ACTION_OPEN_DOCUMENT and this flag set to false, the user can pick at most one
        // image.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        try{
            // If no app handles the chooser, the exception is swallowed and no result is set.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_app)), PICK_FROM_GALLERY);
        } catch (ActivityNotFoundException ex){}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE_PERMISSION) {
            // An empty grantResults array, which comes when the request is interrupted, is treated
            // like a denial.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openGallery();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick gives a result other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_FROM_GALLERY: {
                    if (data.getData() != null) {
                        readQRCodeFromImage(data.getData());
                    }
                    break;
                }
            }
        }
    }

    private void readQRCodeFromImage(Uri qrCodeUri)
    {
        try {
            //Getting the Bitmap from Gallery
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), qrCodeUri);
            //Convert bitmap to a binary bitmap
            int[] intArray = new int[bitmap.getWidth()*bitmap.getHeight()];
            // A stride equal to the width packs the rows one after another with no gaps.
            bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);
            // HybridBinarizer turns luminance into black and white by local thresholds, which
            // copes with uneven lighting.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            //Decoding the QR code from the bitmap
            MultiFormatReader reader = new MultiFormatReader();

            // MultiFormatReader tries each supported barcode format, not only QR codes.
            handleResult(reader.decode(binaryBitmap).getText());
        } catch (IOException | NotFoundException e) {
            //Exception occurred while decoding
            handleResult("error");
            e.printStackTrace();
        }
    }

    /**
     * Always reports RESULT_OK, so callers must check the text itself to tell a failure apart.
     */
    private void handleResult(String code)
    {
        Intent intent = new Intent();
        intent.putExtra(RESULT_UPLOAD_QR_CODE, code);
        setResult(RESULT_OK, intent);
        finish();
    }
}
