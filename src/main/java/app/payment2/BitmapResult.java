package app.payment2;

import android.graphics.Bitmap;

/**
 * Holds a bitmap. Unlike CachedBitmapResult, it does not override isCached here.
 */
public final class BitmapResult extends ImageResult {
    public final Bitmap bitmap;

    public BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
