/*
 * Holds attribute id arrays for the picker widgets and, for each array, int constants giving the
 * position of one attribute inside it. A caller passes an array when obtaining styled attributes
 * and then reads values from the result at these positions, so each constant is only meaningful
 * with its own array. DatePicker, HourAndMinutePicker and HourMinuteSecondPicker hold identical
 * entries in the same order. WheelPicker holds those entries plus five more. MonthPicker is empty
 * and has no index constants.
 */
package datepicker.res;

/**
 * Declared abstract with only static members, so it is used through its fields and never
 * instantiated.
 */
public abstract class Styleable {
  /* int[] 数组式表示方式 */
  public static int[] DatePicker = {
    0x7f040307, 0x7f040366, 0x7f040382, 0x7f040383, 0x7f040385, 0x7f0405b0,
    0x7f0405b1, 0x7f0406d6, 0x7f04079e, 0x7f04079f, 0x7f0407a0, 0x7f0407a1,
    0x7f0407a2, 0x7f0407b3
  };

  /**
   * Indices 0 to 13 cover each slot of the 14-entry DatePicker array in order. Inserting an entry
   * into the array shifts the index of every constant after it.
   */
  public static int DatePicker_halfVisibleItemCount      =  0; // 竖状可见个数半径
  public static int DatePicker_itemHeightSpace           =  1; // Item 的纵间距
  public static int DatePicker_itemTextColor             =  2; // Item 文本色
  public static int DatePicker_itemTextSize              =  3; // Item 文本尺寸
  public static int DatePicker_itemWidthSpace            =  4; // Item 的横间距
  /**
   * The same array entry sits at index 5 here but at index 10 in WheelPicker, because WheelPicker
   * has extra entries earlier in its array.
   */
  public static int DatePicker_selectedTextColor         =  5; // 选中 Item 文本色
  public static int DatePicker_selectedTextSize          =  6; // 选中 Item 文本尺寸
  public static int DatePicker_textGradual               =  7; // 文本渐变
  public static int DatePicker_wheelCurtain              =  8; // 有滚轮幕帘
  public static int DatePicker_wheelCurtainBorder        =  9; // 有轮幕帘边框
  public static int DatePicker_wheelCurtainBorderColor   = 10; // 滚轮幕帘边框色
  public static int DatePicker_wheelCurtainColor         = 11; // 滚轮幕帘色
  public static int DatePicker_wheelCyclic               = 12; // 周期循动展示
  public static int DatePicker_zoomInSelectedItem        = 13; // 缩放选中元素

  /* int[] 数组式表示方式 */
  public static int[] HourAndMinutePicker = {
    0x7f040307, 0x7f040366, 0x7f040382, 0x7f040383, 0x7f040385, 0x7f0405b0,
    0x7f0405b1, 0x7f0406d6, 0x7f04079e, 0x7f04079f, 0x7f0407a0, 0x7f0407a1,
    0x7f0407a2, 0x7f0407b3
  };

  /**
   * This array has the same entries in the same order as DatePicker, so each index here equals the
   * DatePicker index of the same name.
   */
  public static int HourAndMinutePicker_halfVisibleItemCount    =  0; // 竖状可见个数半径
  public static int HourAndMinutePicker_itemHeightSpace         =  1; // Item 的纵间距
  public static int HourAndMinutePicker_itemTextColor           =  2; // Item 文本色
  public static int HourAndMinutePicker_itemTextSize            =  3; // Item 文本尺寸
  public static int HourAndMinutePicker_itemWidthSpace          =  4; // Item 的横间距
  public static int HourAndMinutePicker_selectedTextColor       =  5; // 选中 Item 文本色
  public static int HourAndMinutePicker_selectedTextSize        =  6; // 选中 Item 文本尺寸
  public static int HourAndMinutePicker_textGradual             =  7; // 文本渐变
  public static int HourAndMinutePicker_wheelCurtain            =  8; // 有滚轮幕帘
  public static int HourAndMinutePicker_wheelCurtainBorder      =  9; // 滚轮幕帘边框
  public static int HourAndMinutePicker_wheelCurtainBorderColor = 10; // 滚轮幕帘边框色
  public static int HourAndMinutePicker_wheelCurtainColor       = 11; // 滚轮幕帘色
  public static int HourAndMinutePicker_wheelCyclic             = 12; // 周期循动展示
  public static int HourAndMinutePicker_zoomInSelectedItem      = 13; // 缩放选中元素

  /* int[] 数组式表示方式 */
  public static int[] HourMinuteSecondPicker = {
    0x7f040307, 0x7f040366, 0x7f040382, 0x7f040383, 0x7f040385, 0x7f0405b0,
    0x7f0405b1, 0x7f0406d6, 0x7f04079e, 0x7f04079f, 0x7f0407a0, 0x7f0407a1,
    0x7f0407a2, 0x7f0407b3
  };

  /**
   * These indices also mirror DatePicker one to one, because HourMinuteSecondPicker repeats its
   * entries in the same order.
   */
  public static int HourMinuteSecondPicker_halfVisibleItemCount    =  0; // 竖状可见个数半径
  public static int HourMinuteSecondPicker_itemHeightSpace         =  1; // Item 的纵间距
  public static int HourMinuteSecondPicker_itemTextColor           =  2; // Item 文本色
  public static int HourMinuteSecondPicker_itemTextSize            =  3; // Item 文本尺寸
  public static int HourMinuteSecondPicker_itemWidthSpace          =  4; // Item 的横间距
  public static int HourMinuteSecondPicker_selectedTextColor       =  5; // 选中 Item 文本色
  public static int HourMinuteSecondPicker_selectedTextSize        =  6; // 选中 Item 文本尺寸
  public static int HourMinuteSecondPicker_textGradual             =  7; // 文本渐变
  public static int HourMinuteSecondPicker_wheelCurtain            =  8; // 有滚轮幕帘
  public static int HourMinuteSecondPicker_wheelCurtainBorder      =  9; // 滚轮幕帘边框
  public static int HourMinuteSecondPicker_wheelCurtainBorderColor = 10; // 滚轮幕帘边框色
  public static int HourMinuteSecondPicker_wheelCurtainColor       = 11; // 滚轮幕帘色
  public static int HourMinuteSecondPicker_wheelCyclic             = 12; // 周期循动展示
  public static int HourMinuteSecondPicker_zoomInSelectedItem      = 13; // 缩放选中元素

  /* int[] 数组式表示方式 */
  public static int[] MonthPicker = {

  };

  /* int[] 数组式表示方式 */
  public static int[] WheelPicker = {
    0x7f0401f0, 0x7f040307, 0x7f040352, 0x7f040353, 0x7f040354, 0x7f040366,
    0x7f04036e, 0x7f040382, 0x7f040383, 0x7f040385, 0x7f0405b0, 0x7f0405b1,
    0x7f0406d6, 0x7f04079e, 0x7f04079f, 0x7f0407a0, 0x7f0407a1, 0x7f0407a2,
    0x7f0407b3
  };

  /**
   * WheelPicker has 19 entries, so these indices run from 0 to 18. Its five extra entries sit at
   * 0, 2, 3, 4 and 6, which pushes shared attributes to higher indices than in DatePicker. For
   * example, itemTextColor is 2 there and 7 here.
   */
  public static int WheelPicker_currentItemPosition          =  0; // 当前 Item 位置
  public static int WheelPicker_halfVisibleItemCount         =  1; // 竖状可见个数半径
  public static int WheelPicker_indicatorText                =  2; // Indicator 文本
  public static int WheelPicker_indicatorTextColor           =  3; // Indicator 的文本色彩
  public static int WheelPicker_indicatorTextSize            =  4; // Indicator 的文本尺寸
  public static int WheelPicker_itemHeightSpace              =  5; // Item 的格状纵间距
  public static int WheelPicker_itemMaximumWidthText         =  6; // Item 最大的文本
  public static int WheelPicker_itemTextColor                =  7; // Item 文本色
  public static int WheelPicker_itemTextSize                 =  8; // Item 文本尺寸 
  public static int WheelPicker_itemWidthSpace               =  9; // Item 的横间距
  public static int WheelPicker_selectedTextColor            = 10; // 选中 Item 文本色
  public static int WheelPicker_selectedTextSize             = 11; // 选中 Item 文本尺寸
  public static int WheelPicker_textGradual                  = 12; // 文本渐变
  public static int WheelPicker_wheelCurtain                 = 13; // 有滚轮幕帘
  public static int WheelPicker_wheelCurtainBorder           = 14; // 有轮幕帘边框
  public static int WheelPicker_wheelCurtainBorderColor      = 15; // 滚轮幕帘边框色
  public static int WheelPicker_wheelCurtainColor            = 16; // 滚轮幕帘色
  public static int WheelPicker_wheelCyclic                  = 17; // 周期循动展示
  public static int WheelPicker_zoomInSelectedItem           = 18; // 缩放选中元素

  /* int[] 数组式表示方式 */
  public static int[] YearPicker = {0x7f040260, 0x7f04063c};

  /**
   * These are positions in the two-entry YearPicker array. endYear reads slot 0 and startYear
   * reads slot 1, so the end year comes before the start year in the array.
   */
  public static int YearPicker_endYear   = 0;
  public static int YearPicker_startYear = 1;
}
