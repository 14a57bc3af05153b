/*
 * Holds two int ids named for the picker's bottom dialog style and its animation.
 */
package datepicker.res;

public abstract class Style {
  public static int DatePickerBottomDialog = 0x7f150133;
  public static int DatePickerDialogAnim = 0x7f150134;
}
