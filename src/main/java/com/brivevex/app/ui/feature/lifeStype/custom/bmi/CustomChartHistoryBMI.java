/*
 * setListHistory stores the list and asks for a redraw; onDraw gives each score an equal slot and
 * draws a bar rising from the bottom of the chart area in proportion to the score, with the value
 * written above it. Colours come from CustomCategoryBMI.COLORS through CustomBmiResultST.category,
 * so the bars match the other BMI views.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.bmi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivevex.app.network.lifeStyle.model.BmiHistoryRes;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The saved BMI scores as bars, oldest on the left, each coloured by its category and labelled
 * with its value (the height spans BMI 0 to 40).
 */
public class CustomChartHistoryBMI extends View {
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<BmiHistoryRes> listHistory;

    public CustomChartHistoryBMI(Context context) {
        this(context, null);
    }

    public CustomChartHistoryBMI(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        text.setColor(Color.DKGRAY);
        text.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public ArrayList<BmiHistoryRes> getListHistory() {
        return listHistory;
    }

    /** The list as the server gives it, newest first. */
    public void setListHistory(ArrayList<BmiHistoryRes> listHistory) {
        // The list is kept as passed, not copied here, so later changes to it appear at the next
        // redraw.
        this.listHistory = listHistory;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (160 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null or empty list draws nothing.
        if (listHistory == null || listHistory.isEmpty()) return;
        int count = listHistory.size();
        float slot = getWidth() / (float) count;
        // One text height is reserved above the bars for the tallest label and one below; for
        // example, 160 px minus 2 × 30 px leaves 100 px for bars.
        float chartHeight = getHeight() - text.getTextSize() * 2;
        for (int i = 0; i < count; i++) {
            // Reads from the end, so the newest-first list is drawn with the oldest score on the
            // left.
            BmiHistoryRes res = listHistory.get(count - 1 - i);
            float score = res.getScore();
            // A score of 20 reaches half the chart height; scores above 40 are capped at the top.
            float top = chartHeight * (1f - Math.min(score, 40f) / 40f) + text.getTextSize();
            bar.setColor(CustomCategoryBMI.COLORS[CustomBmiResultST.category(score)]);
            // Each bar fills the middle 60 percent of its slot.
            canvas.drawRect(i * slot + slot * 0.2f, top, i * slot + slot * 0.8f, chartHeight + text.getTextSize(), bar);
            canvas.drawText(String.format(Locale.US, "%.1f", score), i * slot + slot * 0.2f, top - 4, text);
        }
    }
}
