/*
 * Holds one review image on the device: a resized bitmap, a local path, a remote path, an image
 * type and an optional multipart part for upload. It has no Gson annotations, so it is built in
 * code rather than parsed.
 */
package com.brivevex.app.network.lifeStyle.model;

import android.graphics.Bitmap;

import okhttp3.MultipartBody;

public class UploadReviewImage {
    private Bitmap resizedImageBitmap;
    /**
     * Neither constructor sets this, so it stays null until setFile is called.
     */
    private MultipartBody.Part file;
    private String path;
    private String path_url;
    /**
     * An int, so it is 0 unless the four-argument constructor or setTYPE_IMAGE sets it.
     */
    private int TYPE_IMAGE;

    /**
     * Leaves path and path_url null and TYPE_IMAGE at 0.
     */
    public UploadReviewImage(Bitmap resizedImageBitmap) {
        this.resizedImageBitmap = resizedImageBitmap;
    }

    public UploadReviewImage(Bitmap resizedImageBitmap, String path, String path_url, int TYPE_IMAGE) {
        this.resizedImageBitmap = resizedImageBitmap;
        this.path = path;
        this.path_url = path_url;
        this.TYPE_IMAGE = TYPE_IMAGE;
    }

    public MultipartBody.Part getFile() {
        return file;
    }

    public String getPath() {
        return path;
    }

    public String getPath_url() {
        return path_url;
    }

    public Bitmap getResizedImageBitmap() {
        return resizedImageBitmap;
    }

    public int getTYPE_IMAGE() {
        return TYPE_IMAGE;
    }

    public void setFile(MultipartBody.Part file) {
        this.file = file;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPath_url(String path_url) {
        this.path_url = path_url;
    }

    public void setResizedImageBitmap(Bitmap resizedImageBitmap) {
        this.resizedImageBitmap = resizedImageBitmap;
    }

    public void setTYPE_IMAGE(int TYPE_IMAGE) {
        this.TYPE_IMAGE = TYPE_IMAGE;
    }
}
