/*
 * Callback that delivers a downloaded bitmap together with the URL it was loaded from.
 */
package com.brivevex.app.ui.feature.tabhome.games;

import android.graphics.Bitmap;

public interface OnDownloadImageListener {
    void onDownloadImage(Bitmap bitmap, String url);
}
