/*
 * Draws a y-axis ruler: one horizontal grid line per row value, spaced evenly upward from a
 * baseline 50 px above the bottom, with right-aligned labels on every other row. setRows stores
 * the values and measures the widest label. The chart container reads that label width, along with
 * the measured view width, to size and place the columns. Row spacing is worked out again on each
 * measure, because setRows may run before the view height is known.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.chartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivevex.app.R;

import java.util.ArrayList;

public class RulerView extends View {

    public ArrayList<Integer> rows = new ArrayList<>();
    /**
     * The width of the widest row label, used as the right edge that all labels align to.
     */
    public int labelWidth = 0;
    public int rowSpacing = 0;
    public Paint textPaint;
    public Paint linePaint;
    public int viewWidth;
    public int viewHeight;


    public RulerView(@NonNull Context context) {
        super(context);
        initPaints();
    }

    public RulerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RulerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTextSize(40);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getResources().getColor(R.color.ruler_line_color));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
    }

    /**
     * Returns 0 for an empty list; widths are cut to whole pixels.
     */
    public final int measureLabelWidth() {
        int biggestWidth = 0;
        for (int i = 0; i < rows.size(); i++) {
            int textWidth = (int) textPaint.measureText(String.valueOf(rows.get(i)));
            if (textWidth > biggestWidth) {
                biggestWidth = textWidth;
            }
        }
        return biggestWidth;
    }

    public int getWidthView() {
        return viewWidth;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < rows.size(); i++) {
            // This baseline matches ColumnView's bar bottom at viewHeight - 50, so row 0 lines up
            // with the bars' base.
            int rowHeight = viewHeight - 50;
            int topMargin = rowHeight - (i * rowSpacing);
            // Grid lines start 20 px right of the label column and run to the full view width.
            canvas.drawLine(labelWidth + 20, topMargin, viewWidth, topMargin, linePaint);

            // Only even-indexed rows get a label, but every row gets a line.
            if (i % 2 == 0) {
                int labelWidth = (int) textPaint.measureText(String.valueOf(rows.get(i)));
                // The local labelWidth shadows the field; subtracting it from the field
                // right-aligns each label, and the +10 roughly centres the text on its line.
                canvas.drawText(String.valueOf(rows.get(i)), this.labelWidth - labelWidth, topMargin + 10, textPaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int height = viewHeight - 100;
        // Example: viewHeight 600 with 5 rows gives 500 / 4 = 125 px. With a single row the old
        // spacing is kept, which avoids a division by zero.
        if (rows != null && !rows.isEmpty() && rows.size() - 1 != 0) {
            rowSpacing = height / (rows.size() - 1);
        }
    }

    public void setRows(ArrayList<Integer> rows) {
        // viewHeight may still be 0 here, giving a negative spacing, which is why onMeasure works
        // it out again.
        int height = viewHeight - 100;
        if (rows != null && !rows.isEmpty() && rows.size() - 1 != 0) {
            rowSpacing = height / (rows.size() - 1);
        }
        this.rows = rows;
        labelWidth = measureLabelWidth();

        requestLayout();
    }
}
