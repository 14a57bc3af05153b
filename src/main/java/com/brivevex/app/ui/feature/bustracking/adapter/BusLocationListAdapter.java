/*
 * Binds a stop-by-stop timeline for a bus route, one row per RoutePointTimeLine, in the order the
 * list holds them. Each row shows the stop name and toggles a location icon, a next-stop label and
 * left and right connector lines and borders. The choice depends on list size (more than two, or
 * exactly two), on whether the row is first, middle or last, and on statusPass of the row and of
 * the row before it. A statusPass of 1 gives the regular-font style with the current-location
 * icon. The first row after such a stop that is not 1 gets the bold highlighted style with the
 * next-stop label.
 */
package com.brivevex.app.ui.feature.bustracking.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.bustracking.MapsActivity;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePointTimeLine;

import java.util.List;


public class BusLocationListAdapter extends RecyclerView.Adapter {
    /**
     * Raw List whose items are cast to RoutePointTimeLine on bind. A null list counts as zero
     * rows, so onBindViewHolder is never reached with null. The field is public and may be
     * swapped; a RecyclerView notify call is needed for the change to show.
     */
    public List lines;
    public final MapsActivity activity;

    /**
     * The activity serves as the Context for inflation and font loading. The list is kept by
     * reference, so later changes to it appear only after the adapter is notified.
     */
    public BusLocationListAdapter(final MapsActivity mapsActivity, List<RoutePointTimeLine> list) {
        this.activity = mapsActivity;
        this.lines = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List list = this.lines;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return new ViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_linear_list_location_bus_tracking, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // font is the bold face used only for the next-stop style; font2 is the regular face used
        // for every other styled row. Both are looked up on each bind.
        Typeface font = ResourcesCompat.getFont(this.activity, R.font.montserrat_bold);
        Typeface font2 = ResourcesCompat.getFont(this.activity, R.font.montserrat_regular);
        RoutePointTimeLine routePointTimeLine = (RoutePointTimeLine) this.lines.get(i);
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        viewHolder2.stopNameText.setText(routePointTimeLine.getName());
        // The outer border icon is shown on every row, including single-item lists. Those lists
        // get only the name and this border, and every other child keeps whatever state the
        // inflated or recycled view already had.
        viewHolder2.busLocationBorder.setVisibility(View.VISIBLE);
        // With three or more stops the rules are: the first row has no left line or left border,
        // the last row has no right line or right border, and middle rows show both borders.
        if (this.lines.size() > 2) {
            if (i == 0) {
                // The first row has no predecessor, so only its own statusPass counts: 1 gives the
                // current-location icon with a right line, and any other value makes it the next
                // stop.
                if (routePointTimeLine.getStatusPass() == 1) {
                    viewHolder2.stopNameText.setTypeface(font2);
                    viewHolder2.stopNameText.setTextColor(Color.parseColor("#000000"));
                    viewHolder2.nextBusStopLabel.setVisibility(View.GONE);
                    viewHolder2.busLocationIcon.setBackgroundResource(R.drawable.circle_bus_location_current);
                    viewHolder2.busLocationIcon.setVisibility(View.VISIBLE);
                    viewHolder2.lineRight.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.stopNameText.setTypeface(font);
                    viewHolder2.stopNameText.setTextColor(Color.parseColor("#B60081"));
                    viewHolder2.nextBusStopLabel.setVisibility(View.VISIBLE);
                    viewHolder2.busLocationIcon.setBackgroundResource(R.drawable.circle_bus_location_next);
                    viewHolder2.busLocationIcon.setVisibility(View.VISIBLE);
                    // A next stop never draws its right line, so the connector stops at the
                    // highlighted stop.
                    viewHolder2.lineRight.setVisibility(View.GONE);
                }
                // These three apply to the first row whatever its status, so they sit outside the
                // inner if.
                viewHolder2.lineLeft.setVisibility(View.GONE);
                viewHolder2.lineLeftBorder.setVisibility(View.GONE);
                viewHolder2.lineRightBorder.setVisibility(View.VISIBLE);
            } else if (i == this.lines.size() - 1) {
                if (routePointTimeLine.getStatusPass() == 1) {
                    viewHolder2.stopNameText.setTypeface(font2);
                    viewHolder2.stopNameText.setTextColor(Color.parseColor("#000000"));
                    viewHolder2.nextBusStopLabel.setVisibility(View.GONE);
                    viewHolder2.busLocationIcon.setBackgroundResource(R.drawable.circle_bus_location_current);
                    viewHolder2.busLocationIcon.setVisibility(View.VISIBLE);
                    viewHolder2.lineRight.setVisibility(View.GONE);
                    viewHolder2.lineLeft.setVisibility(View.VISIBLE);
                } else if (((RoutePointTimeLine) this.lines.get(this.lines.size() - 2)).getStatusPass() == 1) {
                    viewHolder2.stopNameText.setTypeface(font);
                    viewHolder2.stopNameText.setTextColor(Color.parseColor("#B60081"));
                    viewHolder2.nextBusStopLabel.setVisibility(View.VISIBLE);
                    viewHolder2.busLocationIcon.setBackgroundResource(R.drawable.circle_bus_location_next);
                    viewHolder2.busLocationIcon.setVisibility(View.VISIBLE);
                    viewHolder2.lineRight.setVisibility(View.GONE);
                    viewHolder2.lineLeft.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.stopNameText.setTypeface(font2);
                    viewHolder2.stopNameText.setTextColor(Color.parseColor("#000000"));
                    viewHolder2.nextBusStopLabel.setVisibility(View.GONE);
                    viewHolder2.busLocationIcon.setVisibility(View.INVISIBLE);
                    viewHolder2.lineRight.setVisibility(View.GONE);
                    viewHolder2.lineLeft.setVisibility(View.GONE);
                }
                // The last row shows only the left border, on every status path.
                viewHolder2.lineLeftBorder.setVisibility(View.VISIBLE);
                viewHolder2.lineRightBorder.setVisibility(View.GONE);
            } else {
                if (routePointTimeLine.getStatusPass() == 1) {
                    viewHolder2.stopNameText.setTypeface(font2);
                    viewHolder2.stopNameText.setTextColor(Color.parseColor("#000000"));
                    viewHolder2.nextBusStopLabel.setVisibility(View.GONE);
                    viewHolder2.busLocationIcon.setBackgroundResource(R.drawable.circle_bus_location_current);
                    viewHolder2.busLocationIcon.setVisibility(View.VISIBLE);
                    viewHolder2.lineRight.setVisibility(View.VISIBLE);
                    viewHolder2.lineLeft.setVisibility(View.VISIBLE);
                } else if (((RoutePointTimeLine) this.lines.get(i - 1)).getStatusPass() == 1) {
                    viewHolder2.stopNameText.setTypeface(font);
                    viewHolder2.stopNameText.setTextColor(Color.parseColor("#B60081"));
                    viewHolder2.nextBusStopLabel.setVisibility(View.VISIBLE);
                    viewHolder2.busLocationIcon.setBackgroundResource(R.drawable.circle_bus_location_next);
                    viewHolder2.busLocationIcon.setVisibility(View.VISIBLE);
                    viewHolder2.lineRight.setVisibility(View.GONE);
                    viewHolder2.lineLeft.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.stopNameText.setTypeface(font2);
                    viewHolder2.stopNameText.setTextColor(Color.parseColor("#000000"));
                    viewHolder2.nextBusStopLabel.setVisibility(View.GONE);
                    viewHolder2.busLocationIcon.setVisibility(View.INVISIBLE);
                    viewHolder2.lineRight.setVisibility(View.GONE);
                    viewHolder2.lineLeft.setVisibility(View.GONE);
                }
                // Middle rows always show both borders so the timeline reads as unbroken, whatever
                // the status.
                viewHolder2.lineLeftBorder.setVisibility(View.VISIBLE);
                viewHolder2.lineRightBorder.setVisibility(View.VISIBLE);
            }
        } else if (this.lines.size() == 2) {
            if (i == 0) {
                if (routePointTimeLine.getStatusPass() == 1) {
                    viewHolder2.stopNameText.setTypeface(font2);
                    viewHolder2.stopNameText.setTextColor(Color.parseColor("#000000"));
                    viewHolder2.nextBusStopLabel.setVisibility(View.GONE);
                    viewHolder2.busLocationIcon.setBackgroundResource(R.drawable.circle_bus_location_current);
                    viewHolder2.busLocationIcon.setVisibility(View.VISIBLE);
                    viewHolder2.lineRight.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.stopNameText.setTypeface(font);
                    viewHolder2.stopNameText.setTextColor(Color.parseColor("#B60081"));
                    viewHolder2.nextBusStopLabel.setVisibility(View.VISIBLE);
                    viewHolder2.busLocationIcon.setBackgroundResource(R.drawable.circle_bus_location_next);
                    viewHolder2.busLocationIcon.setVisibility(View.VISIBLE);
                    viewHolder2.lineRight.setVisibility(View.GONE);
                }
                viewHolder2.lineLeft.setVisibility(View.GONE);
                viewHolder2.lineLeftBorder.setVisibility(View.GONE);
                viewHolder2.lineRightBorder.setVisibility(View.VISIBLE);
            } else if (((RoutePointTimeLine) this.lines.get(0)).getStatusPass() == 1) {
                viewHolder2.stopNameText.setTypeface(font);
                viewHolder2.stopNameText.setTextColor(Color.parseColor("#B60081"));
                viewHolder2.nextBusStopLabel.setVisibility(View.VISIBLE);
                viewHolder2.busLocationIcon.setBackgroundResource(R.drawable.circle_bus_location_next);
                viewHolder2.busLocationIcon.setVisibility(View.VISIBLE);
                viewHolder2.lineRight.setVisibility(View.GONE);
                viewHolder2.lineLeft.setVisibility(View.VISIBLE);
            } else {
                viewHolder2.stopNameText.setTypeface(font2);
                viewHolder2.stopNameText.setTextColor(Color.parseColor("#000000"));
                viewHolder2.nextBusStopLabel.setVisibility(View.GONE);
                viewHolder2.busLocationIcon.setVisibility(View.INVISIBLE);
                viewHolder2.lineRight.setVisibility(View.GONE);
                viewHolder2.lineLeft.setVisibility(View.GONE);
            }
            // The first row's borders were already set in its branch above, so only the second row
            // needs its right border hidden and left border shown here.
            if (i != 0) {
                viewHolder2.lineRightBorder.setVisibility(View.GONE);
                viewHolder2.lineLeftBorder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up each child view once when the row is created, so binding only toggles them. A field
     * is null if the layout has no view with that id, since findViewById returns null then.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView busLocationIcon;
        public final ImageView busLocationBorder;
        public final TextView nextBusStopLabel;
        public final TextView stopNameText;
        public final View lineRight;
        public final View lineLeft;
        public final View lineRightBorder;
        public final View lineLeftBorder;

        public ViewHolder(View view) {
            super(view);
            busLocationIcon = view.findViewById(R.id.ivBusLocation);
            busLocationBorder = view.findViewById(R.id.ivBusLocationBorder);
            nextBusStopLabel =  view.findViewById(R.id.tvNextBusStopLocation);
            stopNameText =  view.findViewById(R.id.tvBusStopLocationName);
            lineRight =  view.findViewById(R.id.viewLineRight);
            lineLeft =  view.findViewById(R.id.viewLineLeft);
            lineRightBorder = view.findViewById(R.id.viewLineRightBorder);
            lineLeftBorder = view.findViewById(R.id.viewLineLeftBorder);
        }
    }
}
