/*
 * Feeds pinch steps from a ScaleGestureDetector into the target of its TouchGestureHandler owner.
 * It passes each step's scale factor, together with the gesture's focus point, to applyZoomScale.
 */
package ya;

import android.view.ScaleGestureDetector;

public final class ImageScaleListener implements android.view.ScaleGestureDetector.OnScaleGestureListener {
    public final TouchGestureHandler owner;

    public ImageScaleListener(TouchGestureHandler touchGestureHandler) {
        this.owner = touchGestureHandler;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // A NaN or infinite factor is dropped and false is returned, so the target's zoom is left
        // unchanged and the detector does not treat that step as handled.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        this.owner.target.applyZoomScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Returning true lets every pinch begin, so the detector goes on to deliver onScale calls
        // for it.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
