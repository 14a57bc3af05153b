/*
 * Callback handing a downloaded bitmap and its image URL back to the caller.
 */
package com.brivevex.app.aeon_haiphong.tabhome.games;

import android.graphics.Bitmap;

public interface OnDownloadImageListener {
  void onClickDownload(Bitmap bitmap, String urlImage);
}
