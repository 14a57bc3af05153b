/*
 * Applies a matrix to an ImageView through the platform's ImageView.animateTransform.
 */
package transition.ghost;

import android.graphics.Matrix;
import android.widget.ImageView;

public abstract class ImageViewUtils {
    public static void animateImageMatrix(ImageView imageView, Matrix matrix) {
        imageView.animateTransform(matrix);
    }
}
