/*
 * Converts date strings between the app's day-first dash, year-first, slash and dot layouts,
 * parses and formats dates in local time or UTC, compares date strings with the current time, and
 * builds relative "time ago" labels. Most methods create a new SimpleDateFormat on each call,
 * while the dash, slash and ISO converters reuse the shared static formats declared at the top.
 * Parse failures are caught and turned into a fallback result rather than thrown: false, 0, null,
 * an empty string, the unchanged input or the current time, depending on the method. formatTimeAgo
 * reads its labels through the application context, so that context has to be available when it
 * runs.
 */
package com.brivevex.app.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivevex.app.R;
import com.brivevex.app.ui.AeonApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateTimeUtil {

    /**
     * Shared year-first day format used by the dash/ISO converters; it is built once at class load
     * with the default locale, which is why the locale lint warning is suppressed.
     */
    @SuppressLint("ConstantLocale")
    public static final SimpleDateFormat dateFormatYmd = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * dd-MM-yyyy
     */
    @SuppressLint("ConstantLocale")
    public static final SimpleDateFormat dateFormatDmy = new SimpleDateFormat("dd-MM-yyyy");
    @SuppressLint("ConstantLocale")
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @SuppressLint("ConstantLocale")
    public static final SimpleDateFormat timeDateFormat = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");

    /**
     * Same pattern as dateFormatYmd, but used only together with dateFormatSlash in the slash/ISO
     * converters.
     */
    @SuppressLint("ConstantLocale")
    public static final SimpleDateFormat dateFormatYmdCopy = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * dd/MM/yyyy
     */
    @SuppressLint("ConstantLocale")
    public static final SimpleDateFormat dateFormatSlash = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Both strings are parsed as day/month/year, and the method returns true when the first date
     * is earlier or equal. For example, "01/02/2024" against "01/02/2024" is true through the
     * equals branch. Any exception raised while parsing ends in false.
     */
    public static boolean isDateOnOrBefore(String date1, String date2) {
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            Date cDate1 = formatter.parse(date1);
            Date cDate2 = formatter.parse(date2);
            return cDate1.before(cDate2) || cDate1.equals(cDate2);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The current time is formatted and parsed back so that both sides have whole-second precision
     * in the same layout. Only DAY_OF_YEAR is compared. For example, a selected time of 15:20 and
     * a current time of 09:05 on the same day give 6; a different day or a parse failure gives 0.
     */
    public static int hourDiffIfSameDay(String selectedDate) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentDateStr = formatter.format(new Date());
        try {
            Date currentDate = formatter.parse(currentDateStr);
            Calendar calCurrent = Calendar.getInstance();
            calCurrent.setTime(currentDate);
            Date selectedParseDate = formatter.parse(selectedDate);
            Calendar calSelected = Calendar.getInstance();
            calSelected.setTime(selectedParseDate);
            if (calSelected.get(Calendar.DAY_OF_YEAR) == calCurrent.get(Calendar.DAY_OF_YEAR)) {
                return calSelected.get(Calendar.HOUR_OF_DAY) - calCurrent.get(Calendar.HOUR_OF_DAY);
            } else return 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Passing the current time through the minute-level format drops its seconds. At 10:30:45, an
     * input of "05-03-2024 10:30" is therefore not before now and returns false.
     */
    public static boolean isBeforeNow(String inputDate) {
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US);
        String currentDateStr = formatter.format(new Date());
        try {
            Date currentDate = formatter.parse(currentDateStr);
            Date inputParseDate = formatter.parse(inputDate);
            return inputParseDate.before(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String formatCalendarDate(Calendar calendar) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
    }

    /**
     * The pattern uses the default locale and output is rendered in UTC; despite its name, the
     * parameter is a Date.
     */
    public static String formatUtc(Date calendar, String pattern) {
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat(pattern);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(calendar);
    }

    /**
     * Parses in the device's default time zone and returns null, instead of throwing, when the
     * text does not match.
     */
    public static Date parseDateTime(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reparses the text with the caller's pattern and writes it as dd/MM/yyyy. For example,
     * "2024-03-05" with "yyyy-MM-dd" gives "05/03/2024". On any failure the input string is
     * returned unchanged.
     */
    public static String reformatToSlashDate(String dateTime, String format) {
        DateFormat parser = new SimpleDateFormat(format, Locale.US);
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            return formatter.format(parser.parse(dateTime));
        } catch (
                Exception e) {
            e.getMessage();
            return dateTime;
        }
    }

    /**
     * format must be non-null. An empty format selects an ISO-8601 pattern with milliseconds and a
     * literal Z, and parsing always runs in UTC.
     */
    @Nullable
    public static Date parseUtcDate(String date, String format) {
        try {
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat(
                    format.isEmpty() ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : format
            );
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            return df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns dd-MM-yyyy into yyyy-MM-dd using the shared formats, so "05-03-2024" becomes
     * "2024-03-05". Empty input or a parse failure returns "".
     */
    public static String convertDashDateToIso(String strDate) {
        Calendar selectedCalendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(strDate) && selectedCalendar.get(Calendar.YEAR) >= 1941) {
                selectedCalendar.setTime(dateFormatDmy.parse(strDate));
                return dateFormatYmd.format(dateFormatDmy.parse(strDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Turns yyyy-MM-dd into dd-MM-yyyy. It returns "" when the text is empty, when the parsed year
     * is below 1941, or when any exception occurs, including one caused by a null string.
     */
    public static String convertIsoToDashDate(String strDate) {
        Calendar selectedCalendar = Calendar.getInstance();
        try {
            selectedCalendar.setTime(dateFormatYmd.parse(strDate));
            if (!TextUtils.isEmpty(strDate) && selectedCalendar.get(Calendar.YEAR) >= 1941) {
                return dateFormatDmy.format(dateFormatYmd.parse(strDate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses with the caller's pattern in the US locale; if parsing fails, the calendar holds the
     * current time, so a Calendar is always returned.
     */
    public static Calendar parseCalendar(String date, String format) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        DateFormat formatter = new SimpleDateFormat(format, Locale.US);
        Date startDate;
        try {
            startDate = formatter.parse(date);
        } catch (ParseException e) {
            startDate = new Date();
            e.getMessage();
        }
        calendar.setTime(startDate);
        return calendar;
    }

    /**
     * Produces the same dd-MM-yyyy HH:mm layout that isBeforeNow parses.
     */
    public static String nowDateTimeString() {
        Calendar calendar = Calendar.getInstance();
        return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(calendar.getTime());
    }

    /**
     * timestamp is in epoch seconds and 0 means "just now". The buckets are: under 60 s, one
     * minute for 60–119 s, minutes below an hour, one hour for 3600–7199 s, hours below a day, one
     * day for 86400–172799 s, and days after that. For example, a delta of 7500 s gives 2 through
     * shours. A future timestamp makes the delta negative, so it lands in the first bucket.
     */
    public static String formatTimeAgo(long timestamp) {
        if (timestamp == 0) {
            return AeonApplication.getContext().getString(R.string.just_now);
        }
        long delta = System.currentTimeMillis() / 1000 - timestamp;
        if (delta < 60) {
            return AeonApplication.getContext().getString(R.string.less_than_a_minute);
        }
        if (delta/60 == 1) {
            return AeonApplication.getContext().getString(R.string.sminute);
        }
        if (delta < 60 * 60) {
            return AeonApplication.getContext().getString(R.string.sminutes, delta/60);
        }
        if (delta/(60*60) == 1) {
            return AeonApplication.getContext().getString(R.string.shour);
        }
        if (delta < 60 * 60 * 24) {
            return AeonApplication.getContext().getString(R.string.shours, delta/(60*60));
        }
        if (delta/(60*60*24) == 1) {
            return AeonApplication.getContext().getString(R.string.sday);
        }
        return AeonApplication.getContext().getString(R.string.sdays, delta/(60*60*24));
    }

    /**
     * A null date returns ""; the dot format uses the default locale.
     */
    public static String formatDotDate(Date date) {
        if(date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        return sdf.format(date);
    }

    //from date: 2022-01-01 to date: 01/01/2022
    public static String convertIsoToSlashDate(String strDate) {
        // Only ParseException is caught here, so a null string is not turned into an empty result.
        // Empty input, unparsable text and years below 1941 give "".
        Calendar selectedCalendar = Calendar.getInstance();
        try {
            selectedCalendar.setTime(dateFormatYmdCopy.parse(strDate));
            if (!TextUtils.isEmpty(strDate) && selectedCalendar.get(Calendar.YEAR) >= 1941) {
                return dateFormatSlash.format(dateFormatYmdCopy.parse(strDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null or empty input returns null, which is kept separate from the "" returned for unparsable
     * text or years below 1941. For example, "05/03/2024" becomes "2024-03-05".
     */
    public static String convertSlashToIsoDate(String strDate) {
        if (strDate != null && !strDate.isEmpty()) {
            Calendar selectedCalendar = Calendar.getInstance();
            try {
                selectedCalendar.setTime(dateFormatSlash.parse(strDate));
                if (!TextUtils.isEmpty(strDate) && selectedCalendar.get(Calendar.YEAR) >= 1941) {
                    return dateFormatYmdCopy.format(dateFormatSlash.parse(strDate));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return "";
        } else {
            return null;
        }
    }

    /**
     * Returns the zero-based Calendar.MONTH, so "2024-03-05" gives 2. Empty or unparsable text
     * uses today's month, and strDate must be non-null.
     */
    public static int getMonthOfDate(String strDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        if (!strDate.isEmpty()) {
            try {
                date = dateFormat.parse(strDate);
            } catch (ParseException e) {
                date = new Date();
                e.printStackTrace();
            }
        } else {
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    /**
     * Applies the same fallback rules as getMonthOfDate but returns the four-digit year, for
     * example 2024.
     */
    public static int getYearOfDate(String strDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        if (!strDate.isEmpty()) {
            try {
                date = dateFormat.parse(strDate);
            } catch (ParseException e) {
                date = new Date();
                e.printStackTrace();
            }
        } else {
            date = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
}
