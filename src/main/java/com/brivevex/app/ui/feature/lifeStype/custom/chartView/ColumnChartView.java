/*
 * Combines a y-axis ruler with a horizontally scrolling column chart, both inflated from one
 * layout. setData first hands the row values to the ruler, which measures its widest label, and
 * the scroll area's left margin is pushed past those labels. The last row value becomes the
 * chart's maximum. Column width comes from the ruler's measured width minus the labels. When
 * offset is above zero, a posted task scrolls after layout to bring that column toward the screen
 * centre.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.chartView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.lifeStype.health.models.Column;

import java.util.ArrayList;


public class ColumnChartView extends FrameLayout {
    public ColumnView columnView;
    public RulerView rulerView;
    public HorizontalScrollView chartScroll;
    private ArrayList<Integer> rows = new ArrayList<>();
    private ArrayList<Column> columns = new ArrayList<>();
    public static final int DEFAULT_OFFSET = 0;


    public ColumnChartView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ColumnChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ColumnChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The 10 px gap after the widest label is also subtracted in setData, so the two values must
     * change together or the columns will no longer fit the visible width.
     */
    private void setRows(ArrayList<Integer> rows) {
        rulerView.setRows(rows);
        int labelWidth = rulerView.measureLabelWidth();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chartScroll.getLayoutParams();
        layoutParams.leftMargin = labelWidth + 10;
    }

    public final void initViews() {
        View.inflate(getContext(), R.layout.column_chart_layout, this);
        rulerView = findViewById(R.id.rulerView);
        columnView = findViewById(R.id.columnView);
        chartScroll = findViewById(R.id.horizontalScrollChart);
    }

    public void setData(ArrayList<Integer> rows, ArrayList<Column> columns, int offset) {
        setRows(rows);
        // rows must be non-empty, otherwise get(-1) throws; the last entry is used as the value
        // that fills the full column height.
        int wh = rows.get(rows.size() - 1);
        // getWidthView returns the ruler's width from its last onMeasure, so before the first
        // measure this is 0 and widthView goes negative.
        int widthView = rulerView.getWidthView() - rulerView.measureLabelWidth() - 10;
        columnView.setData(columns, wh, widthView);

        if (offset > DEFAULT_OFFSET) {
            // Scroll so that the column at the given offset is centered on screen
            chartScroll.post(() -> {
                // Example with columnWidth 100, columnGap 88, offset 3 and a 1080 px screen: 300 +
                // 176 - 490 = -14.
                int scrollX = columnView.columnWidth * offset + ((offset - 1) * columnView.columnGap) - (getResources().getDisplayMetrics().widthPixels - columnView.columnWidth) / 2;
                chartScroll.scrollTo(scrollX, 0);
            });
        }
    }
}
