/*
 * Lists a stop's departure times in a grid and highlights one of them as the proposal. The
 * constructor computes selectedIndex once: the first time at or after a reference time. The
 * reference is the given time for the start location and the device's current time otherwise.
 * onBindViewHolder then gives that row the highlight style and every other row the plain style,
 * and shows each time without its last three characters.
 */
package com.brivevex.app.ui.feature.bustracking.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.screen_select_location.HeaderClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BusTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays -1 when the list is null or empty, when no time is at or after the reference, or when
     * no entry parses.
     */
    public final int selectedIndex;
    public final ArrayList<String> times;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return times.size();
    }


    /**
     * The index is fixed at construction, so a different reference time needs a new adapter, as
     * BusScheduleAdapter builds on each bind.
     */
    public BusTimeAdapter(ArrayList<String> timeList, String currentTime, boolean isStartLocation) {
        int foundIndex;
        this.times = timeList;
        // The current time is formatted with the same HH:mm pattern and Locale.US that the loop
        // parses with, so it round-trips with ASCII digits.
        String timeToUse = isStartLocation ? currentTime : new SimpleDateFormat("HH:mm", Locale.US).format(Calendar.getInstance().getTime());

        if (timeList == null || timeList.size() == 0) {
            foundIndex = -1;
        } else {
            foundIndex = -1;
            // Scans in list order and stops at the first match, so for ascending times it finds
            // the next departure. For example, a reference of 08:10 against [07:30:00, 08:00:00,
            // 08:15:00, 09:00:00] gives index 2.
            for (int i = 0; i < timeList.size(); i++) {
                String timeItem = timeList.get(i);
                try {
                    // Both strings go through the same pattern onto the same default date, so only
                    // hour and minute are compared. DateFormat.parse reads the leading HH:mm and
                    // ignores trailing text such as seconds.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
                    Date referenceTime = sdf.parse(timeToUse);
                    Date parsedTime = sdf.parse(timeItem);

                    // Check if the reference time is before or equal
                    if (referenceTime.before(parsedTime) || referenceTime.equals(parsedTime)) {
                        // break keeps the earliest qualifying entry, so later matches cannot
                        // overwrite it.
                        foundIndex = i;
                        break;
                    }
                } catch (Exception e) {
                    // An unparsable entry, or a null reference time, is logged and skipped, and
                    // the scan goes on with the next entry.
                    e.printStackTrace();
                }
            }
        }
        this.selectedIndex = foundIndex;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BusTimeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_bus_schedule_time, viewGroup, false));
    }

    public class BusTimeViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final TextView timeText;
        public final TextView proposalText;

        public BusTimeViewHolder(View view) {
            super(view);
            this.timeText = (TextView) view.findViewById(R.id.busTime);
            this.proposalText = (TextView) view.findViewById(R.id.tvProposal);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BusTimeViewHolder viewHolder2 = (BusTimeViewHolder) viewHolder;
        String str = this.times.get(i);
        // Each bind restyles background, text colour, typeface and label in both branches, so a
        // recycled view never keeps an old highlight. The range checks guard indices outside the
        // list.
        if (this.selectedIndex <= -1 || this.selectedIndex >= this.times.size() || this.selectedIndex != i) {
            viewHolder2.timeText.setBackgroundColor(ContextCompat.getColor(viewHolder2.timeText.getContext(), R.color.white));
            viewHolder2.timeText.setTextColor(Color.parseColor("#707070"));
            // Typeface.create with NORMAL removes the bold that the other branch may have set on a
            // recycled view.
            viewHolder2.timeText.setTypeface(Typeface.create(viewHolder2.timeText.getTypeface(), Typeface.NORMAL));
            viewHolder2.proposalText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder2.timeText.setBackground(ContextCompat.getDrawable(viewHolder2.timeText.getContext(), R.drawable.bus_time_background));
            viewHolder2.timeText.setTextColor(Color.parseColor("#B60081"));
            viewHolder2.timeText.setTypeface(viewHolder2.timeText.getTypeface(), Typeface.BOLD);
            // The proposal label is shown only on the selected time; other rows hide it with
            // INVISIBLE, so every cell keeps the same height.
            viewHolder2.proposalText.setVisibility(View.VISIBLE);
        }
        // Drops the last three characters, so 07:30:00 shows as 07:30. Each time string needs at
        // least three characters for this substring.
        viewHolder2.timeText.setText(str.substring(0, str.length() - 3));
        // Each time cell gets a new HeaderClickListener with selector 2 on every bind, replacing
        // any listener a recycled view had.
        viewHolder2.timeText.setOnClickListener(new HeaderClickListener(2));
    }
}
