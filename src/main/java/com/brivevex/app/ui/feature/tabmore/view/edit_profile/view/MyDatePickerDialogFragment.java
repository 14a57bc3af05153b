/*
 * Date picker dialog that relabels its buttons from app strings and limits choices to the span
 * from the start of the year eighty years back up to the current moment.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.ycuwq.datepicker.date.DatePickerDialogFragment;

import java.util.Calendar;

public class MyDatePickerDialogFragment extends DatePickerDialogFragment {

    @Override
    public void initChild() {
        super.initChild();
        mCancelButton.setText(getResources().getString(R.string.cancel));
        mDecideButton.setText(getResources().getString(R.string.ok));

        mDatePicker.setShowCurtain(false);
        mDatePicker.setMaxDate(System.currentTimeMillis());
        // Earliest selectable date: 1 January, 80 years back
        Calendar calendar = DateTimeUtil.parseCalendar(DateTimeUtil.nowDateTimeString(), "dd-MM-yyyy");
        calendar.add(Calendar.YEAR, -80);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, 0);
        long minDateTime = calendar.getTimeInMillis();
        mDatePicker.setMinDate(minDateTime);


    }

}
