/*
 * Converts the app's "dd/MM/yyyy HH:mm" date strings into display formats and turns elapsed time
 * into relative labels. Parsing and formatting share static SimpleDateFormat instances built with
 * the default locale and time zone. The string helpers first parse with simpleDateFormat and, on
 * failure, hand back the input unchanged. The millisecond constants feed getTimeInStringFormat,
 * which takes seconds since the epoch and chooses minute, hour, day, day-month or full-date
 * output.
 */
package place.where.common.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import place.where.aeon.R;

public class TimeHelper {

    public static final Character SPACE = ' ';
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    private static final SimpleDateFormat dateMonthFormat = new SimpleDateFormat("dd/MM");
    private static final SimpleDateFormat dateMothYearFormat = new SimpleDateFormat("dd/MM/yyyy");
    private static final SimpleDateFormat ddMMFormat = new SimpleDateFormat("dd MMM yyyy");
    /**
     * KK is the 0-11 hour, so half past noon prints as 00:30 PM, unlike the 1-12 hh in
     * eventFormat.
     */
    private static final SimpleDateFormat hhmmFormat = new SimpleDateFormat("KK:mm aa");
    private static final SimpleDateFormat dayInWeekFormat = new SimpleDateFormat("E");
    private static final SimpleDateFormat eventFormat = new SimpleDateFormat("dd MMM yyyy   E   hh:mm aa");
    private static final SimpleDateFormat voucherDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

    public static final long ONE_SECOND = 1000;
    public static final long TEN_MINUTE = 10 * 60 * ONE_SECOND;
    public static final long ONE_MINUTE = 60 * ONE_SECOND;
    public static final long ONE_HOUR = 60 * ONE_MINUTE;
    public static final long ONE_DAY = 24 * ONE_HOUR;
    public static final long SEVEN_DAY = 7 * ONE_DAY;

    public static Date convertSimpleTime(String time) {
        try {
            // An unparseable string yields the epoch Date(0) instead of null, so callers always
            // receive a Date.
            return simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(0);
        }
    }

    public static String getDayInWeek(String date) {
        try {
            Date d = simpleDateFormat.parse(date);
            return dayInWeekFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            // The raw input is returned on parse failure so the caller still has text to show.
            return date;
        }
    }

    public static String getDayMonthFormat(String date) {
        try {
            Date d = simpleDateFormat.parse(date);
            return ddMMFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    // dd MMM yyyy   E   hh:mm aa

    public static String getEventFormat(String date) {
        try {
            Date d = simpleDateFormat.parse(date);
            return eventFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String getHourMinuteInSubString(String time) {
        int index = time.indexOf(SPACE);
        if (index == -1) {
            return time;
        }
        // The result starts at the first space and keeps it, so "<date> 14:30" yields " 14:30";
        // text without a space comes back whole.
        return time.substring(index);
    }

    public static boolean isDateBeforeWithNow(Date date) {
        return date.before(Calendar.getInstance().getTime());
    }

    public static String getTimeInStringFormat(Context ct, long dateInMilliseconds) {

        // The argument arrives in seconds and is scaled to milliseconds here. A different calendar
        // year prints dd/MM/yyyy. A time now or in the future prints "1" plus the minute label,
        // and seven days or more prints dd/MM. Otherwise the elapsed milliseconds are floored into
        // days, hours or minutes: 5,400,000 ms (90 minutes) gives "1 " plus feed_time_hour, and 50
        // hours gives "2 " plus feed_time_day.
        dateInMilliseconds *= 1000;
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());
        Calendar eventCal = Calendar.getInstance();
        eventCal.setTimeInMillis(dateInMilliseconds);
        String kq = "";
        int currentYear = currentCal.get(Calendar.YEAR);
        if (eventCal.get(Calendar.YEAR) == currentYear) {
            long deltaTimeInMilliseconds = System.currentTimeMillis()
                    - dateInMilliseconds;
            if (deltaTimeInMilliseconds > 0) {
                if (deltaTimeInMilliseconds < TimeHelper.SEVEN_DAY) {

                    // The comparisons are strict, so exactly 24 hours shows as 24 hours, while
                    // anything over one day and under two is labelled yesterday.
                    if (deltaTimeInMilliseconds > TimeHelper.ONE_DAY) {
                        int v = (int) (deltaTimeInMilliseconds / TimeHelper.ONE_DAY);
                        if (v == 1) {
                            kq = ct.getString(R.string.yesterday);
                        } else {
                            kq = v + " " + ct.getString(R.string.feed_time_day);
                        }
                    } else if (deltaTimeInMilliseconds > TimeHelper.ONE_HOUR) {
                        int v = (int) (deltaTimeInMilliseconds / TimeHelper.ONE_HOUR);

                        if (v == 1) {
                            kq = v + " " + ct.getString(R.string.feed_time_hour);
                        } else {
                            kq = v + " " + ct.getString(R.string.feed_time_hours);
                        }
                    } else if (deltaTimeInMilliseconds > TimeHelper.ONE_MINUTE) {
                        int v = (int) (deltaTimeInMilliseconds / TimeHelper.ONE_MINUTE);
                        if (v == 1) {
                            kq = v + " " + ct.getString(R.string.feed_time_minute);
                        } else {
                            kq = v + " " + ct.getString(R.string.feed_time_minutes);
                        }

                    } else {
                        kq = "1 " + ct.getString(R.string.feed_time_minute);
                    }

                } else {
                    // format(Object) accepts the long as a millisecond timestamp.
                    kq = dateMonthFormat.format(dateInMilliseconds);

                }
            } else {
                kq = "1 " + ct.getString(R.string.feed_time_minute);
            }
        } else {
            kq = dateMothYearFormat.format(dateInMilliseconds);
        }
        return kq;

    }

    public static boolean isPassedARangeTime(long time, long delta) {
        // Both values are in milliseconds; the result is true only when strictly more than delta
        // has passed since time.
        return System.currentTimeMillis() - time > delta;
    }

    public static String getVoucherFormat(String dateInString) {
        // Keeps the text before the first space, such as the date part of a "yyyy-MM-dd  HH:mm:ss"
        // string; text without a space is returned whole.
        int index = dateInString.indexOf(" ");

        if (index == -1) {
            return dateInString;
        }
        return dateInString.substring(0, index);
    }
}
