/*
 * Holds a flat table of named integer identifiers as public static fields of an abstract class,
 * for other code to read by name, such as DrawableResources.ic_payment_qr. There are no methods,
 * so no call order is needed. The only shared state is the fields themselves. They are not final,
 * so any code may reassign one, and every later reader in the same class loader then sees the new
 * number. Because they are not constant expressions, callers read the field at run time; the
 * number is not copied into the caller when it is compiled.
 */
package app.payment;

/**
 * Declared abstract with no abstract members and no explicit constructor, so it cannot be created
 * with new. Its fields belong to this class alone, so a subclass shares them rather than getting
 * its own copies.
 */
public abstract class DrawableResources {
    /**
     * The fields are neither volatile nor guarded by a lock. If one thread reassigns a field, the
     * language does not promise that other threads see the change unless they synchronize some
     * other way.
     */
    public static int py_bg_qr_frame_triangle_top_right = 2131232116;
    public static int py_bg_qr_frame_triangle_top_left = 2131232115;
    public static int py_bottom_half_circle = 2131232118;
    /**
     * At 2131232150 this is the largest py_-prefixed value here. The py_ values run from
     * 2131232093 (py_background_radius_all_16) up to this one, and all sit above every bg_ and ic_
     * value in the class.
     */
    public static int py_top_half_circle_stroke = 2131232150;
    public static int minion = 2131231920;
    /**
     * Its value of 2131231503 is one below ic_logo_vietqr (2131231504), even though its name sorts
     * after that one. Values do not follow name order, so any lookup must go by the field name,
     * not by sorting.
     */
    public static int ic_logo_wellaren_white = 2131231503;
    public static int ic_recurring_icon = 2131231647;
    public static int bg_payment_voucher = 2131231061;
    public static int py_ic_error = 2131232122;
    public static int ic_arrow_expandable_right = 2131231303;
    public static int ic_payment_down_arrow = 2131231569;
    public static int py_bg_qr_code_frame_inner = 2131232111;
    public static int ic_payment_right_arrow = 2131231611;
    public static int bg_py_stroke_edit_text = 2131231065;
    public static int ic_logo_vietqrpay = 2131231506;
    public static int ic_error_grey = 2131231434;
    public static int ic_warning_bubble = 2131231752;
    public static int custom_shadow = 2131231200;
    public static int ic_place_holder = 2131231632;
    /**
     * Declaration order carries no meaning. This field holds 2131231076, one above
     * bg_save_card_container_collapse (2131231075) further down. Moving a line changes nothing,
     * but editing a number changes what every reader gets.
     */
    public static int bg_save_card_container_collapse_wrapped = 2131231076;
    public static int recycler_horizontal_divider = 2131232158;
    public static int ic_payment_save = 2131231615;
    public static int ic_bank_condition = 2131231318;
    public static int bg_qr_code = 2131231066;
    public static int bg_qr_multi_function_frame = 2131231068;
    public static int py_ic_download = 2131232121;
    public static int py_bg_container = 2131232108;
    public static int ic_arrow_up = 2131231310;
    public static int bg_otp = 2131231060;
    public static int selector_tab_indicator_dot = 2131232178;
    public static int bg_edit_text_stroke_normal = 2131231032;
    public static int py_ic_share = 2131232123;
    public static int ic_bank_condition_wrapped = 2131231319;
    public static int ic_payment_phone_wrapped = 2131231603;
    public static int bg_container_stroke_radius = 2131231022;
    public static int bg_button_stroke = 2131231006;
    public static int ic_payment_domestic = 2131231565;
    /**
     * At 2131232120, it sits one above py_bottom_half_circle_disable (2131232119) and two above
     * py_bottom_half_circle (2131232118). The three half-circle variants therefore hold
     * consecutive numbers.
     */
    public static int py_bottom_half_circle_storke = 2131232120;
    public static int ic_payment_loudspeaker = 2131231587;
    public static int ic_qr_guide_wrapped = 2131231642;
    public static int bg_edit_text_stroke_error = 2131231031;
    public static int ic_payment_domestic_wrapped = 2131231568;
    public static int ic_check_simplified = 2131231356;
    public static int ic_payment_promotion_tag = 2131231606;
    public static int ic_payment_info = 2131231576;
    public static int ic_payment_info_wrapped = 2131231577;
    public static int ic_payment_qr_wrapped = 2131231610;
    public static int ic_payment_success = 2131231617;
    public static int ic_payment_success_wrapped = 2131231618;
    public static int ic_payment_cod_stylized_wrapped = 2131231563;
    public static int ic_placeholder_wrapped = 2131231633;
    public static int bg_save_card_container_collapse = 2131231075;
    public static int bg_tooltip = 2131231092;
    public static int ic_payment_token_wrapped = 2131231622;
    public static int ic_blue_check = 2131231324;
    public static int ic_copy = 2131231385;
    public static int ic_payment_domestic_stylized = 2131231566;
    public static int ic_recurring_icon_title = 2131231648;
    public static int ic_payment_close = 2131231561;
    public static int ic_payment_e_wallet_stylized_wrapped = 2131231572;
    public static int py_top_half_circle = 2131232149;
    public static int ic_empty_state = 2131231429;
    public static int bg_bank_reverse = 2131230992;
    public static int py_background_radius_all_16 = 2131232093;
    /**
     * The four guideline fields hold 2131231592 to 2131231595 in step order, but are declared as
     * 3, 4, then later 2 and 1. Getting step n by adding n minus 1 to guideline_1 works only while
     * all four stay consecutive.
     */
    public static int ic_payment_pay_transfer_guideline_3 = 2131231594;
    public static int ic_payment_pay_transfer_stylized_wrapped = 2131231597;
    public static int bg_py_promotion_tag = 2131231064;
    public static int ic_close_darker = 2131231372;
    public static int ic_logo_vietqrglobal = 2131231505;
    public static int ic_payment_pay_transfer_guideline_4 = 2131231595;
    public static int py_bg_qr_code_frame_outer = 2131232113;
    public static int ic_payment_click_2_pay_stylized = 2131231559;
    public static int ic_payment_phone = 2131231598;
    public static int ic_payment_share = 2131231616;
    /**
     * Here the _wrapped name is one above its base: 2131231342 for this field and 2131231343 for
     * ic_card_info_wrapped. The same holds for ic_payment_info (2131231576 and 2131231577).
     */
    public static int ic_card_info = 2131231342;
    public static int ic_card_info_wrapped = 2131231343;
    public static int ic_py_navigation_back = 2131231638;
    public static int ic_payment_pay_transfer_stylized = 2131231596;
    public static int ic_payment_failed_wrapped = 2131231575;
    public static int ic_contact_info = 2131231383;
    public static int ic_collapse_wrapped = 2131231378;
    public static int py_icon_close_dark = 2131232125;
    public static int ic_contact_info_wrapped = 2131231384;
    public static int bg_bank_selected = 2131230993;
    public static int py_bg_qr_code_frame_outer_radius_8 = 2131232114;
    public static int ic_payment_phone_scan = 2131231601;
    public static int py_bottom_half_circle_disable = 2131232119;
    public static int ic_payment_domestic_stylized_wrapped = 2131231567;
    public static int ic_payment_international_wrapped = 2131231586;
    public static int ic_payment_inform = 2131231578;
    public static int ic_payment_token_stylized_wrapped = 2131231621;
    public static int ic_qr_guide = 2131231641;
    public static int ic_location_wrapped = 2131231500;
    public static int ic_payment_dash_line = 2131231564;
    public static int ic_payment_e_wallet = 2131231570;
    public static int bg_edit_text = 2131231029;
    public static int ic_drop_down = 2131231415;
    public static int ic_drop_down_wrapped = 2131231416;
    public static int ic_payment_international = 2131231583;
    public static int ic_payment_installment_stylized_wrapped = 2131231581;
    public static int ic_payment_installment_wrapped = 2131231582;
    /**
     * ic_delete (2131231396) and ic_delete_wrapped (2131231400) differ by four, not one. A
     * _wrapped value must therefore be read from its own field, not computed by adding one to its
     * base.
     */
    public static int ic_delete = 2131231396;
    public static int ic_delete_wrapped = 2131231400;
    public static int ic_payment_pay_transfer_guideline_2 = 2131231593;
    public static int ic_payment_pay_transfer_guideline_1 = 2131231592;
    public static int bg_base_bottom_sheet_drawable = 2131230994;
    public static int ic_payment_qr = 2131231607;
    public static int ic_payment_qr_stylized = 2131231608;
    public static int ic_payment_voucher_tag = 2131231626;
    public static int ic_payment_right_arrow_right = 2131231612;
    public static int ic_payment_failed = 2131231574;
    public static int py_bg_vertical_dash_line = 2131232117;
    public static int ic_collapse = 2131231377;
    public static int ic_payment_phone_qr_wrapped = 2131231600;
    public static int ic_payment_unknown = 2131231623;
    public static int ic_payment_e_wallet_stylized = 2131231571;
    public static int ic_payment_samsung_pay_stylized_wrapped = 2131231614;
    public static int ic_py_payment_voucher_banner = 2131231640;
    public static int ic_payment_click_2_pay_stylized_wrapped = 2131231560;
    public static int ic_payment_international_stylized = 2131231584;
    public static int py_bg_qr_code_frame_inner_radius_6 = 2131232112;
    public static int ic_check_simplified_wrapped = 2131231357;
    public static int ic_payment_processing = 2131231604;
    public static int ic_payment_installment_stylized = 2131231580;
    public static int ic_customer_contact = 2131231390;
    public static int ic_customer_contact_wrapped = 2131231391;
    /**
     * The four ic_payment_app variants take four consecutive values: plain 2131231554, _stylized
     * 2131231555, _stylized_wrapped 2131231556, _wrapped 2131231557.
     */
    public static int ic_payment_app_stylized = 2131231555;
    public static int ic_logo_vietqr = 2131231504;
    public static int ic_payment_installment = 2131231579;
    public static int ic_payment_phone_scan_wrapped = 2131231602;
    public static int ic_py_payment_promotion_empty = 2131231639;
    public static int ic_blue_checked_wrapped = 2131231325;
    public static int ic_payment_app = 2131231554;
    public static int bg_save_card_container_expand = 2131231077;
    public static int bg_save_card_container_expand_wrapped = 2131231078;
    public static int bg_bank = 2131230991;
    public static int bg_term_and_condition = 2131231086;
    public static int ic_payment_app_wrapped = 2131231557;
    public static int ic_arrow_expandable_down = 2131231302;
    public static int py_bg_container_stroke = 2131232110;
    public static int ic_payment_qr_stylized_wrapped = 2131231609;
    public static int bg_term_and_condition_wrapped = 2131231087;
    public static int ic_payment_back = 2131231558;
    public static int ic_payment_e_wallet_wrapped = 2131231573;
    public static int ic_location = 2131231494;
    public static int ic_payment_token_stylized = 2131231620;
    public static int ic_payment_voucher_exclude_icon = 2131231625;
    public static int bg_circle = 2131231014;
    public static int ic_payment_token = 2131231619;
    /**
     * 2131232109 falls between py_bg_container (2131232108) and py_bg_container_stroke
     * (2131232110), giving the three container fields adjacent numbers.
     */
    public static int py_bg_container_grey_05 = 2131232109;
    public static int ic_payment_verify_check = 2131231624;
    public static int ic_payment_pay_at_store_wrapped = 2131231591;
    public static int ic_payment_phone_qr = 2131231599;
    public static int ic_payment_cod_stylized = 2131231562;
    public static int ic_payment_pay_at_store_stylized = 2131231589;
    public static int ic_payment_pay_at_store_stylized_wrapped = 2131231590;
    public static int ic_payment_international_stylized_wrapped = 2131231585;
    /**
     * At 2131231691 this value sits well below ic_warning_bubble (2131231752), so the two bubble
     * fields are not paired the way the _wrapped fields often are.
     */
    public static int ic_success_bubble = 2131231691;
    public static int ic_payment_samsung_pay_stylized = 2131231613;
    public static int ic_payment_pay_at_store = 2131231588;
    public static int ic_payment_processing_wrapped = 2131231605;
    /**
     * A new field can go on any line. The class keeps no list, count or reverse lookup that must
     * be updated alongside it, so only the callers that use the new name are affected.
     */
    public static int ic_payment_app_stylized_wrapped = 2131231556;
}
