/*
 * Tracks single-finger drags and flings on a zoomable image. It also owns a ScaleGestureDetector
 * whose listener zooms the target. handleTouch must get each MotionEvent of a gesture in order. A
 * down resets the drag state and starts a VelocityTracker. Moves past the touch slop pan the
 * AuthenticationTypeMapping wrapped by the target, unless a pinch is in progress. An up after a
 * drag may start a fling bounded by the visible image. Pointer id and index, last position, drag
 * flag and tracker carry state from one call to the next.
 */
package ya;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import ui.misc.MultiInterfaceCallbackAdapter;

public final class TouchGestureHandler {
    public final MultiInterfaceCallbackAdapter target;
    /**
     * Minimum fling speed in pixels per second, scaled for the display. On an up, the larger of
     * the two velocity components is compared against it.
     */
    public final float minFlingVelocity;
    /**
     * Distance in pixels a pointer must travel from the down point before the gesture becomes a
     * drag.
     */
    public final float touchSlop;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Id, not index, of the pointer being followed, or -1 when no pointer is active.
     */
    public int activePointerId;
    /**
     * Index of the followed pointer, resolved at the end of each handleTouch call and used for
     * coordinate reads on the next call. findPointerIndex can leave -1 here, which is why every
     * read through it falls back to the primary pointer on exception.
     */
    public int pointerIndex;
    /**
     * Last processed position. Each move measures dx and dy from here.
     */
    public float lastX;
    public float lastY;
    /**
     * Set once movement passes touchSlop and cleared on the next down. Only while it is set do
     * moves pan and an up consider a fling.
     */
    public boolean isDragging;
    /**
     * Non-null from a down until the following up or cancel, both of which recycle it.
     */
    public VelocityTracker velocityTracker;

    /**
     * Starts with no active pointer and pointer index 0, and reads slop and fling thresholds from
     * the context's ViewConfiguration. The scale detector's listener points back to this handler
     * so pinch steps reach target.
     */
    public TouchGestureHandler(Context context, MultiInterfaceCallbackAdapter v) {
        this.activePointerId = -1;
        this.pointerIndex = 0;
        ViewConfiguration config = ViewConfiguration.get(context);
        this.minFlingVelocity = (float)(config.getScaledMinimumFlingVelocity());
        this.touchSlop = (float)(config.getScaledTouchSlop());
        this.target = v;
        this.scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
    }
    /**
     * The masked action selects the branch: 0 down, 1 up, 2 move, 3 cancel, 6 pointer up. Any
     * other action only refreshes pointerIndex at the end.
     */
    public final void handleTouch(MotionEvent event) {
        switch (event.getAction() & 255) {
            case 1: {
                this.activePointerId = -1;
                // A fling is considered only for an up that ends a drag. A tap that never passed
                // the slop goes straight to recycling the tracker.
                if (this.isDragging && this.velocityTracker != null) {
                    float xValue;
                    try {
                        xValue = event.getX(this.pointerIndex);
                    } catch (Exception e) {
                        xValue = event.getX();
                    }
                    this.lastX = xValue;
                    float yValue;
                    try {
                        yValue = event.getY(this.pointerIndex);
                    } catch (Exception e) {
                        yValue = event.getY();
                    }
                    this.lastY = yValue;
                    VelocityTracker tracker = this.velocityTracker;
                    // The up event is added before computing, so the release sample counts. Units
                    // of 1000 give pixels per second, the same unit as minFlingVelocity.
                    tracker.addMovement(event);
                    tracker.computeCurrentVelocity(1000);
                    float velocityX = tracker.getXVelocity();
                    float velocityY = tracker.getYVelocity();
                    // Example: with velocities of -1200 and 300 and a threshold of 150, the larger
                    // magnitude, 1200, passes and a fling is set up.
                    if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= this.minFlingVelocity) {
                        AuthenticationTypeMapping controller = (AuthenticationTypeMapping) this.target.wrapped;
                        // A new runnable replaces the controller's current one on each qualifying
                        // up.
                        androidx.work.impl.foreground.c_2 flingRunnable = new androidx.work.impl.foreground.c_2(controller, controller.imageView.getContext());
                        controller.currentFlingRunnable = flingRunnable;
                        View iv = controller.imageView;
                        // The image scrolls within the view's size minus its padding.
                        int availableWidth = iv.getWidth() - iv.getPaddingLeft() - iv.getPaddingRight();
                        int availableHeight = iv.getHeight() - iv.getPaddingTop() - iv.getPaddingBottom();
                        // The velocities are negated because the fling works on a scroll offset,
                        // which moves opposite to the finger.
                        int vx = (int) -velocityX;
                        int vy = (int) -velocityY;
                        controller.checkMatrixBounds();
                        Matrix matrix = controller.getDrawMatrix();
                        Drawable drawable = controller.imageView.getDrawable();
                        RectF displayRect = null;
                        if (drawable != null) {
                            displayRect = controller.displayRect;
                            displayRect.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
                            matrix.mapRect(displayRect);
                        }
                        int minX, maxX, minY, maxY;
                        if (displayRect != null) {
                            // startX is how far the image's left edge sits left of the view. If
                            // the image is wider than the space, the range runs from 0 to the
                            // overflow; for example, width 1500 in 1000 px gives 0 to 500.
                            // Otherwise min and max both equal startX, so there is no horizontal
                            // travel.
                            int startX = Math.round(-displayRect.left);
                            if (availableWidth < displayRect.width()) {
                                minX = 0;
                                maxX = Math.round(displayRect.width() - availableWidth);
                            } else {
                                maxX = startX;
                                minX = startX;
                            }
                            // The vertical range follows the same rule, using the top edge and the
                            // available height.
                            int startY = Math.round(-displayRect.top);
                            if (availableHeight < displayRect.height()) {
                                minY = 0;
                                maxY = Math.round(displayRect.height() - availableHeight);
                            } else {
                                maxY = startY;
                                minY = startY;
                            }
                            flingRunnable.b = startX;
                            flingRunnable.c = startY;
                            // fling is skipped only when both start offsets already equal their
                            // maximums. Overscroll is 0 on both axes.
                            if (startX != maxX || startY != maxY) {
                                ((OverScroller) flingRunnable.d).fling(startX, startY,
                                        vx, vy, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // The runnable is posted even when there is no drawable and no range was
                        // set here.
                        iv.post(controller.currentFlingRunnable);
                    }
                }
                // With or without a fling, the tracker is recycled and cleared, so the next down
                // obtains a fresh one.
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case 2: {
                float xValue;
                try {
                    xValue = event.getX(this.pointerIndex);
                } catch (Exception e) {
                    xValue = event.getX();
                }
                float yValue;
                try {
                    yValue = event.getY(this.pointerIndex);
                } catch (Exception e) {
                    yValue = event.getY();
                }
                // lastX and lastY change only while dragging, so before the slop is passed these
                // deltas are the total distance from the down point.
                float dx = xValue - this.lastX;
                float dy = yValue - this.lastY;
                if (!this.isDragging) {
                    // Example: with a slop of 8, a move of (6, 6) is about 8.49 away, so dragging
                    // starts on that same move and its delta is applied at once.
                    this.isDragging = Math.sqrt((double)(dx * dx + dy * dy)) >= (double) this.touchSlop;
                }
                if (this.isDragging) {
                    AuthenticationTypeMapping controller = (AuthenticationTypeMapping) this.target.wrapped;
                    // During a pinch the position and tracker below are still updated, so the pan
                    // does not jump when the pinch ends.
                    if (!controller.touchGestureHandler.scaleDetector.isInProgress()) {
                        // Translation only when not scaling
                        controller.transformMatrix.postTranslate(dx, dy);
                        controller.checkAndDisplayMatrix();
                        ViewParent parent = controller.imageView.getParent();
                        // The parent may reclaim the gesture only when the controller allows it at
                        // edges, no pinch is running and blockParentIntercept is off. Otherwise
                        // the parent is told not to intercept.
                        if (controller.allowParentInterceptOnEdge && !controller.touchGestureHandler.scaleDetector.isInProgress() && !controller.blockParentIntercept) {
                            int scrollEdge = controller.horizontalScrollEdge;
                            // The parent may intercept again when horizontalScrollEdge is 2, or
                            // when it is 0 and dx is at least 1, or when it is 1 and dx is at most
                            // -1. Other cases leave the parent's last setting in place.
                            if ((scrollEdge == 2) || (scrollEdge == 0 && dx >= 1.0f)
                                    || (scrollEdge == 1 && dx <= -1.0f)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else {
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    this.lastX = xValue;
                    this.lastY = yValue;
                    // Besides the down sample, only moves made while dragging reach the tracker,
                    // so the fling velocity comes from the drag.
                    VelocityTracker tracker = this.velocityTracker;
                    if (tracker != null) {
                        tracker.addMovement(event);
                    }
                }
                break;
            }
            case 0: {
                // The first pointer of the gesture is followed by its id.
                this.activePointerId = event.getPointerId(0);
                // The down event is the first sample in the new tracker.
                VelocityTracker tracker = VelocityTracker.obtain();
                this.velocityTracker = tracker;
                if (tracker != null) {
                    tracker.addMovement(event);
                }
                float xValue;
                // pointerIndex still holds the value resolved at the end of the previous call, so
                // the fallback covers an index that does not fit this event.
                try {
                    xValue = event.getX(this.pointerIndex);
                } catch (Exception e) {
                    xValue = event.getX();
                }
                this.lastX = xValue;
                float yValue;
                try {
                    yValue = event.getY(this.pointerIndex);
                } catch (Exception e) {
                    yValue = event.getY();
                }
                this.lastY = yValue;
                // Clearing the flag means every new gesture must pass touchSlop again before it
                // pans.
                this.isDragging = false;
                break;
            }
            case 3: {
                // A cancel drops the pointer and the tracker without any fling and leaves the last
                // position as it was.
                this.activePointerId = -1;
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case 6: {
                // Bits 8 to 15 of the action hold the index of the lifting pointer; for example,
                // action 0x0106 means index 1 went up.
                int pointerIndex = (event.getAction() & 0xff00) >> 8;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    // When the followed pointer lifts, tracking moves to index 1 if index 0 left,
                    // otherwise to index 0. The last position jumps to that pointer so the next
                    // move does not produce a large delta.
                    int newIndex = (pointerIndex == 0) ? 1 : 0;
                    this.activePointerId = event.getPointerId(newIndex);
                    this.lastX = event.getX(newIndex);
                    this.lastY = event.getY(newIndex);
                }
                break;
            }
        }
        // With no active pointer the id looked up is 0. findPointerIndex returns -1 when that id
        // is absent from the event.
        int activeId = this.activePointerId;
        int findIndex = 0;
        if (activeId != -1) findIndex = activeId;
        this.pointerIndex = event.findPointerIndex(findIndex);
    }
}
