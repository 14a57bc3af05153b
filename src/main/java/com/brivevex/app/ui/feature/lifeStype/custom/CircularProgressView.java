/*
 * Draws a stroked ring whose coloured arc grows with the percentage given to setProgress, which
 * clamps and stores the value and then asks for a redraw. onDraw paints the full grey circle first
 * and the arc over it, with the same stroke width so the arc sits on the track.
 */
package com.brivevex.app.ui.feature.lifeStype.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivevex.app.R;

/**
 * A ring showing a percentage: a grey track with the done part drawn over it from the top,
 * clockwise.
 */
public class CircularProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Ten density-independent pixels, for example 30 px on a screen of density 3.0.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.not_finish_target_in_chart));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.color_main_life_style));
    }

    /** Percentage done, 0 to 100. */
    public void setProgress(float percent) {
        // Out-of-range values are clamped, so 150 draws a full ring and -5 draws no arc.
        progress = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the whole stroke inside the view; without it the
        // outer half of the ring would be clipped.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // -90 starts at twelve o'clock; 25 percent sweeps 90 degrees, ending at three o'clock.
        canvas.drawArc(bounds, -90, 360 * progress / 100f, false, progressPaint);
    }
}
