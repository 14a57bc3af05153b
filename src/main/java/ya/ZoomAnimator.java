/*
 * A Runnable that reposts itself to animate the controller's zoom from startZoom to endZoom around
 * a fixed focus point. It runs over the controller's zoomDuration and follows the controller's
 * interpolator.
 */
package ya;

import unnamed.FloatOps;

public final class ZoomAnimator implements Runnable {
    public final long startTime;
    public final float endZoom;
    public final float startZoom;
    public final float targetX;
    public final float targetY;
    public final AuthenticationTypeMapping zoomController;

    public ZoomAnimator(AuthenticationTypeMapping controller, float startZoom, float endZoom, float targetX, float targetY) {
        this.zoomController = controller;
        this.targetX = targetX;
        this.targetY = targetY;
        this.startTime = System.currentTimeMillis();
        this.startZoom = startZoom;
        this.endZoom = endZoom;
    }

    @Override
    public final void run() {
        // Calculate interpolation progress
        float elapsed = (float)(System.currentTimeMillis() - startTime);
        // Progress is the elapsed time over zoomDuration, capped at 1; for example, 100 ms into a
        // 200 ms duration gives 0.5.
        float t = Math.min(1.0f, elapsed / zoomController.zoomDuration);
        float interpolatedValue = zoomController.interpolator.getInterpolation(t);
        float targetScale = FloatOps.interpolate(endZoom, startZoom, interpolatedValue, startZoom);
        // The listener applies a relative factor, so the wanted absolute scale is divided by the
        // current scale; for example, a wanted 2 at a current 1.6 applies 1.25.
        float deltaScale = targetScale / zoomController.getScale();
        
        // Apply scaling through the scale listener
        zoomController.scaleListener.applyZoomScale(deltaScale, targetX, targetY);
        
        // Continue animation if not complete
        if (interpolatedValue < 1.0f) {
            // Stopping depends on the interpolated value, not on elapsed time, so the frame on
            // which the interpolator first returns 1 or more is the last one.
            zoomController.imageView.postOnAnimation(this);
        }
    }
}
