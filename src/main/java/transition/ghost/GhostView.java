/*
 * ViewGroup that draws another view, the host, in its own place using a stored transform matrix.
 * While attached, it tags the host with itself, keeps a pre-draw listener on the host's tree and
 * hides the host through setTransitionVisibility. Detaching undoes all three. onDraw briefly
 * unhides the host to invalidate it and then draws it as a child, so the ghost shows the host's
 * current content.
 */
package transition.ghost;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class GhostView extends ViewGroup implements GhostViewImpl {
    public static final int MODE_DEFAULT_ID = 0;
    /**
     * Set by bindParentAndView and cleared by the pre-draw listener after it calls
     * endViewTransition.
     */
    public ViewGroup insertionParent;
    public View insertedView;
    public final View hostView;
    public final GhostPreDrawListener preDrawListener = new GhostPreDrawListener(this);
    public int savedVisibility;
    /**
     * Applied to the canvas in onDraw; a null matrix leaves the canvas at identity.
     */
    public Matrix transformMatrix;

    @Override
    public final void bindParentAndView(ViewGroup viewGroup, View view) {
        this.insertionParent = viewGroup;
        this.insertedView = view;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.hostView.setTag(GhostTags.ghost_view, this);
        this.hostView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        ViewVisibility.setTransitionVisibility(this.hostView, 4);
        // The host's parent is invalidated so it redraws without the now-hidden host.
        if (this.hostView.getParent() != null) {
            ((View) this.hostView.getParent()).invalidate();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        this.hostView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        ViewVisibility.setTransitionVisibility(this.hostView, 0);
        this.hostView.setTag(GhostTags.ghost_view, null);
        if (this.hostView.getParent() != null) {
            ((View) this.hostView.getParent()).invalidate();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        CanvasHelper.enableDepth(canvas, true);
        canvas.setMatrix(this.transformMatrix);
        // The host is invalidated while it counts as visible, so it is marked for redraw; it is
        // hidden again before drawChild paints it into the ghost.
        ViewVisibility.setTransitionVisibility(this.hostView, 0);
        this.hostView.invalidate();
        ViewVisibility.setTransitionVisibility(this.hostView, 4);
        drawChild(canvas, this.hostView, getDrawingTime());
        CanvasHelper.enableDepth(canvas, false);
    }

    /**
     * Layout does nothing, because the host is drawn through drawChild rather than laid out as a
     * child.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // This acts only while this ghost is the one tagged on the host, so a ghost whose tag has
        // been replaced or cleared leaves the host alone. The host takes the opposite visibility:
        // 4 when the ghost gets 0, and 0 otherwise.
        if (((GhostView) this.hostView.getTag(GhostTags.ghost_view)) == this) {
            ViewVisibility.setTransitionVisibility(this.hostView, visibility == 0 ? 4 : 0);
        }
    }

    public GhostView(View view) {
        super(view.getContext());
        this.hostView = view;
        // A ViewGroup needs setWillNotDraw(false) for onDraw to run; clipping is turned off so the
        // drawn host is not cut to this view's bounds.
        setWillNotDraw(false);
        setClipChildren(false);
        setLayerType(2, null);
    }
}
