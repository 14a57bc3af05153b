/*
 * Lists colour resource IDs as static int fields whose values all share the 0x7f06 high bits and
 * rise down the list in the ASCII order of the names. Each value only identifies a colour; code
 * turns it into a shade through a resource lookup such as ContextCompat.getColor. The fields are
 * not final, so they are not constant expressions and cannot be used as switch case labels or
 * annotation values.
 */
package com.brivevex.app;

public abstract class R$color {
    /**
     * Uppercase letters sort before lowercase, which is why this field comes first and takes the
     * lowest ID of the type, 0x7f060000.
     */
    public static int TitleNameHomehelth = 0x7f060000;
    public static int action_btn_color = 0x7f06001c;
    /**
     * The active and frozen background IDs, like the status pair further down, are distinct
     * values; code that shows membership state must pick one of each pair, and the two IDs tell
     * nothing about how their colours differ.
     */
    public static int background_color_active_member_ship = 0x7f060020;
    public static int background_color_frozen_member_ship = 0x7f060021;
    public static int bg_selected_filter = 0x7f060029;
    public static int black = 0x7f06002b;
    public static int blue = 0x7f06002c;
    public static int blue_see_more = 0x7f06002e;
    public static int blue_snack_bar = 0x7f06002f;
    public static int border_gray_voucher_image = 0x7f060030;
    public static int button_background_green = 0x7f06003c;
    public static int button_border_color = 0x7f06003d;
    public static int button_pressed_border_color = 0x7f060040;
    public static int colorAccent = 0x7f06004a;
    public static int colorAccentLight = 0x7f06004b;
    public static int colorBoderEdtBMI = 0x7f06004c;
    /**
     * IDs are not contiguous: colorPrimary is 0x7f06004d and colorRedBMI is 0x7f06004f, so one ID
     * can't be derived from another by adding an offset.
     */
    public static int colorPrimary = 0x7f06004d;
    public static int colorRedBMI = 0x7f06004f;
    public static int colorTitleHomeHelth = 0x7f060050;
    public static int colorTrackingMain = 0x7f060051;
    public static int colorTrackingMain90 = 0x7f060052;
    public static int colorTvTime = 0x7f060053;
    public static int colorTvTimeReview = 0x7f060054;
    public static int colorWaitAccept = 0x7f060055;
    /**
     * colorWhite (0x7f060056) and white (0x7f0604dc) are separate IDs, so comparing IDs never
     * shows whether two resources resolve to the same colour.
     */
    public static int colorWhite = 0x7f060056;
    /**
     * The hex-like part of these names is only an identifier; the field holds an ID, and the
     * colour it resolves to is not fixed by the name.
     */
    public static int color_0C84DA = 0x7f060057;
    public static int color_1F1F1F = 0x7f060058;
    public static int color_2D2D2D = 0x7f060059;
    public static int color_2D3748 = 0x7f06005a;
    public static int color_363740 = 0x7f06005b;
    public static int color_52C41A = 0x7f06005c;
    public static int color_595959 = 0x7f06005d;
    public static int color_97969F = 0x7f06005e;
    public static int color_C63C98 = 0x7f06005f;
    public static int color_D30D7A = 0x7f060060;
    public static int color_D60036 = 0x7f060061;
    public static int color_D9D9D9 = 0x7f060062;
    public static int color_E0E0E0 = 0x7f060063;
    public static int color_E49FCF = 0x7f060064;
    public static int color_E7E8EB = 0x7f060065;
    public static int color_F0F0F1 = 0x7f060066;
    public static int color_F1F2F6 = 0x7f060067;
    public static int color_FA5B38 = 0x7f060068;
    public static int color_FADB14 = 0x7f060069;
    public static int color_FFBFEB = 0x7f06006a;
    public static int color_btn_inactive = 0x7f06006b;
    public static int color_content_text_life_style = 0x7f06006c;
    public static int color_deep_pink = 0x7f06006d;
    public static int color_event_item_bottom_part = 0x7f06006e;
    public static int color_event_item_tag_pink = 0x7f06006f;
    public static int color_event_item_tint = 0x7f060070;
    public static int color_life_style_slider_unselected = 0x7f060072;
    public static int color_line = 0x7f060073;
    public static int color_main_life_style = 0x7f060074;
    public static int color_number_not_selected_guide_step = 0x7f060075;
    public static int color_number_selected_guide_step = 0x7f060076;
    public static int color_number_voucher_left = 0x7f060077;
    public static int color_time_line_bus_tracking_bg = 0x7f060078;
    public static int color_title_text_life_style = 0x7f060079;
    public static int dark_gray = 0x7f06009a;
    public static int error_color = 0x7f0600c9;
    public static int event_tag_checked_in = 0x7f0600cc;
    /**
     * ID order follows the names, not their meaning: fatweight 0x7f0600ce < lessweight 0x7f060116
     * < moreweight 0x7f060432 < normalweight 0x7f06046a, so ranking weight categories by ID gives
     * alphabetical order.
     */
    public static int fatweight = 0x7f0600ce;
    public static int finish_target_in_chart = 0x7f0600cf;
    public static int gray_F2F2F2 = 0x7f0600d3;
    public static int gray_FBFBFB = 0x7f0600d4;
    public static int green = 0x7f0600d6;
    public static int grey_828282 = 0x7f0600d7;
    public static int grey_disable_radio = 0x7f0600d8;
    public static int grey_light = 0x7f0600d9;
    public static int grey_target_progress = 0x7f0600da;
    public static int half_gray = 0x7f0600db;
    public static int ilogic_background = 0x7f0600eb;
    public static int less_gray = 0x7f060115;
    public static int lessweight = 0x7f060116;
    public static int lifestyle_blue = 0x7f060117;
    public static int light_gray = 0x7f060119;
    public static int login_textview_border = 0x7f06011c;
    public static int moreweight = 0x7f060432;
    public static int normalweight = 0x7f06046a;
    public static int not_finish_target_in_chart = 0x7f06046b;
    public static int red = 0x7f0604a3;
    public static int ruler_line_color = 0x7f0604a7;
    public static int spinnerItemTextColor = 0x7f0604ae;
    public static int status_active_member_ship = 0x7f0604b0;
    public static int status_frozen_member_ship = 0x7f0604b1;
    public static int textColor = 0x7f0604bf;
    public static int textColorGrey = 0x7f0604c0;
    public static int textRedClock = 0x7f0604c1;
    public static int text_dark_gray_voucher = 0x7f0604c2;
    public static int text_gray = 0x7f0604c3;
    public static int text_hint = 0x7f0604c4;
    public static int text_light_gray_voucher = 0x7f0604c5;
    public static int toolbar_background = 0x7f0604c6;
    public static int transparent = 0x7f0604c9;
    public static int un_read_noti = 0x7f0604d8;
    public static int white = 0x7f0604dc;
    public static int yellow = 0x7f0604dd;
}
