/*
 * Pairs int[] tables with int index fields. Each field named Prefix_attr gives a position inside
 * the array named Prefix, so a lookup reads Prefix[Prefix_attr]. For example,
 * ProgressWheel[ProgressWheel_pwRimWidth] is ProgressWheel[9], which is 2130969917. The fields are
 * non-final and the array elements writable, so any change is seen by every reader.
 */
package app.resources;

public abstract class StyleableIds {
    /**
     * This is index 0 into the one-element ConcaveTriangleView array, and SVGImageView_svg indexes
     * its one-element array the same way.
     */
    public static int ConcaveTriangleView_color = 0;
    /**
     * Indexes 0 to 12 cover all thirteen CustomSegmentedControlView entries, none skipped or
     * repeated.
     */
    public static int CustomSegmentedControlView_buttonBackgroundCheckedColor = 0;
    public static int CustomSegmentedControlView_buttonBackgroundColor = 1;
    public static int CustomSegmentedControlView_buttonCornerRadius = 2;
    public static int CustomSegmentedControlView_buttonLabels = 3;
    public static int CustomSegmentedControlView_checkedTextColor = 4;
    public static int CustomSegmentedControlView_fontFamily = 5;
    public static int CustomSegmentedControlView_groupBackgroundColor = 6;
    public static int CustomSegmentedControlView_groupCornerRadius = 7;
    public static int CustomSegmentedControlView_textAppearance = 8;
    public static int CustomSegmentedControlView_textFontWeight = 9;
    public static int CustomSegmentedControlView_textSize = 10;
    public static int CustomSegmentedControlView_textStyle = 11;
    public static int CustomSegmentedControlView_uncheckedTextColor = 12;
    /**
     * ProgressWheel indexes run 0 to 13 over fourteen consecutive values, 2130969908 to
     * 2130969921.
     */
    public static int ProgressWheel_pwBarColor = 0;
    public static int ProgressWheel_pwBarLength = 1;
    public static int ProgressWheel_pwBarWidth = 2;
    public static int ProgressWheel_pwCircleColor = 3;
    public static int ProgressWheel_pwContourColor = 4;
    public static int ProgressWheel_pwContourSize = 5;
    public static int ProgressWheel_pwDelayMillis = 6;
    public static int ProgressWheel_pwRadius = 7;
    public static int ProgressWheel_pwRimColor = 8;
    public static int ProgressWheel_pwRimWidth = 9;
    public static int ProgressWheel_pwSpinSpeed = 10;
    public static int ProgressWheel_pwText = 11;
    public static int ProgressWheel_pwTextColor = 12;
    public static int ProgressWheel_pwTextSize = 13;
    public static int SVGImageView_svg = 0;
    /**
     * These indexes are declared in name order, not index order; textSize is 0 and this one is 10,
     * so read positions from the values.
     */
    public static int TextAppearance_android_fontFamily = 10;
    public static int TextAppearance_android_shadowColor = 6;
    public static int TextAppearance_android_shadowDx = 7;
    public static int TextAppearance_android_shadowDy = 8;
    public static int TextAppearance_android_shadowRadius = 9;
    public static int TextAppearance_android_textColor = 3;
    public static int TextAppearance_android_textColorHint = 4;
    public static int TextAppearance_android_textColorLink = 5;
    public static int TextAppearance_android_textFontWeight = 11;
    public static int TextAppearance_android_textSize = 0;
    public static int TextAppearance_android_textStyle = 2;
    public static int TextAppearance_android_typeface = 1;
    /**
     * Index 12 selects 2130969328, the same number as CustomSegmentedControlView[5]. An index only
     * means something against its own prefix's array.
     */
    public static int TextAppearance_fontFamily = 12;
    public static int TextAppearance_fontVariationSettings = 13;
    public static int TextAppearance_textAllCaps = 14;
    public static int TextAppearance_textLocale = 15;
    public static int[] ConcaveTriangleView = {2130968883};
    public static int[] CustomSegmentedControlView = {2130968739, 2130968740, 2130968747, 2130968753, 2130968817, 2130969328, 2130969348, 2130969349, 2130970262, 2130970325, 2130970340, 2130970342, 2130970494};
    public static int[] ProgressWheel = {2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921};
    public static int[] SVGImageView = {2130970215};
    /**
     * The first twelve entries, from 16842901, match the android_ indexes 0 to 11. The last four,
     * from 2130969328, match indexes 12 to 15.
     */
    public static int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969328, 2130969337, 2130970261, 2130970335};
}
