/*
 * Image state carrying a bitmap; unlike BitmapResult it overrides isCached to report true.
 */
package app.payment2;

import android.graphics.Bitmap;

import mvi.ActionMarker;

public final class CachedBitmapResult extends ImageResult implements ActionMarker {
    public final Bitmap bitmap;

    public CachedBitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public boolean isCached() {
        return true;
    }
}
