/*
 * Supplies the rows of a RecyclerView of BMI history entries, one item_bmi_history row per element
 * of items. Binding only recolours each row's circle view with one of four colour resources picked
 * at random, so a row can change colour whenever it is rebound, for example when it scrolls back
 * into view. The ChartBMIActivity is held only to reach its Resources.
 */
package com.brivevex.app.ui.feature.lifeStype.health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.lifeStype.health.chart.ChartBMIActivity;

import java.util.ArrayList;
import java.util.Random;

public class BmiHistoryAdapter extends RecyclerView.Adapter {
    public final ChartBMIActivity activity;
    /**
     * The row count comes from this untyped list, and its elements are only counted here, never
     * read.
     */
    public ArrayList items = new ArrayList();
    public final Random random;
    public final int[] colors = {R.color.lifestyle_blue, R.color.green, R.color.yellow, R.color.red};

    public class ColumnViewHolder extends RecyclerView.ViewHolder {
        public View circleView;

        public ColumnViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public BmiHistoryAdapter(ChartBMIActivity chartBMIActivity) {
        this.activity = chartBMIActivity;
        this.random = new Random();
    }

    /**
     * The position is ignored: circleView is tinted with colors[random.nextInt(4)], and nextInt(4)
     * returns 0 to 3, one index for each of the four colours, so adding a colour also needs this
     * bound changed.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ColumnViewHolder) viewHolder).circleView.setBackgroundTintList(this.activity.getResources().getColorStateList(this.colors[this.random.nextInt(4)]));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ColumnViewHolder columnViewHolder = new ColumnViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bmi_history, viewGroup, false));
        TextView textView = (TextView) columnViewHolder.itemView.findViewById(R.id.tvBmiIndex);
        TextView textView2 = (TextView) columnViewHolder.itemView.findViewById(R.id.tvWeightHeight);
        // Only circleView is kept on the holder, and it must be set here because binding
        // dereferences it.
        columnViewHolder.circleView = columnViewHolder.itemView.findViewById(R.id.circleView);
        TextView textView3 = (TextView) columnViewHolder.itemView.findViewById(R.id.tvDate);
        return columnViewHolder;
    }
}
