package com.fenvalor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps downloaded images as PNG files in the app's files folder, one sub-folder per owner
 * ("fenvalor"), each file named after the hash of its URL.
 */
public class ImageManager {
    private static final String DEFAULT_FOLDER = "fenvalor";
    private final Context context;

    public ImageManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public File getImageFile(String folder, String url) {
        File dir = new File(context.getFilesDir(), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, Integer.toHexString(String.valueOf(url).hashCode()) + ".png");
    }

    public boolean saveImage(String url, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File file = getImageFile(DEFAULT_FOLDER, url);
        boolean saved;
        try (OutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            saved = false;
        }
        if (!saved) {
            file.delete();
        }
        return saved;
    }

    /** The saved image of the URL, or null when none was saved. */
    public Bitmap getImageFromUrl(String folder, String url) {
        File file = getImageFile(folder, url);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /** The file URI of the saved image of the URL, or null when none was saved. */
    public Uri getImageURIFromURL(Context ctx, String folder, String url) {
        File file = getImageFile(folder, url);
        return file.exists() ? Uri.fromFile(file) : null;
    }
}
