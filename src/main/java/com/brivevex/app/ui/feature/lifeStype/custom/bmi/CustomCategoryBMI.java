/*
 * Draws the category legend: the top third holds four equal-width bands and the labels sit along
 * the bottom, each band and label taken from the same index of LABELS and COLORS. These arrays are
 * package-visible and also colour CustomBmiResultST and CustomChartHistoryBMI.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.bmi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The BMI categories as a strip of coloured bands with their ranges: under 18.5, 18.5 to 23,
 * 23 to 25 and 25 or more.
 */
public class CustomCategoryBMI extends View {
    static final String[] LABELS = {"< 18.5", "18.5 - 23", "23 - 25", ">= 25"};
    /**
     * Indexed like LABELS and like the values returned by CustomBmiResultST.category, so all three
     * must keep the same length and order.
     */
    static final int[] COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFDD835, 0xFFE53935};
    private final Paint band = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomCategoryBMI(Context context) {
        this(context, null);
    }

    public CustomCategoryBMI(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        text.setColor(Color.DKGRAY);
        text.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is 40 dp, resolved against the parent's limits.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() / (float) COLORS.length;
        float barHeight = getHeight() / 3f;
        for (int i = 0; i < COLORS.length; i++) {
            band.setColor(COLORS[i]);
            canvas.drawRect(i * width, 0, (i + 1) * width, barHeight, band);
            // Each label starts 4 px into its band, with its baseline 4 px above the bottom edge.
            canvas.drawText(LABELS[i], i * width + 4, getHeight() - 4, text);
        }
    }
}
