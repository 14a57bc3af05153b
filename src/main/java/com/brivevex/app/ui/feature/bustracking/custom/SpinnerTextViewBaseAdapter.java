/*
 * Base for the spinner drop-down: it holds the raw items list and the selected index, counts rows
 * from that list, and inflates and binds item_spinner rows. Creating and binding cast this to
 * SpinnerAdapter and each item to RoutePoint, so those are the only types it works with.
 */
package com.brivevex.app.ui.feature.bustracking.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePoint;

import java.util.ArrayList;

public abstract class SpinnerTextViewBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;
    /**
     * A raw list filled by the owner. getItemCount reads it directly, so callers must notify the
     * adapter after changing it.
     */
    public final ArrayList items = new ArrayList<>();

    public SpinnerTextViewBaseAdapter() {
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpinnerAdapter spinnerAdapter = (SpinnerAdapter) this;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_spinner, parent, false);
        // ItemViewHolder is an inner class, so it is created through the adapter instance.
        return spinnerAdapter.new ItemViewHolder(v, spinnerAdapter.self);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        SpinnerAdapter adapter = (SpinnerAdapter) this;

        if (viewHolder instanceof SpinnerAdapter.ItemViewHolder) {
            SpinnerAdapter.ItemViewHolder holder = (SpinnerAdapter.ItemViewHolder) viewHolder;
            RoutePoint point = (RoutePoint) adapter.items.get(position);
            String title = point.getName();
            // Title and position are kept on the holder so its click handler can report the row
            // without looking it up again.
            holder.title = title;
            holder.textView.setText(title);
            holder.position = position;

            // The last item uses a drawable background when selected
            if (position == holder.adapter.selectedPosition && position < holder.adapter.items.size() - 1) {
                holder.textView.setTextColor(ContextCompat.getColor(holder.textView.getContext(), R.color.white));
                holder.textView.setBackgroundColor(ContextCompat.getColor(holder.textView.getContext(), R.color.colorTrackingMain));
            } else if (position == holder.adapter.selectedPosition && position == holder.adapter.items.size() - 1) {
                holder.textView.setTextColor(ContextCompat.getColor(holder.textView.getContext(), R.color.white));
                holder.textView.setBackground(ContextCompat.getDrawable(holder.textView.getContext(), R.drawable.drw_spinner_last_item));
            } else {
                // Non-selected rows get their colours reset, because a recycled holder may still
                // carry the selected style.
                holder.textView.setTextColor(ContextCompat.getColor(holder.textView.getContext(), R.color.spinnerItemTextColor));
                holder.textView.setBackgroundColor(ContextCompat.getColor(holder.textView.getContext(), android.R.color.transparent));
            }
        }
    }
}
