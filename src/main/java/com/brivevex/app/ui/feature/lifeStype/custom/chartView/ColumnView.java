/*
 * Draws a row of bar columns, one per Column, with top-rounded bars scaled against maxValue and a
 * centred text label under each. setData sets the columns, the maximum and the column and gap
 * sizes, then requests layout. onMeasure sizes the view to exactly fit the columns and gaps.
 * onDraw rebuilds columnRects, which onTouchEvent uses so that a quick tap selects a column. The
 * next draw then shows that column's value above its bar once.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.lifeStype.health.models.Column;

import java.util.ArrayList;

public class ColumnView extends View {

    public int viewHeight;
    /**
     * These defaults apply only until setData replaces them.
     */
    public int columnWidth = 100;
    public int columnGap = 88;
    public Paint labelPaint;
    public Paint fillPaint;
    public Paint valuePaint;
    public ArrayList<Column> columns = new ArrayList<>();
    /**
     * Rebuilt on every draw with one entry per column, in column order, so a rect's index equals
     * the column index.
     */
    public final ArrayList<RectF> columnRects = new ArrayList<>();
    public int maxValue = 0;
    public long touchDownTime = 0;
    /**
     * Set by a tap and reset to -1 during the draw that shows the value, so the value appears for
     * one draw only.
     */
    public int selectedIndex = -1;
    /**
     * Radius pairs in the order top-left, top-right, bottom-right, bottom-left, so only the top
     * corners are rounded.
     */
    public final float[] cornerRadii = {
            200f, 200f,
            200f, 200f,
            0f, 0f,
            0f, 0f
    };

    public ColumnView(@NonNull Context context) {
        super(context);
        initPaints(context);
    }

    public ColumnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ColumnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_bold);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(getResources().getColor(R.color.black));
        labelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_10sp));

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(getResources().getColor(R.color.finish_target_in_chart));
        valuePaint.setTextSize(36f);
        valuePaint.setTypeface(typeface);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        long current = System.currentTimeMillis();
        columnRects.clear();
        RectF backgroundRect;

        for (int i = 0; i < columns.size(); i++) {
            Column column = columns.get(i);

            // Column i starts after i columns and i gaps, with no extra leading margin.
            int left = (columnGap * i) + (columnWidth * i);
            // The bottom 50 px are kept for the labels, and 100 px in total are kept off the bar
            // area.
            int maxBottom = viewHeight - 50;

            float value = column.getValue();
            // Integer division, so maxValue must not be zero. Example: viewHeight 600, value 250
            // and maxValue 1000 give 500*250/1000 = 125 px.
            int columnHeight = (int) ((viewHeight - 100) * value) / maxValue;
            if (columnHeight < 0) {
                columnHeight = 0;
            }
            // Values above maxValue are capped at the full bar height instead of drawing past the
            // top.
            if (columnHeight > viewHeight - 100) {
                columnHeight = (viewHeight - 100);
            }
            int top = maxBottom - columnHeight;

            if (value > 0) {
                fillPaint.setColor(getResources().getColor(column.getColor()));

                Path path = new Path();

                backgroundRect = new RectF(left, top, left + columnWidth, maxBottom - 1);
                columnRects.add(backgroundRect);
                path.addRoundRect(backgroundRect, cornerRadii, Path.Direction.CW);

                fillPaint.setColor(getResources().getColor(column.getColor()));
                canvas.drawPath(path, fillPaint);
            } else {
                int offset = 0;
                // A zero-height rect at y 0 keeps columnRects aligned with the column indexes, so
                // taps on empty columns still select them.
                columnRects.add(new RectF(left, offset, left + columnWidth, offset));
            }

            int labelWidth = (int) labelPaint.measureText(column.getDescription());
            // The label baseline sits at the very bottom of the view, inside the reserved 50 px.
            canvas.drawText(column.getDescription(), left + (columnWidth / 2f) - (labelWidth / 2f), viewHeight, labelPaint);

            if (selectedIndex == i) {
                String drawText = String.valueOf((int) value);
                float valueWidth = valuePaint.measureText(drawText);
                valuePaint.setColor(getResources().getColor(column.getColor()));

                // The value is drawn 10 px above the bar top and coloured like the bar.
                canvas.drawText(drawText, left + (columnWidth / 2f) - (valueWidth / 2f), top - 10, valuePaint);
                selectedIndex = -1;
            }
        }
        long now = System.currentTimeMillis();
        Log.d("ColumnView", "drawColumn: " + (now - current));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The incoming width spec is ignored. Example: 12 columns of width 100 with gap 88 give
        // 1200 + 968 = 2168 px.
        int widthWithoutPadding = (columnWidth * columns.size());
        int paddingHorizontal = columnGap * Math.max(0, columns.size() - 1);
        int newWidth = widthWithoutPadding + paddingHorizontal;
        setMeasuredDimension(newWidth, viewHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        long now = System.currentTimeMillis();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownTime = now;
        }
        // Only an up event within 200 ms of the last down counts as a tap. Longer presses and
        // drags are ignored, but they are still consumed.
        if (event.getAction() == MotionEvent.ACTION_UP && (now - touchDownTime) <= 200) {
            float touchedValue = event.getX();
            for (int i = 0; i < columnRects.size(); i++) {
                RectF rectF = columnRects.get(i);
                // Only x is tested, so a tap anywhere in a column's horizontal span selects it,
                // empty columns included.
                if (touchedValue >= rectF.left && touchedValue <= rectF.right) {
                    selectedIndex = i;
                    invalidate();
                }
            }
        }
        return true;
    }

    public void setData(ArrayList<Column> columns, int maxValue, int widthView) {
        this.columns = columns;
        this.maxValue = maxValue;
        // Seven columns plus six gaps of 22/25 width make 7 + 6*0.88 = 12.28 column widths, so
        // seven columns exactly span widthView. Example: 1228 px gives a width of 100 and a gap of
        // 88.
        columnWidth = (int) (widthView / 12.28f);
        columnGap = (columnWidth * 22) / 25;
        requestLayout();
    }
}
