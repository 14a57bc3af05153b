/*
 * A fragment whose whole view is a DatePicker built in code. The host reads the chosen date
 * through the Callback from getCallback, which formats it with the SimpleDateFormat pattern the
 * caller passes.
 */
package vn.obranix.sdk.basic.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker content for a LazyCustomDialog; getCallback gives the picked date in a format.
 */
public class DateTimePicker extends Fragment {

    public interface Callback {
        String getData(String format);
    }

    private DatePicker datePicker;

    /**
     * The calendar starts from the current moment and only its year, month and day are
     * overwritten, so the time of day in the result is the time of the call. Before onCreateView
     * has run, the picker is null and today's date is formatted.
     */
    private final Callback callback = format -> {
        Calendar calendar = Calendar.getInstance();
        if (datePicker != null) {
            // DatePicker months are zero-based like Calendar's, so they pass through unchanged.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(calendar.getTime());
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        datePicker = new DatePicker(inflater.getContext());
        return datePicker;
    }

    public Callback getCallback() {
        return callback;
    }
}
