// Stand-in for com.ycuwq.datepicker.date.DatePicker (the ycuwq DatePicker library is not served by
// the registry): a year/month/day wheel picker built on the platform DatePicker in its spinner
// mode. Months are 1-based.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.widget.LinearLayout;

public class DatePicker extends LinearLayout {

    private final android.widget.DatePicker picker;

    public DatePicker(Context context) {
        super(context);
        picker = new android.widget.DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The library shades the rows above and below the selection; the platform picker has no such band. */
    public void setShowCurtain(boolean showCurtain) {
    }

    public void setMaxDate(long maxDate) {
        picker.setMaxDate(maxDate);
    }

    public void setMinDate(long minDate) {
        picker.setMinDate(minDate);
    }

    public void setDate(int year, int month, int day) {
        picker.updateDate(year, month - 1, day);
    }

    public int getYear() {
        return picker.getYear();
    }

    public int getMonth() {
        return picker.getMonth() + 1;
    }

    public int getDay() {
        return picker.getDayOfMonth();
    }
}
