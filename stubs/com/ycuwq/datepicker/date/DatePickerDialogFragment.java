// Stand-in for com.ycuwq.datepicker.date.DatePickerDialogFragment (the ycuwq DatePicker library is
// not served by the registry): a dialog with a date picker and cancel/confirm buttons that reports
// the chosen date (month 1-based) to its listener.
package com.ycuwq.datepicker.date;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class DatePickerDialogFragment extends DialogFragment {

    public interface OnDateChooseListener {
        void onDateChoose(int year, int month, int day);
    }

    protected DatePicker mDatePicker;

    protected Button mCancelButton;

    protected Button mDecideButton;

    private OnDateChooseListener onDateChooseListener;

    private int selectedYear = -1;

    private int selectedMonth;

    private int selectedDay;

    public void setOnDateChooseListener(OnDateChooseListener listener) {
        onDateChooseListener = listener;
    }

    /** The date shown when the dialog opens; month is 1-based. */
    public void setSelectedDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(getActivity());
        root.addView(mDatePicker);
        LinearLayout buttons = new LinearLayout(getActivity());
        mCancelButton = new Button(getActivity());
        mDecideButton = new Button(getActivity());
        buttons.addView(mCancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(mDecideButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        initChild();
        if (selectedYear > 0) {
            mDatePicker.setDate(selectedYear, selectedMonth, selectedDay);
        }
        mCancelButton.setOnClickListener(v -> dismiss());
        mDecideButton.setOnClickListener(v -> {
            if (onDateChooseListener != null) {
                onDateChooseListener.onDateChoose(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDay());
            }
            dismiss();
        });
        return root;
    }

    /** Sets up the picker and buttons; subclasses change texts and limits here. */
    protected void initChild() {
        mCancelButton.setText(android.R.string.cancel);
        mDecideButton.setText(android.R.string.ok);
    }
}
