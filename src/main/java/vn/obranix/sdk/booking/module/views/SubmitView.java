/*
 * A tappable row that inflates a submit layout into itself, hides its calendar button and reports
 * taps to a MyListener. A click whose view id is the calendar button calls onPicker. Any other
 * click sends the stored scheduler value through onSubmit. showDateTimePicker chains a date dialog
 * into a time dialog and writes the chosen moment into the scheduler label only if it lies in the
 * future. setDateTime stores the value that onSubmit later reports.
 */
package vn.obranix.sdk.booking.module.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.utils.TimeUtil;
import vn.obranix.sdk.basic.widget.LazyImageButton;
import vn.obranix.sdk.basic.widget.LazyTextView;

public class SubmitView extends RelativeLayout implements View.OnClickListener {
    private LazyTextView tvScheduler;
    private LazyImageButton btCalendar;
    private LazyTextView tvName;

    private MyListener listener;
    private Context context;
    /**
     * Value reported by onSubmit; it is 0 until setDateTime stores one.
     */
    private long scheduler;

    public SubmitView(Context context) {
        super(context);
        initView(context);

    }

    public SubmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubmitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with attachToRoot true returns the root, which is this view, so the background
        // and click listener below are set on the SubmitView itself.
        View submitView = LayoutInflater.from(context).inflate(R.layout.ilogic_submit_view, this, true);
        submitView.setBackground(ContextCompat.getDrawable(context, R.drawable.background_submitview));
        btCalendar = (LazyImageButton) submitView.findViewById(R.id.bt_calendar);
        tvScheduler = (LazyTextView) submitView.findViewById(R.id.tv_scheduler);
        tvName = (LazyTextView) submitView.findViewById(R.id.tv_name);

        submitView.setOnClickListener(this);
        btCalendar.setVisibility(View.GONE);
    }


    private void showDateTimePicker() {
        final Calendar currentDate = Calendar.getInstance();
        // date collects the picked fields; seconds and milliseconds keep the values from when the
        // picker opened.
        final Calendar date = Calendar.getInstance();
        // The date callback opens a time picker, seeded with the current hour and minute in
        // 12-hour mode (the false argument). Only the time callback calls bindPicker, so
        // cancelling either dialog leaves the label unchanged.
        Dialog dialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog, (DatePicker datePicker, int year, int month, int dayOfMonth) -> {
            date.set(year, month, dayOfMonth);
            new TimePickerDialog(context, (view, hourOfDay, minute) -> {
                date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                date.set(Calendar.MINUTE, minute);
                bindPicker(date);
            }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DATE));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void bindPicker(Calendar calendar) {
        // A zero time is ignored. A time earlier than now shows a toast and leaves the label as it
        // was; for example, picking 09:00 today at 10:30 fails the after() check.
        if (0 == calendar.getTimeInMillis()) return;
        if (Calendar.getInstance().after(calendar)) {
            DebugLog.showToast(context, context.getString(R.string.il_txt_026));
            return;
        }
        // Formats as 24-hour time followed by day/month/year.
        String dateStr = TimeUtil.getInstance().getDateByMilliSeconds(calendar.getTimeInMillis(), "HH:mm dd/MM/yyyy");
        tvScheduler.setVisibility(VISIBLE);
        tvScheduler.setText(dateStr);
    }


    public void setDateTime(long dateTime) {
        this.scheduler = dateTime;
        tvScheduler.setVisibility(VISIBLE);
        tvScheduler.setText("HELLO");
    }

    public void setOnListener(MyListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {

        // Listener calls are skipped when no listener has been set.
        if (R.id.bt_calendar == v.getId()) {
            if (null != listener) listener.onPicker();
        } else {
            if (null != listener) listener.onSubmit(scheduler);
        }
    }


    public interface MyListener {
        void onSubmit(long t);

        void onPicker();
    }
}
