package com.brivevex.app.ui.feature.lifeStype.challenge.custom_views;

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
 * A rounded bar showing how much of a challenge target is done (done out of total).
 */
public class ChallengeProgressBarView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float fraction;

    public ChallengeProgressBarView(Context context) {
        this(context, null);
    }

    public ChallengeProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.not_finish_target_in_chart));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.color_main_life_style));
    }

    /** Shows done out of total; done is capped at total, and a total of 0 or less shows nothing done. */
    public void setProgressBar(int done, int total) {
        fraction = total <= 0 ? 0f : Math.max(0f, Math.min(1f, done / (float) total));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.set(0, 0, getWidth() * fraction, getHeight());
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
