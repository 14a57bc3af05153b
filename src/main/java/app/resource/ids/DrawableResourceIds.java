/*
 * Keeps integer identifiers for drawable resources in static fields, such as icons, backgrounds,
 * ripples and checkbox and switch parts, so code can name a drawable instead of writing its
 * number. The class is abstract and contains only these fields, so it works as a namespace. The
 * fields are not final and can be reassigned at run time. Field names appear in alphabetical order
 * and their values rise with them, but with gaps, so no field's number follows from its position.
 */
package app.resource.ids;

public abstract class DrawableResourceIds {
  public static int avd_hide_password = 2131230955;
  public static int avd_show_password = 2131230956;
  /**
   * The run breaks after 2131230956: this field starts at 2131231208, and the icon fields below
   * jump again to 2131231294, 2131231365 and 2131231368.
   */
  public static int design_fab_background = 2131231208;
  public static int design_ic_visibility = 2131231209;
  public static int design_ic_visibility_off = 2131231210;
  public static int design_password_eye = 2131231211;
  public static int design_snackbar_background = 2131231212;
  public static int ic_arrow_back_black_24 = 2131231294;
  public static int ic_clear_black_24 = 2131231365;
  public static int ic_clock_black_24dp = 2131231368;
  /**
   * These two fields are adjacent, 2131231441 and 2131231442, while the keyboard icon after them
   * sits at 2131231480.
   */
  public static int ic_expand_less_22px = 2131231441;
  public static int ic_expand_more_22px = 2131231442;
  public static int ic_keyboard_black_24dp = 2131231480;
  public static int ic_m3_chip_check = 2131231509;
  public static int ic_m3_chip_checked_circle = 2131231510;
  public static int ic_m3_chip_close = 2131231511;
  /**
   * From 2131231531 the four mtrl icon fields are consecutive, and then the search icon jumps to
   * 2131231662.
   */
  public static int ic_mtrl_arrow_circle = 2131231531;
  public static int ic_mtrl_checked_circle = 2131231532;
  public static int ic_mtrl_chip_checked_black = 2131231533;
  public static int ic_mtrl_chip_checked_circle = 2131231534;
  public static int ic_mtrl_chip_close_circle = 2131231535;
  public static int ic_search_black_24 = 2131231662;
  /**
   * The twelve m3 fields from here to the transparent tabs background run without gaps, 2131231867
   * through 2131231878.
   */
  public static int m3_avd_hide_password = 2131231867;
  public static int m3_avd_show_password = 2131231868;
  public static int m3_bottom_sheet_drag_handle = 2131231869;
  public static int m3_password_eye = 2131231870;
  public static int m3_popupmenu_background_overlay = 2131231871;
  public static int m3_radiobutton_ripple = 2131231872;
  public static int m3_selection_control_ripple = 2131231873;
  public static int m3_split_button_chevron_avd = 2131231874;
  public static int m3_tabs_background = 2131231875;
  public static int m3_tabs_line_indicator = 2131231876;
  public static int m3_tabs_rounded_line_indicator = 2131231877;
  public static int m3_tabs_transparent_background = 2131231878;
  /**
   * The next block skips four values and restarts at 2131231883, and its ten material fields run
   * consecutively to 2131231892.
   */
  public static int material_cursor_drawable = 2131231883;
  public static int material_ic_calendar_black_24dp = 2131231884;
  public static int material_ic_clear_black_24dp = 2131231885;
  public static int material_ic_edit_black_24dp = 2131231886;
  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231887;
  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231888;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231889;
  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231890;
  public static int material_ic_menu_arrow_down_black_24dp = 2131231891;
  public static int material_ic_menu_arrow_up_black_24dp = 2131231892;
  /**
   * From 2131231925 to 2131231961, each of the thirty-seven mtrl fields is exactly one above the
   * one before it.
   */
  public static int mtrl_bottomsheet_drag_handle = 2131231925;
  public static int mtrl_checkbox_button = 2131231926;
  public static int mtrl_checkbox_button_checked_unchecked = 2131231927;
  public static int mtrl_checkbox_button_icon = 2131231928;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231929;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231930;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231931;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231932;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231933;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231934;
  public static int mtrl_checkbox_button_unchecked_checked = 2131231935;
  /**
   * Dialog, dropdown, icon, navigation and popup-menu fields sit inside the same unbroken run as
   * the checkbox and switch fields, because the order follows the names rather than the kind of
   * widget.
   */
  public static int mtrl_dialog_background = 2131231936;
  public static int mtrl_dropdown_arrow = 2131231937;
  public static int mtrl_ic_arrow_drop_down = 2131231938;
  public static int mtrl_ic_arrow_drop_up = 2131231939;
  public static int mtrl_ic_cancel = 2131231940;
  public static int mtrl_ic_check_mark = 2131231941;
  public static int mtrl_ic_checkbox_checked = 2131231942;
  public static int mtrl_ic_checkbox_unchecked = 2131231943;
  public static int mtrl_ic_error = 2131231944;
  public static int mtrl_ic_indeterminate = 2131231945;
  public static int mtrl_navigation_bar_item_background = 2131231946;
  public static int mtrl_popupmenu_background = 2131231947;
  public static int mtrl_popupmenu_background_overlay = 2131231948;
  public static int mtrl_switch_thumb = 2131231949;
  public static int mtrl_switch_thumb_checked = 2131231950;
  public static int mtrl_switch_thumb_checked_pressed = 2131231951;
  public static int mtrl_switch_thumb_checked_unchecked = 2131231952;
  public static int mtrl_switch_thumb_pressed = 2131231953;
  public static int mtrl_switch_thumb_pressed_checked = 2131231954;
  public static int mtrl_switch_thumb_pressed_unchecked = 2131231955;
  public static int mtrl_switch_thumb_unchecked = 2131231956;
  public static int mtrl_switch_thumb_unchecked_checked = 2131231957;
  public static int mtrl_switch_thumb_unchecked_pressed = 2131231958;
  public static int mtrl_switch_track = 2131231959;
  public static int mtrl_switch_track_decoration = 2131231960;
  public static int mtrl_tabs_default_indicator = 2131231961;
  /**
   * The last field skips 2131231962, one past the tab indicator's 2131231961, and ends the list at
   * 2131231963.
   */
  public static int navigation_empty_icon = 2131231963;
}
