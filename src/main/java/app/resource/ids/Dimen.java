/*
 * Declares 901 public static int fields, each set by a literal initializer, for other code to read
 * by name as Dimen.<field>. The values rise strictly from 2131166039 to 2131167151 in the same
 * order as the field names, which run in ascending character order, so no two fields share a value
 * and none is zero or negative. Most neighbours differ by exactly one, and five jumps split the
 * list into runs. Fields that share a name prefix, such as design_, m3_, material_ and mtrl_, each
 * occupy one unbroken stretch of values.
 */
package app.resource.ids;

/**
 * The class is abstract and declares no constructor or methods, so it serves only as a holder for
 * static fields; no instance is needed to read them. None of the fields is final, so none is a
 * compile-time constant. Readers fetch the current value at run time, the fields cannot be used as
 * switch case labels, and the first read of any field triggers class initialization. That
 * initialization runs all 901 initializers once, top to bottom, before the read returns.
 */
public abstract class Dimen {

    /**
     * Lowest value in the table and a run of one: the next field holds 2131166063, 24 higher. Each
     * initializer is a plain literal, so a reader sees this literal unless some code assigns the
     * public field later. Such an assignment replaces the value for every later reader of the same
     * loaded class, because a static field has a single slot per loaded class. A caller that
     * copies the literal into its own code instead of reading the field will not see that change.
     */
    public static int appcompat_dialog_background_inset = 2131166039;

    /**
     * Stands alone between two jumps: 24 above the field before it and 26 below
     * default_navigation_active_text_size at 2131166089. Its place follows the spelling order,
     * with clock_ falling between appcompat_ and default_. As a result, no arithmetic on a
     * neighbour's value reaches this one.
     */
    public static int clock_face_margin_start = 2131166063;

    /**
     * Opens the first run of consecutive values. From here through
     * design_textinput_caption_translate_y, each field is exactly one above the field before it:
     * 50 fields spanning 2131166089 to 2131166138. Inside a run a value follows from position. For
     * example, design_bottom_navigation_active_item_min_width is the fifth field of this run and
     * holds 2131166089 + 4 = 2131166093.
     */
    public static int default_navigation_active_text_size = 2131166089;

    public static int default_navigation_text_size = 2131166090;

    /**
     * Start of the design_ stretch: 48 fields from 2131166091 to 2131166138. It divides by the
     * word after design_ into appbar (1, this field), bottom_navigation (12), bottom_sheet (3),
     * fab (7), navigation (9), snackbar (11), tab (4) and textinput (1). Each of these groups
     * holds consecutive values, in that order, because the groups' words themselves sort in that
     * order.
     */
    public static int design_appbar_elevation = 2131166091;

    /**
     * The twelve design_bottom_navigation_ fields hold 2131166092 to 2131166103. Ordering is by
     * the full name, so item_max_width (2131166098) lands six above active_item_max_width
     * (2131166092), with five fields between them. Code that pairs an active value with its plain
     * counterpart must name both fields; stepping by a fixed offset would not work.
     */
    public static int design_bottom_navigation_active_item_max_width = 2131166092;

    public static int design_bottom_navigation_active_item_min_width = 2131166093;

    public static int design_bottom_navigation_active_text_size = 2131166094;

    public static int design_bottom_navigation_elevation = 2131166095;

    public static int design_bottom_navigation_height = 2131166096;

    public static int design_bottom_navigation_icon_size = 2131166097;

    public static int design_bottom_navigation_item_max_width = 2131166098;

    public static int design_bottom_navigation_item_min_width = 2131166099;

    public static int design_bottom_navigation_label_padding = 2131166100;

    public static int design_bottom_navigation_margin = 2131166101;

    public static int design_bottom_navigation_shadow_height = 2131166102;

    public static int design_bottom_navigation_text_size = 2131166103;

    /**
     * Three design_bottom_sheet_ fields hold 2131166104 to 2131166106. They sit after the
     * bottom_navigation_ group because 'n' sorts below 's' once the shared bottom_ is passed.
     */
    public static int design_bottom_sheet_elevation = 2131166104;

    public static int design_bottom_sheet_modal_elevation = 2131166105;

    public static int design_bottom_sheet_peek_height_min = 2131166106;

    /**
     * Seven design_fab_ fields hold 2131166107 through 2131166113. size_mini and size_normal sit
     * side by side at 2131166110 and 2131166111, and the two translation_z_ fields close the group
     * at 2131166112 and 2131166113.
     */
    public static int design_fab_border_width = 2131166107;

    public static int design_fab_elevation = 2131166108;

    public static int design_fab_image_size = 2131166109;

    public static int design_fab_size_mini = 2131166110;

    public static int design_fab_size_normal = 2131166111;

    public static int design_fab_translation_z_hovered_focused = 2131166112;

    public static int design_fab_translation_z_pressed = 2131166113;

    /**
     * Nine design_navigation_ fields hold 2131166114 to 2131166122. The three item_ fields
     * (horizontal_padding, icon_padding, vertical_padding) are adjacent at 2131166117 to
     * 2131166119, since they share item_ and differ only afterwards.
     */
    public static int design_navigation_elevation = 2131166114;

    public static int design_navigation_icon_padding = 2131166115;

    public static int design_navigation_icon_size = 2131166116;

    public static int design_navigation_item_horizontal_padding = 2131166117;

    public static int design_navigation_item_icon_padding = 2131166118;

    public static int design_navigation_item_vertical_padding = 2131166119;

    public static int design_navigation_max_width = 2131166120;

    public static int design_navigation_padding_bottom = 2131166121;

    public static int design_navigation_separator_vertical_padding = 2131166122;

    /**
     * Eleven design_snackbar_ fields hold 2131166123 to 2131166133. Both action_ fields come
     * first, because action_ sorts below every other word used after design_snackbar_.
     */
    public static int design_snackbar_action_inline_max_width = 2131166123;

    public static int design_snackbar_action_text_color_alpha = 2131166124;

    public static int design_snackbar_background_corner_radius = 2131166125;

    public static int design_snackbar_elevation = 2131166126;

    public static int design_snackbar_extra_spacing_horizontal = 2131166127;

    public static int design_snackbar_max_width = 2131166128;

    public static int design_snackbar_min_width = 2131166129;

    public static int design_snackbar_padding_horizontal = 2131166130;

    public static int design_snackbar_padding_vertical = 2131166131;

    /**
     * padding_vertical_2lines directly follows padding_vertical, at 2131166132 against 2131166131,
     * because a name that extends another by a suffix sorts right after it when no other name
     * comes between. design_tab_text_size_2line, at 2131166137, pairs with design_tab_text_size at
     * 2131166136 in the same way.
     */
    public static int design_snackbar_padding_vertical_2lines = 2131166132;

    public static int design_snackbar_text_size = 2131166133;

    public static int design_tab_max_width = 2131166134;

    public static int design_tab_scrollable_min_width = 2131166135;

    public static int design_tab_text_size = 2131166136;

    public static int design_tab_text_size_2line = 2131166137;

    /**
     * Last field of the first long run, at 2131166138. The next field jumps by 93 to 2131166231,
     * so no field holds any value from 2131166139 through 2131166230. Adding one to this value
     * does not reach the first m3_ field.
     */
    public static int design_textinput_caption_translate_y = 2131166138;

    /**
     * Opens the m3_ stretch and the longest run: 614 fields with consecutive values from
     * 2131166231 to 2131166844, ending at m3_toolbar_text_size_title. Inside this run, a field's
     * value equals 2131166231 plus the number of m3_ fields above it. For example, m3_badge_size
     * is the 27th and holds 2131166231 + 26 = 2131166257.
     */
    public static int m3_alert_dialog_action_bottom_padding = 2131166231;

    public static int m3_alert_dialog_action_top_padding = 2131166232;

    public static int m3_alert_dialog_corner_size = 2131166233;

    public static int m3_alert_dialog_elevation = 2131166234;

    public static int m3_alert_dialog_icon_margin = 2131166235;

    public static int m3_alert_dialog_icon_size = 2131166236;

    public static int m3_alert_dialog_title_bottom_margin = 2131166237;

    public static int m3_appbar_expanded_title_margin_bottom = 2131166238;

    public static int m3_appbar_expanded_title_margin_horizontal = 2131166239;

    public static int m3_appbar_scrim_height_trigger = 2131166240;

    public static int m3_appbar_scrim_height_trigger_large = 2131166241;

    public static int m3_appbar_scrim_height_trigger_medium = 2131166242;

    public static int m3_appbar_size_compact = 2131166243;

    public static int m3_appbar_size_large = 2131166244;

    public static int m3_appbar_size_large_with_subtitle = 2131166245;

    public static int m3_appbar_size_medium = 2131166246;

    public static int m3_appbar_size_medium_with_subtitle = 2131166247;

    /**
     * The seven m3_back_progress_ fields hold 2131166248 to 2131166254, grouped as
     * bottom_container, main_container and side_container in that order. The two side_container
     * max_scale_x_distance fields, grow and shrink, are adjacent at 2131166252 and 2131166253.
     */
    public static int m3_back_progress_bottom_container_max_scale_x_distance = 2131166248;

    public static int m3_back_progress_bottom_container_max_scale_y_distance = 2131166249;

    public static int m3_back_progress_main_container_max_translation_y = 2131166250;

    public static int m3_back_progress_main_container_min_edge_gap = 2131166251;

    public static int m3_back_progress_side_container_max_scale_x_distance_grow = 2131166252;

    public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131166253;

    public static int m3_back_progress_side_container_max_scale_y_distance = 2131166254;

    /**
     * The nine m3_badge_ fields hold 2131166255 to 2131166263. They are separate from
     * m3_comp_badge_large_size and m3_comp_badge_size (2131166339, 2131166340) and from
     * mtrl_badge_ (from 2131166960). Fields with similar names never share a value, so each must
     * be picked by its exact name.
     */
    public static int m3_badge_horizontal_offset = 2131166255;

    public static int m3_badge_offset = 2131166256;

    public static int m3_badge_size = 2131166257;

    public static int m3_badge_vertical_offset = 2131166258;

    public static int m3_badge_with_text_horizontal_offset = 2131166259;

    public static int m3_badge_with_text_offset = 2131166260;

    public static int m3_badge_with_text_size = 2131166261;

    public static int m3_badge_with_text_vertical_offset = 2131166262;

    public static int m3_badge_with_text_vertical_padding = 2131166263;

    public static int m3_bottom_nav_item_active_indicator_height = 2131166264;

    public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131166265;

    public static int m3_bottom_nav_item_active_indicator_width = 2131166266;

    public static int m3_bottom_nav_item_expanded_active_indicator_height = 2131166267;

    public static int m3_bottom_nav_item_padding_bottom = 2131166268;

    public static int m3_bottom_nav_item_padding_top = 2131166269;

    public static int m3_bottom_nav_min_height = 2131166270;

    /**
     * m3_bottom_sheet_ (2131166271 to 2131166273) comes before m3_bottomappbar_ (2131166274 to
     * 2131166279) because '_' (0x5F) sorts below 'a' (0x61). The same character comparison puts
     * m3_bottom_nav_ ahead of both.
     */
    public static int m3_bottom_sheet_drag_handle_bottom_padding = 2131166271;

    public static int m3_bottom_sheet_elevation = 2131166272;

    public static int m3_bottom_sheet_modal_elevation = 2131166273;

    public static int m3_bottomappbar_fab_cradle_margin = 2131166274;

    public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131166275;

    public static int m3_bottomappbar_fab_cradle_vertical_offset = 2131166276;

    public static int m3_bottomappbar_fab_end_margin = 2131166277;

    public static int m3_bottomappbar_height = 2131166278;

    public static int m3_bottomappbar_horizontal_padding = 2131166279;

    /**
     * The 25 m3_btn_ fields hold 2131166280 to 2131166304. elevated_translation_z_hovered
     * (2131166284) comes before elevation (2131166285) because, after the shared letters elevat,
     * 'e' sorts below 'i'. Related fields are therefore not always adjacent.
     */
    public static int m3_btn_dialog_btn_min_width = 2131166280;

    public static int m3_btn_dialog_btn_spacing = 2131166281;

    public static int m3_btn_disabled_elevation = 2131166282;

    public static int m3_btn_disabled_translation_z = 2131166283;

    public static int m3_btn_elevated_translation_z_hovered = 2131166284;

    public static int m3_btn_elevation = 2131166285;

    public static int m3_btn_icon_btn_padding_left = 2131166286;

    public static int m3_btn_icon_btn_padding_right = 2131166287;

    public static int m3_btn_icon_only_default_padding = 2131166288;

    public static int m3_btn_icon_only_default_size = 2131166289;

    public static int m3_btn_icon_only_icon_padding = 2131166290;

    public static int m3_btn_icon_only_min_width = 2131166291;

    public static int m3_btn_inset = 2131166292;

    public static int m3_btn_max_width = 2131166293;

    public static int m3_btn_padding_bottom = 2131166294;

    public static int m3_btn_padding_left = 2131166295;

    public static int m3_btn_padding_right = 2131166296;

    public static int m3_btn_padding_top = 2131166297;

    public static int m3_btn_stroke_size = 2131166298;

    public static int m3_btn_text_btn_icon_padding_left = 2131166299;

    public static int m3_btn_text_btn_icon_padding_right = 2131166300;

    public static int m3_btn_text_btn_padding_left = 2131166301;

    public static int m3_btn_text_btn_padding_right = 2131166302;

    public static int m3_btn_translation_z_base = 2131166303;

    public static int m3_btn_translation_z_hovered = 2131166304;

    /**
     * The nine m3_card_ fields hold 2131166305 to 2131166313. The four elevated_ fields fall
     * between dragged_z and elevation, so m3_card_elevation (2131166311) is not next to
     * m3_card_elevated_elevation (2131166309).
     */
    public static int m3_card_disabled_z = 2131166305;

    public static int m3_card_dragged_z = 2131166306;

    public static int m3_card_elevated_disabled_z = 2131166307;

    public static int m3_card_elevated_dragged_z = 2131166308;

    public static int m3_card_elevated_elevation = 2131166309;

    public static int m3_card_elevated_hovered_z = 2131166310;

    public static int m3_card_elevation = 2131166311;

    public static int m3_card_hovered_z = 2131166312;

    public static int m3_card_stroke_width = 2131166313;

    /**
     * m3_carousel_ (six fields, 2131166314 to 2131166319) follows m3_card_ because, after car, 'd'
     * sorts below 'o'. m3_chip_ then takes 2131166320 to 2131166326.
     */
    public static int m3_carousel_debug_keyline_width = 2131166314;

    public static int m3_carousel_extra_small_item_size = 2131166315;

    public static int m3_carousel_gone_size = 2131166316;

    public static int m3_carousel_small_item_default_corner_size = 2131166317;

    public static int m3_carousel_small_item_size_max = 2131166318;

    public static int m3_carousel_small_item_size_min = 2131166319;

    public static int m3_chip_checked_hovered_translation_z = 2131166320;

    public static int m3_chip_corner_size = 2131166321;

    public static int m3_chip_disabled_translation_z = 2131166322;

    public static int m3_chip_dragged_translation_z = 2131166323;

    public static int m3_chip_elevated_elevation = 2131166324;

    public static int m3_chip_hovered_translation_z = 2131166325;

    public static int m3_chip_icon_size = 2131166326;

    /**
     * Start of m3_comp_, the largest group: 350 fields from 2131166327 to 2131166676, ending at
     * m3_comp_toolbar_vibrant_disabled_label_text_opacity. A field's value is 2131166327 plus its
     * position within this group. For example, m3_comp_divider_thickness is 58 fields in and holds
     * 2131166327 + 58 = 2131166385.
     */
    public static int m3_comp_app_bar_container_elevation = 2131166327;

    public static int m3_comp_app_bar_large_container_height = 2131166328;

    public static int m3_comp_app_bar_large_flexible_container_height = 2131166329;

    public static int m3_comp_app_bar_medium_container_height = 2131166330;

    public static int m3_comp_app_bar_medium_flexible_container_height = 2131166331;

    public static int m3_comp_app_bar_on_scroll_container_elevation = 2131166332;

    public static int m3_comp_app_bar_small_container_height = 2131166333;

    public static int m3_comp_assist_chip_container_height = 2131166334;

    public static int m3_comp_assist_chip_elevated_container_elevation = 2131166335;

    public static int m3_comp_assist_chip_flat_container_elevation = 2131166336;

    public static int m3_comp_assist_chip_flat_outline_width = 2131166337;

    public static int m3_comp_assist_chip_with_icon_icon_size = 2131166338;

    public static int m3_comp_badge_large_size = 2131166339;

    public static int m3_comp_badge_size = 2131166340;

    public static int m3_comp_bottom_app_bar_container_elevation = 2131166341;

    public static int m3_comp_bottom_app_bar_container_height = 2131166342;

    public static int m3_comp_button_elevated_container_elevation = 2131166343;

    public static int m3_comp_button_elevated_disabled_container_elevation = 2131166344;

    public static int m3_comp_button_filled_container_elevation = 2131166345;

    public static int m3_comp_button_filled_disabled_container_elevation = 2131166346;

    public static int m3_comp_button_group_connected_small_between_space = 2131166347;

    public static int m3_comp_button_group_standard_small_between_space = 2131166348;

    /**
     * The m3_comp_button_ size groups interleave with other words in spelling order: large,
     * medium, outlined_, small, text_, tonal, xlarge, xsmall. Steps between sizes are therefore
     * uneven: large_icon_size holds 2131166350, medium_icon_size 2131166355 (+5) and
     * small_icon_size 2131166363 (+8).
     */
    public static int m3_comp_button_large_icon_label_space = 2131166349;

    public static int m3_comp_button_large_icon_size = 2131166350;

    public static int m3_comp_button_large_leading_space = 2131166351;

    public static int m3_comp_button_large_outlined_outline_width = 2131166352;

    public static int m3_comp_button_large_trailing_space = 2131166353;

    public static int m3_comp_button_medium_icon_label_space = 2131166354;

    public static int m3_comp_button_medium_icon_size = 2131166355;

    public static int m3_comp_button_medium_leading_space = 2131166356;

    public static int m3_comp_button_medium_outlined_outline_width = 2131166357;

    public static int m3_comp_button_medium_trailing_space = 2131166358;

    /**
     * Three state-layer opacity fields (focused, hovered, pressed) appear for outlined at
     * 2131166359 to 2131166361 and for text at 2131166367 to 2131166369. The five small_ fields
     * lie between those two groups.
     */
    public static int m3_comp_button_outlined_focused_state_layer_opacity = 2131166359;

    public static int m3_comp_button_outlined_hovered_state_layer_opacity = 2131166360;

    public static int m3_comp_button_outlined_pressed_state_layer_opacity = 2131166361;

    public static int m3_comp_button_small_icon_label_space = 2131166362;

    public static int m3_comp_button_small_icon_size = 2131166363;

    public static int m3_comp_button_small_leading_space = 2131166364;

    public static int m3_comp_button_small_outlined_outline_width = 2131166365;

    public static int m3_comp_button_small_trailing_space = 2131166366;

    public static int m3_comp_button_text_focused_state_layer_opacity = 2131166367;

    public static int m3_comp_button_text_hovered_state_layer_opacity = 2131166368;

    public static int m3_comp_button_text_pressed_state_layer_opacity = 2131166369;

    public static int m3_comp_button_tonal_container_elevation = 2131166370;

    public static int m3_comp_button_xlarge_icon_label_space = 2131166371;

    public static int m3_comp_button_xlarge_icon_size = 2131166372;

    public static int m3_comp_button_xlarge_leading_space = 2131166373;

    public static int m3_comp_button_xlarge_outlined_outline_width = 2131166374;

    public static int m3_comp_button_xlarge_trailing_space = 2131166375;

    public static int m3_comp_button_xsmall_icon_label_space = 2131166376;

    public static int m3_comp_button_xsmall_icon_size = 2131166377;

    public static int m3_comp_button_xsmall_leading_space = 2131166378;

    public static int m3_comp_button_xsmall_outlined_outline_width = 2131166379;

    public static int m3_comp_button_xsmall_trailing_space = 2131166380;

    public static int m3_comp_checkbox_selected_disabled_container_opacity = 2131166381;

    public static int m3_comp_date_picker_modal_date_today_container_outline_width = 2131166382;

    public static int m3_comp_date_picker_modal_header_container_height = 2131166383;

    public static int m3_comp_date_picker_modal_range_selection_header_container_height = 2131166384;

    public static int m3_comp_divider_thickness = 2131166385;

    public static int m3_comp_elevated_card_container_elevation = 2131166386;

    public static int m3_comp_elevated_card_icon_size = 2131166387;

    /**
     * m3_comp_extended_fab_ splits into large (2131166388 to 2131166392), medium (2131166393 to
     * 2131166397), primary_container (2131166398 to 2131166404) and small (2131166405 to
     * 2131166409). The three sizes each have the same five suffixes in the same order, so the same
     * suffix sits five apart between large and medium.
     */
    public static int m3_comp_extended_fab_large_container_height = 2131166388;

    public static int m3_comp_extended_fab_large_icon_label_space = 2131166389;

    public static int m3_comp_extended_fab_large_icon_size = 2131166390;

    public static int m3_comp_extended_fab_large_leading_space = 2131166391;

    public static int m3_comp_extended_fab_large_trailing_space = 2131166392;

    public static int m3_comp_extended_fab_medium_container_height = 2131166393;

    public static int m3_comp_extended_fab_medium_icon_label_space = 2131166394;

    public static int m3_comp_extended_fab_medium_icon_size = 2131166395;

    public static int m3_comp_extended_fab_medium_leading_space = 2131166396;

    public static int m3_comp_extended_fab_medium_trailing_space = 2131166397;

    /**
     * The seven primary_container fields alternate container_elevation and state_layer_opacity for
     * the focused, hovered and pressed states, after a plain container_container_elevation.
     * m3_comp_fab_primary_container_ repeats those seven suffixes at 2131166416 to 2131166422,
     * each exactly 18 above its extended_fab counterpart here.
     */
    public static int m3_comp_extended_fab_primary_container_container_elevation = 2131166398;

    public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 2131166399;

    public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 2131166400;

    public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 2131166401;

    public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 2131166402;

    public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 2131166403;

    public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 2131166404;

    public static int m3_comp_extended_fab_small_container_height = 2131166405;

    public static int m3_comp_extended_fab_small_icon_label_space = 2131166406;

    public static int m3_comp_extended_fab_small_icon_size = 2131166407;

    public static int m3_comp_extended_fab_small_leading_space = 2131166408;

    public static int m3_comp_extended_fab_small_trailing_space = 2131166409;

    /**
     * m3_comp_fab_container_height and icon_size (2131166410, 2131166411) come before the large_
     * and medium_ sizes because container and icon sort below large. small_ closes the group at
     * 2131166423 and 2131166424, after primary_container_.
     */
    public static int m3_comp_fab_container_height = 2131166410;

    public static int m3_comp_fab_icon_size = 2131166411;

    public static int m3_comp_fab_large_container_height = 2131166412;

    public static int m3_comp_fab_large_icon_size = 2131166413;

    public static int m3_comp_fab_medium_container_height = 2131166414;

    public static int m3_comp_fab_medium_icon_size = 2131166415;

    public static int m3_comp_fab_primary_container_container_elevation = 2131166416;

    public static int m3_comp_fab_primary_container_focused_container_elevation = 2131166417;

    public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 2131166418;

    public static int m3_comp_fab_primary_container_hovered_container_elevation = 2131166419;

    public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 2131166420;

    public static int m3_comp_fab_primary_container_pressed_container_elevation = 2131166421;

    public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 2131166422;

    public static int m3_comp_fab_small_container_height = 2131166423;

    public static int m3_comp_fab_small_icon_size = 2131166424;

    public static int m3_comp_filled_autocomplete_menu_container_elevation = 2131166425;

    public static int m3_comp_filled_card_container_elevation = 2131166426;

    public static int m3_comp_filled_card_dragged_state_layer_opacity = 2131166427;

    public static int m3_comp_filled_card_focus_state_layer_opacity = 2131166428;

    public static int m3_comp_filled_card_hover_state_layer_opacity = 2131166429;

    public static int m3_comp_filled_card_icon_size = 2131166430;

    public static int m3_comp_filled_card_pressed_state_layer_opacity = 2131166431;

    public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131166432;

    /**
     * filter_chip_ follows the filled_ fields because, after fil, 'l' sorts below 't'. Its five
     * fields hold 2131166433 to 2131166437.
     */
    public static int m3_comp_filter_chip_container_height = 2131166433;

    public static int m3_comp_filter_chip_elevated_container_elevation = 2131166434;

    public static int m3_comp_filter_chip_flat_container_elevation = 2131166435;

    public static int m3_comp_filter_chip_flat_unselected_outline_width = 2131166436;

    public static int m3_comp_filter_chip_with_icon_icon_size = 2131166437;

    /**
     * The 40 m3_comp_icon_button_ fields form five sizes (large, medium, small, xlarge, xsmall) of
     * eight suffixes each, always in the same order. A value is 2131166438 + 8 × size index +
     * suffix index. For example, xsmall is size 4 and icon_size is suffix 2, so xsmall_icon_size
     * holds 2131166438 + 32 + 2 = 2131166472.
     */
    public static int m3_comp_icon_button_large_default_leading_space = 2131166438;

    public static int m3_comp_icon_button_large_default_trailing_space = 2131166439;

    public static int m3_comp_icon_button_large_icon_size = 2131166440;

    public static int m3_comp_icon_button_large_narrow_leading_space = 2131166441;

    public static int m3_comp_icon_button_large_narrow_trailing_space = 2131166442;

    public static int m3_comp_icon_button_large_outlined_outline_width = 2131166443;

    public static int m3_comp_icon_button_large_wide_leading_space = 2131166444;

    public static int m3_comp_icon_button_large_wide_trailing_space = 2131166445;

    public static int m3_comp_icon_button_medium_default_leading_space = 2131166446;

    public static int m3_comp_icon_button_medium_default_trailing_space = 2131166447;

    public static int m3_comp_icon_button_medium_icon_size = 2131166448;

    public static int m3_comp_icon_button_medium_narrow_leading_space = 2131166449;

    public static int m3_comp_icon_button_medium_narrow_trailing_space = 2131166450;

    public static int m3_comp_icon_button_medium_outlined_outline_width = 2131166451;

    public static int m3_comp_icon_button_medium_wide_leading_space = 2131166452;

    public static int m3_comp_icon_button_medium_wide_trailing_space = 2131166453;

    public static int m3_comp_icon_button_small_default_leading_space = 2131166454;

    public static int m3_comp_icon_button_small_default_trailing_space = 2131166455;

    public static int m3_comp_icon_button_small_icon_size = 2131166456;

    public static int m3_comp_icon_button_small_narrow_leading_space = 2131166457;

    public static int m3_comp_icon_button_small_narrow_trailing_space = 2131166458;

    public static int m3_comp_icon_button_small_outlined_outline_width = 2131166459;

    public static int m3_comp_icon_button_small_wide_leading_space = 2131166460;

    public static int m3_comp_icon_button_small_wide_trailing_space = 2131166461;

    public static int m3_comp_icon_button_xlarge_default_leading_space = 2131166462;

    public static int m3_comp_icon_button_xlarge_default_trailing_space = 2131166463;

    public static int m3_comp_icon_button_xlarge_icon_size = 2131166464;

    public static int m3_comp_icon_button_xlarge_narrow_leading_space = 2131166465;

    public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 2131166466;

    public static int m3_comp_icon_button_xlarge_outlined_outline_width = 2131166467;

    public static int m3_comp_icon_button_xlarge_wide_leading_space = 2131166468;

    public static int m3_comp_icon_button_xlarge_wide_trailing_space = 2131166469;

    public static int m3_comp_icon_button_xsmall_default_leading_space = 2131166470;

    public static int m3_comp_icon_button_xsmall_default_trailing_space = 2131166471;

    public static int m3_comp_icon_button_xsmall_icon_size = 2131166472;

    public static int m3_comp_icon_button_xsmall_narrow_leading_space = 2131166473;

    public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 2131166474;

    public static int m3_comp_icon_button_xsmall_outlined_outline_width = 2131166475;

    public static int m3_comp_icon_button_xsmall_wide_leading_space = 2131166476;

    public static int m3_comp_icon_button_xsmall_wide_trailing_space = 2131166477;

    /**
     * The five m3_comp_input_chip_ fields hold 2131166478 to 2131166482. Two loading_indicator_
     * fields follow at 2131166483 and 2131166484, then menu_container_elevation at 2131166485.
     */
    public static int m3_comp_input_chip_container_elevation = 2131166478;

    public static int m3_comp_input_chip_container_height = 2131166479;

    public static int m3_comp_input_chip_unselected_outline_width = 2131166480;

    public static int m3_comp_input_chip_with_avatar_avatar_size = 2131166481;

    public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131166482;

    public static int m3_comp_loading_indicator_container_height = 2131166483;

    public static int m3_comp_loading_indicator_container_width = 2131166484;

    public static int m3_comp_menu_container_elevation = 2131166485;

    /**
     * m3_comp_nav_bar_ has eight fields, 2131166486 to 2131166493. m3_comp_nav_rail_ follows with
     * 24 fields, 2131166494 to 2131166517, grouped as collapsed_, expanded_ and item_ in spelling
     * order.
     */
    public static int m3_comp_nav_bar_container_elevation = 2131166486;

    public static int m3_comp_nav_bar_container_height = 2131166487;

    public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 2131166488;

    public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 2131166489;

    public static int m3_comp_nav_bar_item_icon_size = 2131166490;

    public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 2131166491;

    public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 2131166492;

    public static int m3_comp_nav_bar_item_vertical_container_between_space = 2131166493;

    public static int m3_comp_nav_rail_collapsed_container_elevation = 2131166494;

    public static int m3_comp_nav_rail_collapsed_container_width = 2131166495;

    public static int m3_comp_nav_rail_collapsed_item_vertical_space = 2131166496;

    public static int m3_comp_nav_rail_collapsed_narrow_container_width = 2131166497;

    public static int m3_comp_nav_rail_collapsed_top_space = 2131166498;

    public static int m3_comp_nav_rail_expanded_container_width_maximum = 2131166499;

    public static int m3_comp_nav_rail_expanded_container_width_minimum = 2131166500;

    public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 2131166501;

    public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 2131166502;

    public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 2131166503;

    public static int m3_comp_nav_rail_item_container_height = 2131166504;

    public static int m3_comp_nav_rail_item_container_vertical_space = 2131166505;

    public static int m3_comp_nav_rail_item_header_space_minimum = 2131166506;

    public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 2131166507;

    public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 2131166508;

    public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 2131166509;

    public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 2131166510;

    public static int m3_comp_nav_rail_item_icon_size = 2131166511;

    public static int m3_comp_nav_rail_item_short_container_height = 2131166512;

    public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 2131166513;

    public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 2131166514;

    public static int m3_comp_nav_rail_item_vertical_icon_label_space = 2131166515;

    public static int m3_comp_nav_rail_item_vertical_leading_space = 2131166516;

    public static int m3_comp_nav_rail_item_vertical_trailing_space = 2131166517;

    /**
     * navigation_drawer_ comes after every nav_ field because, after nav, '_' sorts below 'i'. Its
     * seven fields hold 2131166518 to 2131166524.
     */
    public static int m3_comp_navigation_drawer_container_width = 2131166518;

    public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131166519;

    public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131166520;

    public static int m3_comp_navigation_drawer_icon_size = 2131166521;

    public static int m3_comp_navigation_drawer_modal_container_elevation = 2131166522;

    public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131166523;

    public static int m3_comp_navigation_drawer_standard_container_elevation = 2131166524;

    public static int m3_comp_outlined_autocomplete_menu_container_elevation = 2131166525;

    public static int m3_comp_outlined_card_container_elevation = 2131166526;

    public static int m3_comp_outlined_card_disabled_outline_opacity = 2131166527;

    public static int m3_comp_outlined_card_icon_size = 2131166528;

    public static int m3_comp_outlined_card_outline_width = 2131166529;

    public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131166530;

    public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131166531;

    public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131166532;

    public static int m3_comp_outlined_text_field_focus_outline_width = 2131166533;

    public static int m3_comp_outlined_text_field_outline_width = 2131166534;

    /**
     * The eight primary_navigation_tab_ fields hold 2131166535 to 2131166542.
     * active_indicator_height (2131166537) falls between the hover and pressed opacities because
     * indicator sorts between hover and pressed.
     */
    public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131166535;

    public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131166536;

    public static int m3_comp_primary_navigation_tab_active_indicator_height = 2131166537;

    public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131166538;

    public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131166539;

    public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131166540;

    public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131166541;

    public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131166542;

    /**
     * The twelve progress_indicator_ fields hold 2131166543 to 2131166554: six circular_ fields
     * first, then six linear_ fields.
     */
    public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 2131166543;

    public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 2131166544;

    public static int m3_comp_progress_indicator_circular_size = 2131166545;

    public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 2131166546;

    public static int m3_comp_progress_indicator_circular_track_thickness = 2131166547;

    public static int m3_comp_progress_indicator_circular_with_wave_size = 2131166548;

    public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 2131166549;

    public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 2131166550;

    public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 2131166551;

    public static int m3_comp_progress_indicator_linear_stop_indicator_size = 2131166552;

    public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 2131166553;

    public static int m3_comp_progress_indicator_linear_track_thickness = 2131166554;

    /**
     * The eight radio_button_ fields hold 2131166555 to 2131166562. The two disabled_ fields come
     * first, then the selected_ states, then the unselected_ states, following spelling.
     */
    public static int m3_comp_radio_button_disabled_selected_icon_opacity = 2131166555;

    public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131166556;

    public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131166557;

    public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131166558;

    public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131166559;

    public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131166560;

    public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131166561;

    public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131166562;

    public static int m3_comp_scrim_container_opacity = 2131166563;

    public static int m3_comp_search_bar_avatar_size = 2131166564;

    public static int m3_comp_search_bar_container_elevation = 2131166565;

    public static int m3_comp_search_bar_container_height = 2131166566;

    public static int m3_comp_search_bar_hover_state_layer_opacity = 2131166567;

    public static int m3_comp_search_bar_pressed_state_layer_opacity = 2131166568;

    public static int m3_comp_search_view_container_elevation = 2131166569;

    public static int m3_comp_search_view_docked_header_container_height = 2131166570;

    public static int m3_comp_search_view_full_screen_header_container_height = 2131166571;

    public static int m3_comp_secondary_navigation_tab_active_indicator_height = 2131166572;

    public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131166573;

    public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131166574;

    public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131166575;

    /**
     * The seven sheet_ fields hold 2131166576 to 2131166582, with bottom_docked_ before
     * side_docked_.
     */
    public static int m3_comp_sheet_bottom_docked_drag_handle_height = 2131166576;

    public static int m3_comp_sheet_bottom_docked_drag_handle_width = 2131166577;

    public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131166578;

    public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131166579;

    public static int m3_comp_sheet_side_docked_container_width = 2131166580;

    public static int m3_comp_sheet_side_docked_modal_container_elevation = 2131166581;

    public static int m3_comp_sheet_side_docked_standard_container_elevation = 2131166582;

    /**
     * Slider sizes are uneven in spelling order: large and medium have four fields, small has
     * three, then stop_indicator and value_indicator, xlarge has four and xsmall has three.
     * active_handle_height therefore holds 2131166592 (large), 2131166596 (medium), 2131166600
     * (small), 2131166605 (xlarge) and 2131166609 (xsmall).
     */
    public static int m3_comp_slider_active_handle_height = 2131166583;

    public static int m3_comp_slider_active_handle_leading_space = 2131166584;

    public static int m3_comp_slider_active_handle_width = 2131166585;

    public static int m3_comp_slider_active_stop_indicator_container_opacity = 2131166586;

    public static int m3_comp_slider_disabled_active_track_opacity = 2131166587;

    public static int m3_comp_slider_disabled_handle_opacity = 2131166588;

    public static int m3_comp_slider_disabled_inactive_track_opacity = 2131166589;

    public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 2131166590;

    public static int m3_comp_slider_inactive_track_height = 2131166591;

    public static int m3_comp_slider_large_active_handle_height = 2131166592;

    public static int m3_comp_slider_large_active_track_height = 2131166593;

    public static int m3_comp_slider_large_active_track_shape_leading = 2131166594;

    public static int m3_comp_slider_large_icon_size = 2131166595;

    public static int m3_comp_slider_medium_active_handle_height = 2131166596;

    public static int m3_comp_slider_medium_active_track_height = 2131166597;

    public static int m3_comp_slider_medium_active_track_shape_leading = 2131166598;

    public static int m3_comp_slider_medium_icon_size = 2131166599;

    public static int m3_comp_slider_small_active_handle_height = 2131166600;

    public static int m3_comp_slider_small_active_track_height = 2131166601;

    public static int m3_comp_slider_small_active_track_shape_leading = 2131166602;

    public static int m3_comp_slider_stop_indicator_size = 2131166603;

    public static int m3_comp_slider_value_indicator_active_bottom_space = 2131166604;

    public static int m3_comp_slider_xlarge_active_handle_height = 2131166605;

    public static int m3_comp_slider_xlarge_active_track_height = 2131166606;

    public static int m3_comp_slider_xlarge_active_track_shape_leading = 2131166607;

    public static int m3_comp_slider_xlarge_icon_size = 2131166608;

    public static int m3_comp_slider_xsmall_active_handle_height = 2131166609;

    public static int m3_comp_slider_xsmall_active_track_height = 2131166610;

    public static int m3_comp_slider_xsmall_active_track_shape_leading = 2131166611;

    public static int m3_comp_snackbar_container_elevation = 2131166612;

    /**
     * The 25 split_button_ fields form five sizes of five suffixes each. A value is 2131166613 + 5
     * × size index + suffix index. For example, medium is size 1 and trailing_button_icon_size is
     * suffix 2, so that field holds 2131166613 + 5 + 2 = 2131166620.
     */
    public static int m3_comp_split_button_large_leading_button_leading_space = 2131166613;

    public static int m3_comp_split_button_large_leading_button_trailing_space = 2131166614;

    public static int m3_comp_split_button_large_trailing_button_icon_size = 2131166615;

    public static int m3_comp_split_button_large_trailing_button_leading_space = 2131166616;

    public static int m3_comp_split_button_large_trailing_button_trailing_space = 2131166617;

    public static int m3_comp_split_button_medium_leading_button_leading_space = 2131166618;

    public static int m3_comp_split_button_medium_leading_button_trailing_space = 2131166619;

    public static int m3_comp_split_button_medium_trailing_button_icon_size = 2131166620;

    public static int m3_comp_split_button_medium_trailing_button_leading_space = 2131166621;

    public static int m3_comp_split_button_medium_trailing_button_trailing_space = 2131166622;

    public static int m3_comp_split_button_small_leading_button_leading_space = 2131166623;

    public static int m3_comp_split_button_small_leading_button_trailing_space = 2131166624;

    public static int m3_comp_split_button_small_trailing_button_icon_size = 2131166625;

    public static int m3_comp_split_button_small_trailing_button_leading_space = 2131166626;

    public static int m3_comp_split_button_small_trailing_button_trailing_space = 2131166627;

    public static int m3_comp_split_button_xlarge_leading_button_leading_space = 2131166628;

    public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 2131166629;

    public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 2131166630;

    public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 2131166631;

    public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 2131166632;

    public static int m3_comp_split_button_xsmall_leading_button_leading_space = 2131166633;

    public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 2131166634;

    public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 2131166635;

    public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 2131166636;

    public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 2131166637;

    public static int m3_comp_suggestion_chip_container_height = 2131166638;

    public static int m3_comp_suggestion_chip_elevated_container_elevation = 2131166639;

    public static int m3_comp_suggestion_chip_flat_container_elevation = 2131166640;

    public static int m3_comp_suggestion_chip_flat_outline_width = 2131166641;

    public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131166642;

    /**
     * The thirteen switch_ fields hold 2131166643 to 2131166655. track_height and track_width
     * (2131166651, 2131166652) sit between the selected_ and unselected_ opacities because track
     * sorts between those two words.
     */
    public static int m3_comp_switch_disabled_selected_handle_opacity = 2131166643;

    public static int m3_comp_switch_disabled_selected_icon_opacity = 2131166644;

    public static int m3_comp_switch_disabled_track_opacity = 2131166645;

    public static int m3_comp_switch_disabled_unselected_handle_opacity = 2131166646;

    public static int m3_comp_switch_disabled_unselected_icon_opacity = 2131166647;

    public static int m3_comp_switch_selected_focus_state_layer_opacity = 2131166648;

    public static int m3_comp_switch_selected_hover_state_layer_opacity = 2131166649;

    public static int m3_comp_switch_selected_pressed_state_layer_opacity = 2131166650;

    public static int m3_comp_switch_track_height = 2131166651;

    public static int m3_comp_switch_track_width = 2131166652;

    public static int m3_comp_switch_unselected_focus_state_layer_opacity = 2131166653;

    public static int m3_comp_switch_unselected_hover_state_layer_opacity = 2131166654;

    public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131166655;

    /**
     * time_input_ has a single field at 2131166656, since input sorts below picker. The eight
     * time_picker_ fields then hold 2131166657 to 2131166664.
     */
    public static int m3_comp_time_input_time_input_field_focus_outline_width = 2131166656;

    public static int m3_comp_time_picker_container_elevation = 2131166657;

    public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131166658;

    public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131166659;

    public static int m3_comp_time_picker_period_selector_outline_width = 2131166660;

    public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131166661;

    public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131166662;

    public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131166663;

    public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131166664;

    /**
     * The twelve toolbar_ fields hold 2131166665 to 2131166676 and close m3_comp_. The next field,
     * m3_datepicker_elevation, continues the same run at 2131166677.
     */
    public static int m3_comp_toolbar_docked_container_height = 2131166665;

    public static int m3_comp_toolbar_docked_container_leading_space = 2131166666;

    public static int m3_comp_toolbar_docked_container_trailing_space = 2131166667;

    public static int m3_comp_toolbar_floating_container_elevation = 2131166668;

    public static int m3_comp_toolbar_floating_container_leading_space = 2131166669;

    public static int m3_comp_toolbar_floating_container_trailing_space = 2131166670;

    public static int m3_comp_toolbar_floating_horizontal_container_height = 2131166671;

    public static int m3_comp_toolbar_floating_vertical_container_width = 2131166672;

    public static int m3_comp_toolbar_standard_disabled_icon_opacity = 2131166673;

    public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 2131166674;

    public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 2131166675;

    public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 2131166676;

    public static int m3_datepicker_elevation = 2131166677;

    public static int m3_divider_heavy_thickness = 2131166678;

    /**
     * m3_extended_fab_ has twelve fields, 2131166679 to 2131166690, and m3_fab_ has eight,
     * 2131166691 to 2131166698. Neither group shares values with the m3_comp_ fields of similar
     * name.
     */
    public static int m3_extended_fab_bottom_padding = 2131166679;

    public static int m3_extended_fab_disabled_elevation = 2131166680;

    public static int m3_extended_fab_disabled_translation_z = 2131166681;

    public static int m3_extended_fab_end_padding = 2131166682;

    public static int m3_extended_fab_icon_padding = 2131166683;

    public static int m3_extended_fab_min_height = 2131166684;

    public static int m3_extended_fab_start_padding = 2131166685;

    public static int m3_extended_fab_top_padding = 2131166686;

    public static int m3_extended_fab_translation_z_base = 2131166687;

    public static int m3_extended_fab_translation_z_focused = 2131166688;

    public static int m3_extended_fab_translation_z_hovered = 2131166689;

    public static int m3_extended_fab_translation_z_pressed = 2131166690;

    public static int m3_fab_border_width = 2131166691;

    public static int m3_fab_corner_size = 2131166692;

    public static int m3_fab_disabled_elevation = 2131166693;

    public static int m3_fab_disabled_translation_z = 2131166694;

    public static int m3_fab_translation_z_base = 2131166695;

    public static int m3_fab_translation_z_focused = 2131166696;

    public static int m3_fab_translation_z_hovered = 2131166697;

    public static int m3_fab_translation_z_pressed = 2131166698;

    public static int m3_floatingtoolbar_min_height = 2131166699;

    public static int m3_floatingtoolbar_min_width = 2131166700;

    public static int m3_large_fab_max_image_size = 2131166701;

    public static int m3_large_fab_size = 2131166702;

    public static int m3_large_text_vertical_offset_adjustment = 2131166703;

    public static int m3_loading_indicator_container_size = 2131166704;

    public static int m3_loading_indicator_shape_size = 2131166705;

    public static int m3_menu_elevation = 2131166706;

    public static int m3_multiline_hint_filled_text_extra_space = 2131166707;

    public static int m3_nav_badge_with_text_vertical_offset = 2131166708;

    /**
     * The 38 m3_navigation_ fields hold 2131166709 to 2131166746. They come after
     * m3_nav_badge_with_text_vertical_offset because, after nav, '_' sorts below 'i'.
     */
    public static int m3_navigation_content_horizontal_margin = 2131166709;

    public static int m3_navigation_divider_bottom_margin = 2131166710;

    public static int m3_navigation_divider_top_margin = 2131166711;

    public static int m3_navigation_drawer_layout_corner_size = 2131166712;

    public static int m3_navigation_item_active_indicator_label_padding = 2131166713;

    public static int m3_navigation_item_expanded_active_indicator_height_default = 2131166714;

    public static int m3_navigation_item_horizontal_padding = 2131166715;

    public static int m3_navigation_item_icon_padding = 2131166716;

    public static int m3_navigation_item_leading_trailing_space = 2131166717;

    public static int m3_navigation_item_shape_inset_bottom = 2131166718;

    public static int m3_navigation_item_shape_inset_end = 2131166719;

    public static int m3_navigation_item_shape_inset_start = 2131166720;

    public static int m3_navigation_item_shape_inset_top = 2131166721;

    public static int m3_navigation_item_vertical_padding = 2131166722;

    public static int m3_navigation_menu_divider_horizontal_padding = 2131166723;

    public static int m3_navigation_menu_headline_horizontal_padding = 2131166724;

    /**
     * The nineteen m3_navigation_rail_ fields hold 2131166725 to 2131166743.
     * padding_bottom_with_large_font and padding_top_with_large_font each directly follow their
     * shorter name, because a suffixed name sorts right after the name it extends.
     */
    public static int m3_navigation_rail_default_width = 2131166725;

    public static int m3_navigation_rail_elevation = 2131166726;

    public static int m3_navigation_rail_expanded_active_indicator_height = 2131166727;

    public static int m3_navigation_rail_expanded_item_spacing = 2131166728;

    public static int m3_navigation_rail_expanded_leading_trailing_space = 2131166729;

    public static int m3_navigation_rail_icon_label_horizontal_padding = 2131166730;

    public static int m3_navigation_rail_icon_label_padding = 2131166731;

    public static int m3_navigation_rail_icon_size = 2131166732;

    public static int m3_navigation_rail_item_active_indicator_height = 2131166733;

    public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131166734;

    public static int m3_navigation_rail_item_active_indicator_width = 2131166735;

    public static int m3_navigation_rail_item_min_height = 2131166736;

    public static int m3_navigation_rail_item_padding_bottom = 2131166737;

    public static int m3_navigation_rail_item_padding_bottom_with_large_font = 2131166738;

    public static int m3_navigation_rail_item_padding_top = 2131166739;

    public static int m3_navigation_rail_item_padding_top_with_large_font = 2131166740;

    public static int m3_navigation_rail_label_padding_horizontal = 2131166741;

    public static int m3_navigation_rail_max_expanded_width = 2131166742;

    public static int m3_navigation_rail_min_expanded_width = 2131166743;

    public static int m3_navigation_subheader_horizontal_padding = 2131166744;

    public static int m3_navigation_subheader_top_margin = 2131166745;

    public static int m3_navigation_subheader_vertical_padding = 2131166746;

    /**
     * The five m3_ripple_ alpha fields hold 2131166747 to 2131166751. m3_searchbar_ (eight fields,
     * to 2131166759) and m3_searchview_ (three fields, to 2131166762) follow.
     */
    public static int m3_ripple_default_alpha = 2131166747;

    public static int m3_ripple_focused_alpha = 2131166748;

    public static int m3_ripple_hovered_alpha = 2131166749;

    public static int m3_ripple_pressed_alpha = 2131166750;

    public static int m3_ripple_selectable_pressed_alpha = 2131166751;

    public static int m3_searchbar_elevation = 2131166752;

    public static int m3_searchbar_height = 2131166753;

    public static int m3_searchbar_margin_horizontal = 2131166754;

    public static int m3_searchbar_margin_vertical = 2131166755;

    public static int m3_searchbar_outlined_stroke_width = 2131166756;

    public static int m3_searchbar_padding_start = 2131166757;

    public static int m3_searchbar_text_margin_start_no_navigation_icon = 2131166758;

    public static int m3_searchbar_text_size = 2131166759;

    public static int m3_searchview_divider_size = 2131166760;

    public static int m3_searchview_elevation = 2131166761;

    public static int m3_searchview_height = 2131166762;

    public static int m3_side_sheet_margin_detached = 2131166763;

    public static int m3_side_sheet_modal_elevation = 2131166764;

    public static int m3_side_sheet_standard_elevation = 2131166765;

    public static int m3_side_sheet_width = 2131166766;

    public static int m3_simple_item_color_hovered_alpha = 2131166767;

    public static int m3_simple_item_color_selected_alpha = 2131166768;

    public static int m3_slider_thumb_elevation = 2131166769;

    public static int m3_slider_track_icon_padding = 2131166770;

    public static int m3_small_fab_max_image_size = 2131166771;

    public static int m3_small_fab_size = 2131166772;

    public static int m3_snackbar_action_text_color_alpha = 2131166773;

    public static int m3_snackbar_margin = 2131166774;

    /**
     * Start of m3_sys_: 67 fields, 2131166775 to 2131166841. elevation_level0 to level5 hold
     * 2131166775 + n, so level5 is 2131166780.
     */
    public static int m3_sys_elevation_level0 = 2131166775;

    public static int m3_sys_elevation_level1 = 2131166776;

    public static int m3_sys_elevation_level2 = 2131166777;

    public static int m3_sys_elevation_level3 = 2131166778;

    public static int m3_sys_elevation_level4 = 2131166779;

    public static int m3_sys_elevation_level5 = 2131166780;

    /**
     * Nine easing names each own four consecutive fields with suffixes x1, x2, y1, y2. A value is
     * 2131166781 + 4 × name index + suffix index. For example, standard is name 7 and y2 is suffix
     * 3, so m3_sys_motion_easing_standard_control_y2 holds 2131166781 + 28 + 3 = 2131166812.
     */
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131166781;

    public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131166782;

    public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131166783;

    public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131166784;

    public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131166785;

    public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131166786;

    public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131166787;

    public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131166788;

    public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131166789;

    public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131166790;

    public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131166791;

    public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131166792;

    public static int m3_sys_motion_easing_legacy_control_x1 = 2131166793;

    public static int m3_sys_motion_easing_legacy_control_x2 = 2131166794;

    public static int m3_sys_motion_easing_legacy_control_y1 = 2131166795;

    public static int m3_sys_motion_easing_legacy_control_y2 = 2131166796;

    public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131166797;

    public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131166798;

    public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131166799;

    public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131166800;

    public static int m3_sys_motion_easing_linear_control_x1 = 2131166801;

    public static int m3_sys_motion_easing_linear_control_x2 = 2131166802;

    public static int m3_sys_motion_easing_linear_control_y1 = 2131166803;

    public static int m3_sys_motion_easing_linear_control_y2 = 2131166804;

    public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131166805;

    public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131166806;

    public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131166807;

    public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131166808;

    public static int m3_sys_motion_easing_standard_control_x1 = 2131166809;

    public static int m3_sys_motion_easing_standard_control_x2 = 2131166810;

    public static int m3_sys_motion_easing_standard_control_y1 = 2131166811;

    public static int m3_sys_motion_easing_standard_control_y2 = 2131166812;

    public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131166813;

    public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131166814;

    public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131166815;

    public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131166816;

    /**
     * The twelve spring fields cover default, fast and slow; each has effects and spatial
     * variants, and each variant has damping and stiffness. A value is 2131166817 + 4 × speed + 2
     * × kind + parameter. For example, slow spatial stiffness is 2131166817 + 8 + 2 + 1 =
     * 2131166828.
     */
    public static int m3_sys_motion_standard_spring_default_effects_damping = 2131166817;

    public static int m3_sys_motion_standard_spring_default_effects_stiffness = 2131166818;

    public static int m3_sys_motion_standard_spring_default_spatial_damping = 2131166819;

    public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 2131166820;

    public static int m3_sys_motion_standard_spring_fast_effects_damping = 2131166821;

    public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 2131166822;

    public static int m3_sys_motion_standard_spring_fast_spatial_damping = 2131166823;

    public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 2131166824;

    public static int m3_sys_motion_standard_spring_slow_effects_damping = 2131166825;

    public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 2131166826;

    public static int m3_sys_motion_standard_spring_slow_spatial_damping = 2131166827;

    public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 2131166828;

    /**
     * The nine corner values follow spelling, not any size order, so none (2131166836) sits above
     * large (2131166833). Comparing two of these ints gives no ranking of the words in their
     * names.
     */
    public static int m3_sys_shape_corner_value_extra_extra_large = 2131166829;

    public static int m3_sys_shape_corner_value_extra_large = 2131166830;

    public static int m3_sys_shape_corner_value_extra_large_increased = 2131166831;

    public static int m3_sys_shape_corner_value_extra_small = 2131166832;

    public static int m3_sys_shape_corner_value_large = 2131166833;

    public static int m3_sys_shape_corner_value_large_increased = 2131166834;

    public static int m3_sys_shape_corner_value_medium = 2131166835;

    public static int m3_sys_shape_corner_value_none = 2131166836;

    public static int m3_sys_shape_corner_value_small = 2131166837;

    /**
     * The four state-layer opacity fields, dragged, focus, hover and pressed, hold 2131166838 to
     * 2131166841 and close m3_sys_.
     */
    public static int m3_sys_state_dragged_state_layer_opacity = 2131166838;

    public static int m3_sys_state_focus_state_layer_opacity = 2131166839;

    public static int m3_sys_state_hover_state_layer_opacity = 2131166840;

    public static int m3_sys_state_pressed_state_layer_opacity = 2131166841;

    public static int m3_timepicker_display_stroke_width = 2131166842;

    public static int m3_timepicker_window_elevation = 2131166843;

    /**
     * Last field of the 614-field run, at 2131166844. The next field jumps by 32 to 2131166876, so
     * no field holds 2131166845 through 2131166875.
     */
    public static int m3_toolbar_text_size_title = 2131166844;

    /**
     * Opens material_ with a new run: 38 fields from 2131166876 to 2131166913. m3_ sorts before
     * material_ because '3' (0x33) is below 'a' (0x61).
     */
    public static int material_bottom_sheet_max_width = 2131166876;

    /**
     * The fourteen material_clock_ fields hold 2131166877 to 2131166890. The four period_toggle_
     * fields (height, horizontal_gap, vertical_gap, width) are adjacent at 2131166886 to
     * 2131166889.
     */
    public static int material_clock_display_height = 2131166877;

    public static int material_clock_display_padding = 2131166878;

    public static int material_clock_display_width = 2131166879;

    public static int material_clock_face_margin_bottom = 2131166880;

    public static int material_clock_face_margin_top = 2131166881;

    public static int material_clock_hand_center_dot_radius = 2131166882;

    public static int material_clock_hand_padding = 2131166883;

    public static int material_clock_hand_stroke_width = 2131166884;

    public static int material_clock_number_text_size = 2131166885;

    public static int material_clock_period_toggle_height = 2131166886;

    public static int material_clock_period_toggle_horizontal_gap = 2131166887;

    public static int material_clock_period_toggle_vertical_gap = 2131166888;

    public static int material_clock_period_toggle_width = 2131166889;

    public static int material_clock_size = 2131166890;

    public static int material_cursor_inset = 2131166891;

    public static int material_cursor_width = 2131166892;

    public static int material_divider_thickness = 2131166893;

    public static int material_emphasis_disabled = 2131166894;

    public static int material_emphasis_disabled_background = 2131166895;

    public static int material_emphasis_high_type = 2131166896;

    public static int material_emphasis_medium = 2131166897;

    /**
     * The font_1_3 variants sort before font_2_0 because '1' is below '2'. The four
     * filled_edittext padding fields therefore hold 2131166898 to 2131166901, with 1_3 bottom and
     * top first.
     */
    public static int material_filled_edittext_font_1_3_padding_bottom = 2131166898;

    public static int material_filled_edittext_font_1_3_padding_top = 2131166899;

    public static int material_filled_edittext_font_2_0_padding_bottom = 2131166900;

    public static int material_filled_edittext_font_2_0_padding_top = 2131166901;

    public static int material_font_1_3_box_collapsed_padding_top = 2131166902;

    public static int material_font_2_0_box_collapsed_padding_top = 2131166903;

    public static int material_helper_text_default_padding_top = 2131166904;

    public static int material_helper_text_font_1_3_padding_horizontal = 2131166905;

    public static int material_helper_text_font_1_3_padding_top = 2131166906;

    public static int material_input_text_to_prefix_suffix_padding = 2131166907;

    public static int material_textinput_default_width = 2131166908;

    public static int material_textinput_max_width = 2131166909;

    public static int material_textinput_min_width = 2131166910;

    public static int material_textinput_min_width_with_label = 2131166911;

    public static int material_time_picker_minimum_screen_height = 2131166912;

    /**
     * Last field of the material_ run, at 2131166913. The next field jumps by 42 to 2131166955, so
     * no field holds 2131166914 through 2131166954.
     */
    public static int material_time_picker_minimum_screen_width = 2131166913;

    /**
     * Opens mtrl_, the final run: 197 fields from 2131166955 to 2131167151. A value is 2131166955
     * plus the position within mtrl_. For example, mtrl_min_touch_target_size is 123 fields in and
     * holds 2131167078.
     */
    public static int mtrl_alert_dialog_background_inset_bottom = 2131166955;

    public static int mtrl_alert_dialog_background_inset_end = 2131166956;

    public static int mtrl_alert_dialog_background_inset_start = 2131166957;

    public static int mtrl_alert_dialog_background_inset_top = 2131166958;

    public static int mtrl_alert_dialog_picker_background_inset = 2131166959;

    public static int mtrl_badge_horizontal_edge_offset = 2131166960;

    public static int mtrl_badge_long_text_horizontal_padding = 2131166961;

    public static int mtrl_badge_size = 2131166962;

    public static int mtrl_badge_text_horizontal_edge_offset = 2131166963;

    public static int mtrl_badge_text_size = 2131166964;

    public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131166965;

    public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131166966;

    public static int mtrl_badge_with_text_size = 2131166967;

    /**
     * fabOffsetEndMode sorts before fab_bottom_margin because uppercase 'O' (0x4F) is below '_'
     * (0x5F). It therefore holds 2131166968, one below 2131166969.
     */
    public static int mtrl_bottomappbar_fabOffsetEndMode = 2131166968;

    public static int mtrl_bottomappbar_fab_bottom_margin = 2131166969;

    public static int mtrl_bottomappbar_fab_cradle_margin = 2131166970;

    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166971;

    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166972;

    public static int mtrl_bottomappbar_height = 2131166973;

    /**
     * The 24 mtrl_btn_ fields hold 2131166974 to 2131166997. mtrl_btn_z closes the group because
     * 'z' sorts above text_size.
     */
    public static int mtrl_btn_corner_radius = 2131166974;

    public static int mtrl_btn_dialog_btn_min_width = 2131166975;

    public static int mtrl_btn_disabled_elevation = 2131166976;

    public static int mtrl_btn_disabled_z = 2131166977;

    public static int mtrl_btn_elevation = 2131166978;

    public static int mtrl_btn_focused_z = 2131166979;

    public static int mtrl_btn_hovered_z = 2131166980;

    public static int mtrl_btn_icon_btn_padding_left = 2131166981;

    public static int mtrl_btn_icon_padding = 2131166982;

    public static int mtrl_btn_inset = 2131166983;

    public static int mtrl_btn_letter_spacing = 2131166984;

    public static int mtrl_btn_max_width = 2131166985;

    public static int mtrl_btn_padding_bottom = 2131166986;

    public static int mtrl_btn_padding_left = 2131166987;

    public static int mtrl_btn_padding_right = 2131166988;

    public static int mtrl_btn_padding_top = 2131166989;

    public static int mtrl_btn_pressed_z = 2131166990;

    public static int mtrl_btn_snackbar_margin_horizontal = 2131166991;

    public static int mtrl_btn_stroke_size = 2131166992;

    public static int mtrl_btn_text_btn_icon_padding = 2131166993;

    public static int mtrl_btn_text_btn_padding_left = 2131166994;

    public static int mtrl_btn_text_btn_padding_right = 2131166995;

    public static int mtrl_btn_text_size = 2131166996;

    public static int mtrl_btn_z = 2131166997;

    /**
     * The 41 mtrl_calendar_ fields hold 2131166998 to 2131167038. The values pass 2131167000 at
     * action_padding, so the digits of a value give no hint about which group it belongs to.
     */
    public static int mtrl_calendar_action_confirm_button_min_width = 2131166998;

    public static int mtrl_calendar_action_height = 2131166999;

    public static int mtrl_calendar_action_padding = 2131167000;

    public static int mtrl_calendar_bottom_padding = 2131167001;

    public static int mtrl_calendar_content_padding = 2131167002;

    public static int mtrl_calendar_day_corner = 2131167003;

    public static int mtrl_calendar_day_height = 2131167004;

    public static int mtrl_calendar_day_horizontal_padding = 2131167005;

    public static int mtrl_calendar_day_today_stroke = 2131167006;

    public static int mtrl_calendar_day_vertical_padding = 2131167007;

    /**
     * day_width (2131167008) comes before days_of_week_height (2131167009) because, after day, '_'
     * sorts below 's'.
     */
    public static int mtrl_calendar_day_width = 2131167008;

    public static int mtrl_calendar_days_of_week_height = 2131167009;

    public static int mtrl_calendar_dialog_background_inset = 2131167010;

    public static int mtrl_calendar_header_content_padding = 2131167011;

    public static int mtrl_calendar_header_content_padding_fullscreen = 2131167012;

    public static int mtrl_calendar_header_divider_thickness = 2131167013;

    public static int mtrl_calendar_header_height = 2131167014;

    public static int mtrl_calendar_header_height_fullscreen = 2131167015;

    public static int mtrl_calendar_header_selection_line_height = 2131167016;

    public static int mtrl_calendar_header_text_padding = 2131167017;

    public static int mtrl_calendar_header_toggle_margin_bottom = 2131167018;

    public static int mtrl_calendar_header_toggle_margin_top = 2131167019;

    public static int mtrl_calendar_landscape_header_width = 2131167020;

    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131167021;

    public static int mtrl_calendar_month_horizontal_padding = 2131167022;

    public static int mtrl_calendar_month_vertical_padding = 2131167023;

    public static int mtrl_calendar_navigation_bottom_padding = 2131167024;

    public static int mtrl_calendar_navigation_height = 2131167025;

    public static int mtrl_calendar_navigation_top_padding = 2131167026;

    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131167027;

    public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131167028;

    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131167029;

    public static int mtrl_calendar_selection_text_baseline_to_top = 2131167030;

    public static int mtrl_calendar_text_input_padding_top = 2131167031;

    public static int mtrl_calendar_title_baseline_to_top = 2131167032;

    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131167033;

    public static int mtrl_calendar_year_corner = 2131167034;

    public static int mtrl_calendar_year_height = 2131167035;

    public static int mtrl_calendar_year_horizontal_padding = 2131167036;

    public static int mtrl_calendar_year_vertical_padding = 2131167037;

    public static int mtrl_calendar_year_width = 2131167038;

    public static int mtrl_card_checked_icon_margin = 2131167039;

    public static int mtrl_card_checked_icon_size = 2131167040;

    public static int mtrl_card_corner_radius = 2131167041;

    public static int mtrl_card_dragged_z = 2131167042;

    public static int mtrl_card_elevation = 2131167043;

    public static int mtrl_card_spacing = 2131167044;

    public static int mtrl_chip_pressed_translation_z = 2131167045;

    public static int mtrl_chip_text_size = 2131167046;

    public static int mtrl_exposed_dropdown_menu_popup_elevation = 2131167047;

    public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131167048;

    public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131167049;

    /**
     * The sixteen mtrl_extended_fab_ fields hold 2131167050 to 2131167065. end_padding_icon and
     * start_padding_icon each directly follow end_padding and start_padding.
     */
    public static int mtrl_extended_fab_bottom_padding = 2131167050;

    public static int mtrl_extended_fab_disabled_elevation = 2131167051;

    public static int mtrl_extended_fab_disabled_translation_z = 2131167052;

    public static int mtrl_extended_fab_elevation = 2131167053;

    public static int mtrl_extended_fab_end_padding = 2131167054;

    public static int mtrl_extended_fab_end_padding_icon = 2131167055;

    public static int mtrl_extended_fab_icon_size = 2131167056;

    public static int mtrl_extended_fab_icon_text_spacing = 2131167057;

    public static int mtrl_extended_fab_min_height = 2131167058;

    public static int mtrl_extended_fab_min_width = 2131167059;

    public static int mtrl_extended_fab_start_padding = 2131167060;

    public static int mtrl_extended_fab_start_padding_icon = 2131167061;

    public static int mtrl_extended_fab_top_padding = 2131167062;

    public static int mtrl_extended_fab_translation_z_base = 2131167063;

    public static int mtrl_extended_fab_translation_z_hovered_focused = 2131167064;

    public static int mtrl_extended_fab_translation_z_pressed = 2131167065;

    public static int mtrl_fab_elevation = 2131167066;

    public static int mtrl_fab_min_touch_target = 2131167067;

    public static int mtrl_fab_translation_z_hovered_focused = 2131167068;

    public static int mtrl_fab_translation_z_pressed = 2131167069;

    /**
     * high_ripple_ and low_ripple_ share the suffixes default, focused, hovered and pressed in the
     * same order. Each low_ field is 4 above its high_ counterpart; for example, pressed holds
     * 2131167073 against 2131167077.
     */
    public static int mtrl_high_ripple_default_alpha = 2131167070;

    public static int mtrl_high_ripple_focused_alpha = 2131167071;

    public static int mtrl_high_ripple_hovered_alpha = 2131167072;

    public static int mtrl_high_ripple_pressed_alpha = 2131167073;

    public static int mtrl_low_ripple_default_alpha = 2131167074;

    public static int mtrl_low_ripple_focused_alpha = 2131167075;

    public static int mtrl_low_ripple_hovered_alpha = 2131167076;

    public static int mtrl_low_ripple_pressed_alpha = 2131167077;

    public static int mtrl_min_touch_target_size = 2131167078;

    /**
     * The seventeen mtrl_navigation_ fields hold 2131167079 to 2131167095, grouped as bar_item,
     * elevation, item and rail in spelling order.
     */
    public static int mtrl_navigation_bar_item_default_icon_size = 2131167079;

    public static int mtrl_navigation_bar_item_default_margin = 2131167080;

    public static int mtrl_navigation_elevation = 2131167081;

    public static int mtrl_navigation_item_horizontal_padding = 2131167082;

    public static int mtrl_navigation_item_icon_padding = 2131167083;

    public static int mtrl_navigation_item_icon_size = 2131167084;

    public static int mtrl_navigation_item_shape_horizontal_margin = 2131167085;

    public static int mtrl_navigation_item_shape_vertical_margin = 2131167086;

    public static int mtrl_navigation_rail_active_text_size = 2131167087;

    public static int mtrl_navigation_rail_compact_width = 2131167088;

    public static int mtrl_navigation_rail_default_width = 2131167089;

    public static int mtrl_navigation_rail_elevation = 2131167090;

    public static int mtrl_navigation_rail_icon_margin = 2131167091;

    public static int mtrl_navigation_rail_icon_size = 2131167092;

    public static int mtrl_navigation_rail_margin = 2131167093;

    public static int mtrl_navigation_rail_text_bottom_margin = 2131167094;

    public static int mtrl_navigation_rail_text_size = 2131167095;

    /**
     * The fourteen mtrl_progress_ fields hold 2131167096 to 2131167109. Bare inset and size come
     * before their extra_small, medium and small variants, which follow spelling rather than size.
     */
    public static int mtrl_progress_circular_inset = 2131167096;

    public static int mtrl_progress_circular_inset_extra_small = 2131167097;

    public static int mtrl_progress_circular_inset_medium = 2131167098;

    public static int mtrl_progress_circular_inset_small = 2131167099;

    public static int mtrl_progress_circular_radius = 2131167100;

    public static int mtrl_progress_circular_size = 2131167101;

    public static int mtrl_progress_circular_size_extra_small = 2131167102;

    public static int mtrl_progress_circular_size_medium = 2131167103;

    public static int mtrl_progress_circular_size_small = 2131167104;

    public static int mtrl_progress_circular_track_thickness_extra_small = 2131167105;

    public static int mtrl_progress_circular_track_thickness_medium = 2131167106;

    public static int mtrl_progress_circular_track_thickness_small = 2131167107;

    public static int mtrl_progress_indicator_full_rounded_corner_radius = 2131167108;

    public static int mtrl_progress_track_thickness = 2131167109;

    public static int mtrl_shape_corner_size_large_component = 2131167110;

    public static int mtrl_shape_corner_size_medium_component = 2131167111;

    public static int mtrl_shape_corner_size_small_component = 2131167112;

    /**
     * The eleven mtrl_slider_ fields hold 2131167113 to 2131167123.
     */
    public static int mtrl_slider_halo_radius = 2131167113;

    public static int mtrl_slider_label_padding = 2131167114;

    public static int mtrl_slider_label_radius = 2131167115;

    public static int mtrl_slider_label_square_side = 2131167116;

    public static int mtrl_slider_thumb_elevation = 2131167117;

    public static int mtrl_slider_thumb_radius = 2131167118;

    public static int mtrl_slider_tick_min_spacing = 2131167119;

    public static int mtrl_slider_tick_radius = 2131167120;

    public static int mtrl_slider_track_height = 2131167121;

    public static int mtrl_slider_track_side_padding = 2131167122;

    public static int mtrl_slider_widget_height = 2131167123;

    public static int mtrl_snackbar_action_text_color_alpha = 2131167124;

    public static int mtrl_snackbar_background_corner_radius = 2131167125;

    public static int mtrl_snackbar_background_overlay_color_alpha = 2131167126;

    public static int mtrl_snackbar_margin = 2131167127;

    public static int mtrl_snackbar_message_margin_horizontal = 2131167128;

    public static int mtrl_snackbar_padding_horizontal = 2131167129;

    public static int mtrl_switch_text_padding = 2131167130;

    public static int mtrl_switch_thumb_elevation = 2131167131;

    public static int mtrl_switch_thumb_icon_size = 2131167132;

    public static int mtrl_switch_thumb_size = 2131167133;

    public static int mtrl_switch_track_height = 2131167134;

    public static int mtrl_switch_track_width = 2131167135;

    public static int mtrl_textinput_box_corner_radius_medium = 2131167136;

    public static int mtrl_textinput_box_corner_radius_small = 2131167137;

    public static int mtrl_textinput_box_label_cutout_padding = 2131167138;

    public static int mtrl_textinput_box_stroke_width_default = 2131167139;

    public static int mtrl_textinput_box_stroke_width_focused = 2131167140;

    public static int mtrl_textinput_counter_margin_start = 2131167141;

    public static int mtrl_textinput_end_icon_margin_start = 2131167142;

    public static int mtrl_textinput_outline_box_expanded_padding = 2131167143;

    public static int mtrl_textinput_start_icon_margin_end = 2131167144;

    public static int mtrl_toolbar_default_height = 2131167145;

    /**
     * tooltip_ names mix cases, and the ordering still compares character codes: arrowSize,
     * cornerSize, minHeight, minWidth, padding hold 2131167146 to 2131167150.
     */
    public static int mtrl_tooltip_arrowSize = 2131167146;

    public static int mtrl_tooltip_cornerSize = 2131167147;

    public static int mtrl_tooltip_minHeight = 2131167148;

    public static int mtrl_tooltip_minWidth = 2131167149;

    public static int mtrl_tooltip_padding = 2131167150;

    /**
     * Highest value and last field. The range 2131166039 to 2131167151 spans 1113 integers. The
     * 901 fields hold 901 of them, and the 212 that no field holds are exactly those skipped at
     * the five jumps (23 + 25 + 92 + 31 + 41).
     */
    public static int mtrl_transition_shared_axis_slide_distance = 2131167151;
}
