/*
 * Pairs each int array of attribute IDs with index constants that give a position in it. Android's
 * obtainStyledAttributes takes such an array and returns a TypedArray in the same order. A getter
 * called with CircleImageView_civ_border_width, which is 2, therefore reads the value for element
 * 2, attribute 2130968849. Every index here equals its attribute's position, and each array lists
 * its IDs in ascending order.
 */
package com.brivevex.app;

public abstract class R$styleable {

  /**
   * The arrays are not final, and their elements can be changed. Reordering or resizing one
   * without updating its index constants makes each index read the wrong attribute or run past the
   * end.
   */
  public static int[] CircleImageView = {
      2130968847, 2130968848, 2130968849, 2130968850,
      2130968851, 2130969924, 2130969925, 2130969926,
      2130969927
  };
  public static int CircleImageView_civ_border_color = 0;
  public static int CircleImageView_civ_border_overlay = 1;
  public static int CircleImageView_civ_border_width = 2;
  public static int CircleImageView_civ_circle_background_color = 3;
  public static int CircleImageView_civ_fill_color = 4;
  /**
   * The py_ constants, 5 to 8, point at separate IDs from 2130969924 on, not at the civ_ IDs at
   * positions 0 to 3.
   */
  public static int CircleImageView_py_civ_border_color = 5;
  public static int CircleImageView_py_civ_border_overlay = 6;
  public static int CircleImageView_py_civ_border_width = 7;
  public static int CircleImageView_py_civ_circle_background_color = 8;
  public static int[] CircularProgressView = {
      2130968666, 2130969675, 2130969900, 2130969907,
      2130970188
  };
  public static int CircularProgressView_backgroundColor = 0;
  public static int CircularProgressView_max = 1;
  public static int CircularProgressView_progress = 2;
  public static int CircularProgressView_progressColor = 3;
  public static int CircularProgressView_stroke = 4;
  public static int[] CountDownView = {
      2130969440
  };
  public static int CountDownView_isSquare = 0;
  public static int[] CustomBmiResultST = {
      2130970088, 2130970089
  };
  public static int CustomBmiResultST_sizeRangeScore = 0;
  public static int CustomBmiResultST_sizeScore = 1;
  public static int[] CustomChartBMIResult = {
      2130968948, 2130970090
  };
  public static int CustomChartBMIResult_colorTriangle = 0;
  public static int CustomChartBMIResult_sizeTextScore = 1;
  public static int[] CustomChartHistoryBMI = {
      2130968578
  };
  public static int CustomChartHistoryBMI_TextsizeScore = 0;
  public static int[] EventView = {
      2130969434
  };
  public static int EventView_isFullWidth = 0;
  public static int[] LifeStyleToolbar = {
      2130969371, 2130969372, 2130969441, 2130970414,
      2130970415
  };
  public static int LifeStyleToolbar_hide_button_back = 0;
  public static int LifeStyleToolbar_hide_button_more = 1;
  public static int LifeStyleToolbar_is_margin_status = 2;
  public static int LifeStyleToolbar_toolbar_color = 3;
  public static int LifeStyleToolbar_toolbar_title = 4;
  /**
   * Seven elements, so valid indexes run from 0 to 6, the last being hint_text_enable.
   */
  public static int[] SpinnerTextView = {
      2130968652, 2130968869, 2130969151, 2130969154,
      2130969155, 2130969203, 2130969378
  };
  public static int SpinnerTextView_arrow_icon = 0;
  public static int SpinnerTextView_collapse_item_display_background = 1;
  public static int SpinnerTextView_drop_down_list_background = 2;
  public static int SpinnerTextView_dropdown_item_height = 3;
  public static int SpinnerTextView_dropdown_max_height = 4;
  public static int SpinnerTextView_expand_item_display_background = 5;
  public static int SpinnerTextView_hint_text_enable = 6;
}
