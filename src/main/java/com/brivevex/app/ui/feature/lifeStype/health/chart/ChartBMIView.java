/*
 * Custom layout that holds a ruler list and a column list inflated from chart_bmi_view. The ruler
 * adapter exists from construction. The column adapter is built only on the first pre-draw, once
 * the column list has been measured, so its sizes come from real pixels. setColumns and setIndexes
 * store their values in fields and also push them into the column adapter when it already exists.
 * Values set earlier are picked up when the adapter is created.
 */
package com.brivevex.app.ui.feature.lifeStype.health.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.lifeStype.health.adapter.ColumnAdapter;
import com.brivevex.app.ui.feature.lifeStype.health.adapter.RulerAdapter;
import com.brivevex.app.ui.feature.lifeStype.health.models.Column;

import java.util.ArrayList;

public class ChartBMIView extends RelativeLayout {

    public RecyclerView columnRecyclerView;
    public RecyclerView rulerRecyclerView;
    public RulerAdapter rulerAdapter;


    public ArrayList columns;
    /**
     * Ruler step handed to the column adapter as maxValue; it stays 4 until setIndexes receives at
     * least two values.
     */
    public int indexStep = 4;

    public ChartBMIView(Context context) {
        super(context);
        initViews();
    }

    public ChartBMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChartBMIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    public void setColorsList(int[] colorsList) {
    }

    public final void initViews() {
        inflate(getContext(), R.layout.chart_bmi_view, this);

        rulerAdapter = new RulerAdapter();

        rulerRecyclerView = findViewById(R.id.rvRuler);
        columnRecyclerView = findViewById(R.id.rvColumn);

        rulerRecyclerView.setAdapter(rulerAdapter);


        columnRecyclerView
                .getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes this setup run once rather than before
                        // every frame.
                        columnRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The measured height is the drawing area for the columns; before layout
                        // it would be 0, which is why this waits for pre-draw.
                        int showableHeightOfColumn = columnRecyclerView.getMeasuredHeight();

                        int itemsToDisplay = 12;

                        // Width is split into 12 slots. For example, 1080px gives 90px slots,
                        // (int)(90 * 0.86) = 77px bars and 13px gaps. The column height holds 10
                        // ruler steps, so a value of one step is a tenth of it.
                        int dividerWidth = columnRecyclerView.getMeasuredWidth()/itemsToDisplay;

                        ColumnAdapter adapter = new ColumnAdapter();
                        adapter.chartScale = 10;
                        adapter.scaleFactor = 4;
                        adapter.columns = new ArrayList<>();
                        adapter.context = getContext();
                        adapter.chartHeight = showableHeightOfColumn;
                        adapter.columnGap = dividerWidth - (int) (dividerWidth * 0.86);
                        adapter.columnWidth = (int) (dividerWidth * 0.86);
                        // Uses whatever step and columns were stored by the first draw, such as
                        // those set in ChartBMIActivity's onCreate.
                        adapter.maxValue = indexStep;
                        columnAdapter = adapter;
                        columnRecyclerView.setAdapter(columnAdapter);
                        columnAdapter.columns = columns;
                        columnAdapter.notifyDataSetChanged();
                        // Returning true lets the current frame go ahead and draw.
                        return true;
                    }
                });

    }

    /**
     * Null until the first pre-draw, which is why both setters check it before use.
     */
    public ColumnAdapter columnAdapter;

    public void setColumns(ArrayList<Column> columnsList) {
        this.columns = columnsList;
        if(columnAdapter != null) {
            columnAdapter.columns = columnsList;
            columnAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Step is the distance between the first two values (0 and 800 give 800). With fewer than two values,
     * the previous step is kept.
     */
    public void setIndexes(ArrayList<Integer> indexesList){
        if(indexesList.size()>1){
            indexStep = Math.abs(indexesList.get(0) - indexesList.get(1));
        }
        Log.e("Dasd","wpu "+indexStep);
        if(columnAdapter != null){
            columnAdapter.maxValue = indexStep;
            columnAdapter.notifyDataSetChanged();
        }

        // The ruler adapter is created in initViews, so ruler values apply at once, unlike the
        // column step.
        rulerAdapter.rulerValues = indexesList;
        rulerAdapter.notifyDataSetChanged();
    }

}
