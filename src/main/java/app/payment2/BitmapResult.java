/*
 * Image state carrying a bitmap; isCached is inherited from ImageResult, not overridden.
 */
package app.payment2;

import android.graphics.Bitmap;
import mvi.ActionMarker;

public final class BitmapResult extends ImageResult implements ActionMarker {
    public final Bitmap bitmap;

    public BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
