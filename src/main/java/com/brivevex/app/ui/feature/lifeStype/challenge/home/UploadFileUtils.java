package com.brivevex.app.ui.feature.lifeStype.challenge.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns a picked or photographed image into an upload: a file for the camera to write to, the
 * image scaled down to at most MAX_SIDE pixels, and a JPEG multipart part.
 */
public final class UploadFileUtils {
    private static final int MAX_SIDE = 1280;

    private UploadFileUtils() {
    }

    /** A new empty JPEG file in the app's pictures folder, for the camera to write into. */
    public static File createImageFile(Context context) throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getCacheDir();
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    /**
     * The picked image (the gallery's result uri) or the photo taken (imageUri), scaled down so its
     * longer side is at most MAX_SIDE; null when it cannot be read.
     */
    public static Bitmap resizeImage(Context context, Intent data, Uri imageUri, boolean isFromGallery) {
        Uri uri = isFromGallery && data != null && data.getData() != null ? data.getData() : imageUri;
        if (uri == null) return null;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= MAX_SIDE) return bitmap;
        float scale = MAX_SIDE / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
    }

    /** The bitmap as a JPEG part of a multipart form, under the given form field name. */
    public static MultipartBody.Part buildMultiPartFromBitmap(Bitmap bitmap, Context context, String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        RequestBody body = RequestBody.create(out.toByteArray(), MediaType.parse("image/jpeg"));
        return MultipartBody.Part.createFormData(name, "image_" + System.currentTimeMillis() + ".jpg", body);
    }

    /** The picked or photographed image, scaled down, written to a new JPEG file; null when it can't be read or written. */
    public static File getFileFromUri(Context context, Intent data, Uri imageUri, boolean isFromGallery) {
        Bitmap bitmap = resizeImage(context, data, imageUri, isFromGallery);
        if (bitmap == null) return null;
        try {
            File file = createImageFile(context);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** The file as a JPEG part of a multipart form, under the given form field name. */
    public static MultipartBody.Part createMultipartPart(File file, Context context, String name) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")));
    }
}
