/*
 * Formats and parses dates and durations for display, using yyyy/MM/dd-based default patterns
 * whenever a caller passes an empty format. Each formatting or parsing method builds its own
 * SimpleDateFormat, so no formatter is shared between calls; the only shared state is the lazily
 * created singleton. getTimeAgo reads the current instant from getCurrentMilliSeconds and picks a
 * localized string resource by how far in the past a timestamp lies. durationBreakDown hands long
 * durations to getDateByMilliSeconds.
 */
package vn.obranix.sdk.basic.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;


import vn.obranix.sdk.R;

public class TimeUtil {

    private final String DEFAULT_FORMAT = "yyyy/MM/dd HH:mm";
    private final String DEFAULT_DATE_FORMAT = "yyyy/MM/dd";
    private final String DEFAULT_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

    /**
     * Millisecond units for getTimeAgo; MONTH_MILLIS assumes 30 days and YEAR_MILLIS 365 days, so
     * 100 days divided by MONTH_MILLIS gives 3.
     */
    private final long SECOND_MILLIS = 1000;
    private final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private final long MONTH_MILLIS = 30 * DAY_MILLIS;
    private final long YEAR_MILLIS = 365 * DAY_MILLIS;

    private static TimeUtil instance;

    public TimeUtil() {
    }

    /**
     * Counts whole days, hours, minutes and seconds, subtracting each unit before counting the
     * next, e.g. 90061000 ms gives "1 Days 1 Hours 1 Minutes 1 Seconds"; negative input throws
     * IllegalArgumentException.
     */
    private String getDurationBreakdown(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("Duration must be greater than zero!");
        }
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        millis = millis - TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis = millis - TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis = millis - TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

        StringBuilder sb = new StringBuilder(64);
        sb.append(days);
        sb.append(" Days ");
        sb.append(hours);
        sb.append(" Hours ");
        sb.append(minutes);
        sb.append(" Minutes ");

        return sb.append(seconds).append(" Seconds").toString();
    }

    /**
     * Creates the shared instance lazily under the class lock; the public constructor still allows
     * separate instances, which hold nothing beyond constants.
     */
    public static TimeUtil getInstance() {
        synchronized (TimeUtil.class) {
            if (null == instance) {
                instance = new TimeUtil();
            }
        }
        return instance;
    }

    /**
     * durationBreakDown
     *
     * @param duration millisecond
     * @param format suffix appended to the day count
     * @return String
     */
    public String durationBreakDown(long duration, String format) {
        long days    = TimeUnit.MILLISECONDS.toDays(duration);
        long newDays = days;
        // hours counts all whole hours in the duration, including those in whole days.
        long hours   = TimeUnit.MILLISECONDS.toHours(duration);
        // The bound 25 keeps a duration of exactly 24 hours in clock form, so 86400000 ms gives
        // "24:00:00".
        if (25 > (hours)) {
            // minutes and seconds are remainders within the hour and the minute. Example: 3723000
            // ms gives "01:02:03", while 90061000 ms is 25 hours and is shown as a day count
            // instead.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration));
            long secondes = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));
            return (String.format("%02d:%02d:%02d", hours, minutes, secondes));
        }
        // From 25 to 168 whole hours, only the whole day count is shown, followed by a space and
        // format when it is non-empty; e.g. 100 hours with "days" gives "04 days".
        if (169 > (hours)) {
            String str = "%02d";
            if (!TextUtils.isEmpty(format)) {
                str = "%02d " + format;
            }
            return (String.format(str, newDays));
        }
        // From 169 hours on, the duration is passed to getDateByMilliSeconds as an epoch value and
        // printed with the date-only pattern in the default zone.
        return getDateByMilliSeconds(duration, DEFAULT_DATE_FORMAT);
    }

    public String getCurrentDate(String format) {
        // Null or empty format falls back to yyyy/MM/dd HH:mm; the local variable shadows the
        // field, which is read through this.
        String DEFAULT_FORMAT = TextUtils.isEmpty(format) ? this.DEFAULT_FORMAT : format;

        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT, Locale.getDefault());
        return sdf.format(new Date());
    }

    public long getCurrentMilliSeconds() {
        // The zone only affects calendar fields; getTimeInMillis returns epoch milliseconds, the
        // same value in any zone.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return cal.getTimeInMillis();
    }

    /**
     * Prints epoch milliseconds in the device's default zone and locale, with yyyy/MM/dd HH:mm
     * when format is empty.
     */
    public String getDate(long date, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        String DEFAULT_FORMAT = TextUtils.isEmpty(format) ? this.DEFAULT_FORMAT : format;
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT, Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    /**
     * Converts a UTC date string to the default time zone.
     */
    public String getDateByLocal(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return dateString;
        }

        // Input must match yyyy/MM/dd HH:mm:ss; Locale.US keeps number parsing the same whatever
        // the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DEFAULT_TIME_FORMAT, Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        try {
            date = dateFormat.parse(dateString);
            // Switching the zone after parsing makes the same formatter print the UTC instant as
            // local wall time, e.g. 10:00:00 UTC prints as 17:00:00 under a UTC+7 default zone,
            // with the date rolling over when needed.
            dateFormat.setTimeZone(TimeZone.getDefault());

        } catch (ParseException parseException) {
        }

        // Unparseable input comes back unchanged.
        return (date != null) ? dateFormat.format(date) : dateString;
    }

    /**
     * Same steps as getDate; durationBreakDown calls it with the date-only pattern.
     */
    public String getDateByMilliSeconds(long milliseconds, String format) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        String DEFAULT_FORMAT = TextUtils.isEmpty(format) ? this.DEFAULT_FORMAT : format;
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT, Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public long getMilliSecondsByDate(String date, String format) {
        // Empty format falls back to yyyy/MM/dd HH:mm:ss, and the text is read in the device's
        // default zone.
        String DEFAULT_FORMAT = TextUtils.isEmpty(format) ? DEFAULT_TIME_FORMAT : format;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DEFAULT_FORMAT, Locale.US);
        try {
            Date mDate = dateFormat.parse(date);
            return mDate.getTime();

        } catch (ParseException parseException) {
            // A parse failure returns 1000, the same value a successful parse of one second past
            // the epoch would give.
            return SECOND_MILLIS;   // 1s
        }
    }

    /**
     * Relative time text for a timestamp given in seconds or milliseconds.
     */
    public String getTimeAgo(Context context, long duration) {
        // Values below 10^12 are read as seconds and scaled to milliseconds, e.g. 1000000000
        // becomes 1000000000000; larger values are taken as milliseconds already.
        if (duration < 1000000000000L) {
            duration *= 1000;
        }

        long currentDate = getCurrentMilliSeconds();
        // Zero or negative timestamps give null; scaling keeps the sign, so checking after it
        // gives the same result.
        if (duration <= 0) {
            return null;
        }
        // Future timestamps are clamped to now, so they report the "now" string.
        duration = duration > currentDate ? currentDate : duration;

        long diff = currentDate - duration;
        // Returns the first band whose upper bound exceeds diff; e.g. 90 s falls in the one-minute
        // band, 5 hours passes "5" to the hour string, and 100 days passes "3" to the month
        // string.
        if (diff < SECOND_MILLIS) {
            return context.getResources().getString(R.string.il_txt_now);

        } else if (diff < 2 * SECOND_MILLIS) {
            return context.getResources().getString(R.string.il_txt_one_second_ago);

        } else if (diff < MINUTE_MILLIS) {
            return String.format(context.getResources().getString(R.string.il_txt_second_ago), String.valueOf(diff / SECOND_MILLIS));

        } else if (diff < 2 * MINUTE_MILLIS) {
            return context.getResources().getString(R.string.il_txt_one_minute_ago);

        } else if (diff < HOUR_MILLIS) {
            return String.format(context.getResources().getString(R.string.il_txt_minute_ago), String.valueOf(diff / MINUTE_MILLIS));

        } else if (diff < 2 * HOUR_MILLIS) {
            return context.getResources().getString(R.string.il_txt_one_hour_ago);

        } else if (diff < 24 * HOUR_MILLIS) {
            return String.format(context.getResources().getString(R.string.il_txt_hour_ago), String.valueOf(diff / HOUR_MILLIS));

        } else if (diff < 48 * HOUR_MILLIS) {
            return context.getResources().getString(R.string.il_txt_one_day_ago);

        } else if (diff < 30 * DAY_MILLIS) {
            return String.format(context.getResources().getString(R.string.il_txt_day_ago), String.valueOf(diff / DAY_MILLIS));

        } else if (diff < 60 * DAY_MILLIS) {
            return context.getResources().getString(R.string.il_txt_one_month_ago);

        } else if (diff < YEAR_MILLIS) {
            // This band runs from 60 to under 365 days, so the month count passed is between 2 and
            // 12.
            return String.format(context.getResources().getString(R.string.il_txt_month_ago), String.valueOf(diff / MONTH_MILLIS));

        } else if (diff < 2 * YEAR_MILLIS) {
            return context.getResources().getString(R.string.il_txt_one_year_ago);

        } else {
            // Reached at two 365-day years, 730 days, or more.
            return context.getResources().getString(R.string.il_txt_over_one_year_ago);
        }
    }
}
