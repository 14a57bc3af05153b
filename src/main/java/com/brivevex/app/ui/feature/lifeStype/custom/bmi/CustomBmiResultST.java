/*
 * Renders one BMI score: setScoreBMI stores it and redraws, and onDraw paints four equal bands
 * coloured from CustomCategoryBMI, the score text in its category colour, and a black marker.
 * category is also used by CustomChartHistoryBMI, so changing BOUNDS recolours both views.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.bmi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * A BMI score: the value in large type over the category strip, with a marker where the score
 * falls (the strip spans BMI 10 to 40).
 */
public class CustomBmiResultST extends View {
    /**
     * Lower edges of categories 1 to 3; they must stay ascending and hold one fewer entry than
     * CustomCategoryBMI.COLORS, or category could index past the colours.
     */
    private static final float[] BOUNDS = {18.5f, 23f, 25f};
    private final Paint band = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float scoreBMI;

    public CustomBmiResultST(Context context) {
        this(context, null);
    }

    public CustomBmiResultST(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        text.setColor(Color.BLACK);
        text.setTextSize(28 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setScoreBMI(float scoreBMI) {
        this.scoreBMI = scoreBMI;
        invalidate();
    }

    public float getScoreBMI() {
        return scoreBMI;
    }

    /** 0 under, 1 normal, 2 overweight, 3 obese. */
    static int category(float score) {
        int i = 0;
        while (i < BOUNDS.length && score >= BOUNDS[i]) i++;
        return i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is 80 dp; the width takes whatever size the parent offers.
        int height = (int) (80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barTop = getHeight() * 0.7f;
        float width = getWidth() / (float) CustomCategoryBMI.COLORS.length;
        for (int i = 0; i < CustomCategoryBMI.COLORS.length; i++) {
            band.setColor(CustomCategoryBMI.COLORS[i]);
            canvas.drawRect(i * width, barTop, (i + 1) * width, getHeight(), band);
        }
        text.setColor(CustomCategoryBMI.COLORS[category(scoreBMI)]);
        canvas.drawText(String.format(Locale.US, "%.1f", scoreBMI), 0, barTop - 8, text);
        // Maps BMI 10 to 40 linearly onto the width and clamps: a score of 22 lands at 0.4 of the
        // width, and 8 sits at the left edge.
        float x = Math.max(0f, Math.min(1f, (scoreBMI - 10f) / 30f)) * getWidth();
        band.setColor(Color.BLACK);
        canvas.drawRect(x - 2, barTop - 6, x + 2, getHeight(), band);
    }
}
