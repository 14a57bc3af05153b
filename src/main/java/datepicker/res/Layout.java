/*
 * Holds four int ids naming the date dialog, date, time and full time layouts.
 */
package datepicker.res;

public abstract class Layout {
  public static int dialog_date = 0x7f0d00c5;
  public static int layout_date = 0x7f0d0234;
  public static int layout_time = 0x7f0d0251;
  public static int layout_time_all = 0x7f0d0252;
}
