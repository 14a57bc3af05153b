/*
 * A ViewFlipper that, after drawing its children, paints one dot per child in a horizontal row
 * near the bottom edge. The displayed child's dot uses the current paint and the rest use the
 * normal paint. Radius, margin and both paints come only from the setters, and radius and margin
 * default to 0.
 */
package com.fenvalor.PushTemplate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class ViewFlipperIndicator extends ViewFlipper {
    private Paint paintCurrent;
    private Paint paintNormal;
    private int radius;
    private int margin;

    public ViewFlipperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int xLoc = getWidth() / 2;
        // Shifts left by half the row width, with each dot taking 2*(radius+margin); for width
        // 300, radius 5, margin 5 and 3 children, this gives 150 - 20*3/2 = 120, so the dots sit
        // at 120, 140 and 160.
        xLoc -= ((this.radius + this.margin) * 2) * getChildCount() / 2;
        // Dot centres sit 15 pixels above the bottom edge.
        int yLoc = getHeight() - 15;
        canvas.save();

        for(int i = 0; i < getChildCount(); ++i) {
            if (i == getDisplayedChild()) {
                canvas.drawCircle((float)xLoc, (float)yLoc, (float)getRadius(), this.getPaintCurrent());
            } else {
                canvas.drawCircle((float)xLoc, (float)yLoc, (float)getRadius(), this.getPaintNormal());
            }

            xLoc += (getRadius() + getMargin()) * 2;
        }
        canvas.restore();
    }

    public int getMargin() {
        return margin;
    }

    public Paint getPaintCurrent() {
        return paintCurrent;
    }

    public Paint getPaintNormal() {
        return paintNormal;
    }

    public int getRadius() {
        return radius;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setPaintCurrent(Paint paintCurrent) {
        this.paintCurrent = paintCurrent;
    }

    public void setPaintNormal(Paint paintNormal) {
        this.paintNormal = paintNormal;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
