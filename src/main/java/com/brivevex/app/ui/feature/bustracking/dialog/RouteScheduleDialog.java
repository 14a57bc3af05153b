/*
 * Dialog that fills three text views from a BusSchedules object: the first and last detail give
 * the route's start and end names, and the timeline names are joined into one string. The views
 * and schedules are set by other code and must all be present before populate runs, and details
 * must not be empty.
 */
package com.brivevex.app.ui.feature.bustracking.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.bustracking.adapter.BusScheduleAdapter;
import com.brivevex.app.ui.feature.bustracking.objects.BusSchedules;

public class RouteScheduleDialog extends Dialog {

    public static final int DEFAULT_VALUE = 0;
    public TextView startText, endText, timelineText;
    public BusScheduleAdapter adapter;
    public BusSchedules schedules;

    public RouteScheduleDialog(@NonNull Context context) {
        super(context);
    }

    public final void populate() {
        startText.setText(schedules.getDetails().get(0).getPointName());
        endText.setText(schedules.getDetails().get(schedules.getDetails().size() - 1).getPointName());
        // Timeline names are joined pairwise, breaking the line after every second one
        StringBuilder timeline = new StringBuilder();
        if (schedules.getTimelineNames().size() > 0) {
            timeline.append(schedules.getTimelineNames().get(0));
            for (int i = 1; i < schedules.getTimelineNames().size(); i++) {
                // Odd indexes join with a space and even ones with a newline, each through the
                // txtRouteScheduleNameDialog format. For names A to E, this gives the lines "A B",
                // "C D" and "E".
                if (i % 2 != 0) {
                    timeline.append(String.format(getContext().getString(R.string.txtRouteScheduleNameDialog), " ", schedules.getTimelineNames().get(i)));
                } else {
                    timeline.append(String.format(getContext().getString(R.string.txtRouteScheduleNameDialog), "\n", schedules.getTimelineNames().get(i)));
                }
            }
        }
        timelineText.setText(timeline.toString());
    }
}
