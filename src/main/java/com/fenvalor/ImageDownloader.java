package com.fenvalor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Downloads the images of the push templates.
 */
public class ImageDownloader {
    private static final int TIMEOUT_MS = 10000;

    /** The decoded image at the URL, or null when it can't be fetched or decoded. */
    public static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Downloads one image into the manager's store; done[0] counts the finished downloads. */
    public static void downloadImage(String url, ImageManager imageManager, int[] done) {
        imageManager.saveImage(url, getBitmapFromURL(url));
        synchronized (done) {
            done[0]++;
        }
    }

    /**
     * Downloads the images side by side and returns once all are saved (or have failed), so the
     * caller can read them back from the store at once.
     */
    public static void downloadAndSaveImages(Context context, List<String> urls) {
        ImageManager imageManager = new ImageManager(context);
        int[] done = new int[1];
        CountDownLatch latch = new CountDownLatch(urls.size());
        for (String url : urls) {
            if (url == null || imageManager.getImageFile("fenvalor", url).exists()) {
                latch.countDown();
                continue;
            }
            OperationQueue.sharedInstance().addParallelOperation(() -> {
                try {
                    new DeferredActionRunner(url, imageManager, done, 1).run();
                } finally {
                    latch.countDown();
                }
            });
        }
        try {
            latch.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
