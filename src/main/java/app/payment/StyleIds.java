/*
 * Holds four style ids as public non-final static ints, rising in declaration order and
 * reassignable at runtime.
 */
package app.payment;

// Constants for style resource ids.
public abstract class StyleIds {
  public static int PYAlertDialog = 2132083059;

  public static int PYErrorStyle = 2132083066;

  public static int PYTabLayoutTextMediumStyle = 2132083067;

  public static int WellarenSdkTheme = 2132083105;
}
