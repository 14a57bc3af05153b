/*
 * Renders a Picture into a new Bitmap through the platform's Bitmap.createBitmap(Picture).
 */
package transition.ghost;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureBitmaps {
    public static Bitmap toBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }
}
