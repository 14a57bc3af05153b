/*
 * Lists the tick labels of a chart ruler, one ruler_item row per entry in rulerValues, each row
 * showing that entry's string form.
 */
package com.brivevex.app.ui.feature.lifeStype.health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;

import java.util.ArrayList;

public class RulerAdapter extends RecyclerView.Adapter {
    public ArrayList rulerValues = new ArrayList();

    public class RulerViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;

        public RulerViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.rulerValues.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RulerViewHolder rulerViewHolder = (RulerViewHolder) viewHolder;
        TextView textView = rulerViewHolder.indexView;
        // String concatenation turns any element into text, so 10 becomes "10" and null becomes
        // "null".
        textView.setText("" + this.rulerValues.get(i));
        // The last label is made INVISIBLE rather than GONE, so its row still takes up space. The
        // else branch restores visibility because a recycled holder may have been the last row
        // before.
        if (i == this.rulerValues.size() - 1) {
            rulerViewHolder.itemView.setVisibility(View.INVISIBLE);
        } else {
            rulerViewHolder.itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RulerViewHolder rulerViewHolder = new RulerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ruler_item, viewGroup, false));
        rulerViewHolder.indexView = (TextView) rulerViewHolder.itemView.findViewById(R.id.tv_index);
        return rulerViewHolder;
    }
}
