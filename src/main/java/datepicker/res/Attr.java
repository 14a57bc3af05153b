/*
 * Holds two mutable int resource constants named for date picker colour attributes.
 */
package datepicker.res;

public abstract class Attr {
  public static int com_ycuwq_datepicker_divider = 0x7f06008c;
  public static int com_ycuwq_datepicker_selectedTextColor = 0x7f06008d;
}
