/*
 * Holds seven mutable int ids named for wheel picker dimensions: indicator size, item spacing,
 * item and selected text sizes, and margins.
 */
package datepicker.res;

public abstract class Dimen {
  public static int WheelIndicatorSize = 0x7f070000;
  public static int WheelItemHeightSpace = 0x7f070001;
  public static int WheelItemSpace = 0x7f070002;
  public static int WheelItemTextSize = 0x7f070003;
  public static int WheelItemWidthSpace = 0x7f070004;
  public static int WheelMargins = 0x7f070005;
  public static int WheelSelectedItemTextSize = 0x7f070006;
}
