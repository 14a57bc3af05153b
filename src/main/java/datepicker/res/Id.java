/*
 * Holds nine int view ids. They are named for the date dialog's cancel and decide buttons and for
 * the year, month, day, hour, minute and second pickers in their layouts.
 */
package datepicker.res;

public abstract class Id {
  public static int btn_dialog_date_cancel = 0x7f0a0132;
  public static int btn_dialog_date_decide = 0x7f0a0133;
  public static int dayPicker_dialog = 0x7f0a020d;
  public static int dayPicker_layout_date = 0x7f0a020e;
  public static int hourPicker_layout_time = 0x7f0a039f;
  public static int minutePicker_layout_time = 0x7f0a0600;
  public static int monthPicker_layout_date = 0x7f0a0602;
  public static int secondPicker_layout_time = 0x7f0a07ce;
  public static int yearPicker_layout_date = 0x7f0a0c18;
}
