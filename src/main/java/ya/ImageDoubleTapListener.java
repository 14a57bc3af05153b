/*
 * Handles taps on a zoomable image through its AuthenticationTypeMapping controller. A double tap
 * steps the zoom through the controller's scale levels around the tap point. A confirmed single
 * tap fires the controller's click listener, if any, and then reports whether the tap fell inside
 * the image's on-screen rectangle.
 */
package ya;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ImageDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final AuthenticationTypeMapping zoomController;
    
    public ImageDoubleTapListener(AuthenticationTypeMapping zoomController) {
        this.zoomController = zoomController;
    }
    
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        AuthenticationTypeMapping controller = this.zoomController;
        // An ArrayIndexOutOfBoundsException thrown while reading or setting the scale is
        // swallowed. True is returned either way, so the double tap always counts as consumed.
        try {
            float scale = controller.getScale();
            float x = e.getX();
            float y = e.getY();
            // The scale cycles from below medium to medium, then to maximum, then back to minimum,
            // each change animated. For example, with levels 1, 1.75 and 3: a tap at 1 goes to
            // 1.75, at 1.75 it goes to 3, and at 3 it goes back to 1.
            if (scale < controller.mediumScale) {
                controller.setScale(controller.mediumScale, x, y, true);
            } else if (scale >= controller.mediumScale && scale < controller.maximumScale) {
                controller.setScale(controller.maximumScale, x, y, true);
            } else {
                controller.setScale(controller.minimumScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException exception) {
        }
        return true;
    }
    
    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
    
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        AuthenticationTypeMapping controller = this.zoomController;
        if (controller.onClickListener != null) {
            controller.onClickListener.onClick(controller.imageView);
        }
        // The bounds check runs before the draw matrix is read, so the rectangle below is built
        // from the matrix after that check.
        controller.checkMatrixBounds();
        Matrix matrix = controller.getDrawMatrix();
        Drawable drawable = controller.imageView.getDrawable();
        RectF displayRect = null;
        // The drawable's intrinsic size is mapped through the draw matrix into the controller's
        // shared displayRect, which is overwritten on each call. With no drawable the rectangle
        // stays null and the tap returns false.
        if (drawable != null) {
            displayRect = controller.displayRect;
            displayRect.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
            matrix.mapRect(displayRect);
        }
        float x = e.getX();
        float y = e.getY();
        if (displayRect == null || !displayRect.contains(x, y)) {
            return false;
        }
        displayRect.width();
        displayRect.height();
        return true;
    }
}
