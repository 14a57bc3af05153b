/*
 * Holds one image picked on the device for upload, keyed by the bitmap's generation id, with an
 * optional multipart part.
 */
package com.brivevex.app.network.lifeStyle.model;

import android.graphics.Bitmap;

import okhttp3.MultipartBody;

public class UploadedImage {
    /**
     * Marked transient, so Java serialization skips the bitmap and Gson leaves it out by default.
     */
    private transient Bitmap resizedImageBitmap;
    private MultipartBody.Part file;
    private Integer id;

    /**
     * Reads getGenerationId() at construction, so a null bitmap throws NullPointerException.
     * setResizedImageBitmap later does not change id.
     */
    public UploadedImage(Bitmap resizedImageBitmap) {
        this.resizedImageBitmap = resizedImageBitmap;
        id = resizedImageBitmap.getGenerationId();
    }

    public MultipartBody.Part getFile() {
        return file;
    }

    public Integer getId() {
        return id;
    }

    public Bitmap getResizedImageBitmap() {
        return resizedImageBitmap;
    }

    public void setFile(MultipartBody.Part file) {
        this.file = file;
    }

    public void setResizedImageBitmap(Bitmap resizedImageBitmap) {
        this.resizedImageBitmap = resizedImageBitmap;
    }
}
