/*
 * Shows one schedule card with a stop name and a four-column grid of times, and delegates the grid
 * rows and the highlighting to a nested BusTimeAdapter. The public fields schedules and
 * selectedTime must be set from outside before the list binds. Only the implicit default
 * constructor exists, so both fields start as null.
 */
package com.brivevex.app.ui.feature.bustracking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.bustracking.objects.BusScheduleDetails;

import java.util.ArrayList;

public class BusScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<BusScheduleDetails> schedules;
    public String selectedTime;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The count is fixed at 1, so only schedules.get(0) is ever bound. The list must hold at
        // least one entry before the card is shown, and any further entries are not displayed.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BusScheduleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_bus_schedule, viewGroup, false), this);
    }

    public class BusScheduleViewHolder extends RecyclerView.ViewHolder {
        public final TextView fromLocationText;
        public final RecyclerView scheduleTimeList;

        /**
         * The adapter argument is accepted but not stored; the holder keeps only its two child
         * views.
         */
        public BusScheduleViewHolder(View view, BusScheduleAdapter adapter) {
            super(view);
            this.fromLocationText = (TextView) view.findViewById(R.id.txtBusFromLocation);
            this.scheduleTimeList = (RecyclerView) view.findViewById(R.id.scheduleTime);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BusScheduleViewHolder viewHolder2 = (BusScheduleViewHolder) viewHolder;
        BusScheduleDetails busScheduleDetails = this.schedules.get(i);
        // The string resource is used as a format pattern, and getPointName fills its placeholder.
        viewHolder2.fromLocationText.setText(String.format(viewHolder2.fromLocationText.getContext().getString(R.string.txtBusFromLocation), busScheduleDetails.getPointName()));
        // A new grid layout manager and a new BusTimeAdapter are made on every bind. selectedTime
        // and isStartLocation go to BusTimeAdapter, which uses them to pick the highlighted time.
        viewHolder2.scheduleTimeList.setLayoutManager(new GridLayoutManager(viewHolder2.fromLocationText.getContext(), 4));
        viewHolder2.scheduleTimeList.setAdapter(new BusTimeAdapter(busScheduleDetails.getTimes(), this.selectedTime, busScheduleDetails.isStartLocation()));
    }
}
