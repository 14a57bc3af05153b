/*
 * Draws a simple bar chart in a RecyclerView, where each Column becomes one item_column row whose
 * bar height is proportional to its value relative to maxValue, labelled with the value and the
 * column's description. The sizing fields, context and columns get no defaults here, so the caller
 * must assign all of them before the list is bound.
 */
package com.brivevex.app.ui.feature.lifeStype.health.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.lifeStype.health.models.Column;

import java.util.ArrayList;

public class ColumnAdapter extends RecyclerView.Adapter {
    public int columnGap;
    public int columnWidth;
    public int chartHeight;
    public int chartScale;
    public Context context;
    public ArrayList columns;
    public int maxValue;
    public int scaleFactor;

    public class ColumnViewHolder extends RecyclerView.ViewHolder {
        public View columnView;
        public TextView indexView;
        public TextView nameView;
        public View wrapView;

        public ColumnViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.columns.size();
    }

    /**
     * Bar height in pixels is (value / maxValue) * 4 / scaleFactor * chartHeight / chartScale,
     * truncated to int. For example, value 50, maxValue 100, scaleFactor 1, chartHeight 400 and
     * chartScale 4 give 0.5, then 2.0, then 200 px.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColumnViewHolder columnViewHolder = (ColumnViewHolder) viewHolder;
        Column column = (Column) this.columns.get(i);
        float value = column.getValue() / ((float) this.maxValue);
        float value2 = column.getValue();
        int i2 = this.scaleFactor;
        float value3 = (value * 4.0F) / ((float) this.scaleFactor);
        int i3 = this.chartHeight;
        StringBuilder sb = new StringBuilder();
        sb.append("val: ");
        sb.append(value2);
        sb.append(" ");
        sb.append(i2);
        sb.append(" ");
        float f = (float) i3;
        int i4 = this.chartScale;
        float f2 = (value3 * f) / ((float) i4);
        sb.append((int) f2);
        // Logs the raw value, scaleFactor and computed bar height under the tag COL, at error
        // level, on every bind.
        Log.e("COL", sb.toString());
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every item except the first gets columnGap on its left. The bottom margin is chartHeight
        // / (chartScale * 2) in integer division, which is 50 in the example above. A chartScale
        // of 0 throws ArithmeticException here.
        layoutParams.setMargins(i > 0 ? this.columnGap : 0, 0, 0, i3 / (i4 * 2));
        columnViewHolder.wrapView.setLayoutParams(layoutParams);
        // The label shows the value truncated toward zero, so 72.9 reads as 72.
        columnViewHolder.indexView.setText("" + ((int) column.getValue()));
        android.widget.RelativeLayout.LayoutParams layoutParams2 = new android.widget.RelativeLayout.LayoutParams(this.columnWidth, (int) f2);
        // 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so every bar grows upward from the same
        // baseline.
        layoutParams2.addRule(12);
        columnViewHolder.columnView.setLayoutParams(layoutParams2);
        // The column's getColor value is used as a colour resource id and resolved through
        // context.
        columnViewHolder.columnView.setBackgroundColor(this.context.getResources().getColor(column.getColor()));
        columnViewHolder.nameView.setText(column.getDescription());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ColumnViewHolder columnViewHolder = new ColumnViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_column, viewGroup, false));
        columnViewHolder.indexView = (TextView) columnViewHolder.itemView.findViewById(R.id.tv_index);
        columnViewHolder.columnView = columnViewHolder.itemView.findViewById(R.id.column);
        columnViewHolder.wrapView = columnViewHolder.itemView.findViewById(R.id.wrap_view);
        columnViewHolder.nameView = (TextView) columnViewHolder.itemView.findViewById(R.id.tv_name);
        return columnViewHolder;
    }
}
