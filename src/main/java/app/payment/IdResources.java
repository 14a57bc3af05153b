/*
 * Gives 399 names distinct int values, listed in strictly ascending order from app_bar at
 * 2131361906 to wv_store at 2131364885. The class has only static fields and no methods, so
 * nothing runs here beyond field initialization when the class is first used, and callers reach
 * every field through the class name. The fields are not final, so they are not constant
 * expressions: they can't serve as switch case labels, and callers read the current value at run
 * time rather than a copy fixed when they were compiled. Every value here lies below the ranges
 * used by IconResources and LayoutResources, so no value here equals one in either class.
 */
package app.payment;

/**
 * Declared abstract with no abstract members, so it can't be created with new; it serves only as a
 * holder for static fields, read as IdResources.name.
 */
public abstract class IdResources {

    /**
     * app_bar holds the lowest value in the class, 2131361906, and each later field holds a larger
     * one.
     */
    public static int app_bar = 2131361906;

    public static int barrier = 2131361939;

    public static int baseline = 2131361942;

    public static int bottom_bar = 2131361968;

    public static int bottomsheet_behavior = 2131361972;

    /**
     * The step from bottomsheet_behavior at 2131361972 to btn_apply_voucher at 2131362094 is 122,
     * so the values are not contiguous, and code must never compute one field's value by adding an
     * offset to another's.
     */
    public static int btn_apply_voucher = 2131362094;

    public static int btn_close = 2131362096;

    /**
     * btn_continue at 2131362097 directly follows btn_close at 2131362096, but btn_find_store
     * jumps to 2131362101. Neighbours in this list are ordered by value, yet they are not always
     * one apart.
     */
    public static int btn_continue = 2131362097;

    public static int btn_find_store = 2131362101;

    public static int btn_negative = 2131362104;

    public static int btn_next = 2131362105;

    public static int btn_pay_again = 2131362106;

    public static int btn_positive = 2131362108;

    public static int btn_retry = 2131362109;

    public static int btn_single = 2131362110;

    public static int btn_submit = 2131362112;

    public static int btn_verify_left = 2131362113;

    public static int btn_verify_right = 2131362114;

    public static int btn_voucher_detail_apply = 2131362115;

    /**
     * button_close holds 2131362140 and btn_close holds 2131362096. The similar names stand for
     * separate values, so one can't stand in for the other.
     */
    public static int button_close = 2131362140;

    public static int button_left = 2131362141;

    public static int button_right = 2131362142;

    public static int card_view_container = 2131362165;

    public static int cb_term = 2131362179;

    public static int cl_container = 2131362220;

    public static int constraint_scan_qr = 2131362260;

    public static int container = 2131362264;

    public static int divider = 2131362372;

    public static int dummy_params_view = 2131362396;

    /**
     * The et_ fields run from 2131362492 to 2131362505, and no field in this class holds
     * 2131362496 or 2131362504.
     */
    public static int et_add_voucher = 2131362492;

    public static int et_card_cvv = 2131362493;

    public static int et_card_holder_name = 2131362494;

    public static int et_card_number = 2131362495;

    public static int et_credit_cvv = 2131362497;

    public static int et_credit_expiry_date = 2131362498;

    public static int et_customer_email = 2131362499;

    public static int et_customer_phone = 2131362500;

    public static int et_expiration_date = 2131362501;

    public static int et_field_input = 2131362502;

    public static int et_issue_date = 2131362503;

    public static int et_otp = 2131362505;

    public static int fragment_container = 2131362615;

    public static int group = 2131362648;

    public static int guideline = 2131362660;

    /**
     * The digits in guideline_15, guideline_50, guideline_81 and guideline_85 belong only to the
     * names. Their values are the consecutive 2131362674 to 2131362677 and follow no pattern from
     * those digits.
     */
    public static int guideline_15 = 2131362674;

    public static int guideline_50 = 2131362675;

    public static int guideline_81 = 2131362676;

    public static int guideline_85 = 2131362677;

    public static int guideline_horizontal = 2131362680;

    public static int guideline_middle_vertical = 2131362686;

    /**
     * The imageView_ fields from imageView_bank to imageView_simplified_check hold consecutive
     * values 2131362779 to 2131362788. imageView_token_logo then skips to 2131362790.
     */
    public static int imageView_bank = 2131362779;

    public static int imageView_check = 2131362780;

    public static int imageView_close = 2131362781;

    public static int imageView_collapse = 2131362782;

    public static int imageView_drop_down = 2131362783;

    public static int imageView_logo = 2131362784;

    public static int imageView_method_logo = 2131362785;

    public static int imageView_navigation = 2131362786;

    public static int imageView_select_method_logo = 2131362787;

    public static int imageView_simplified_check = 2131362788;

    public static int imageView_token_logo = 2131362790;

    /**
     * imageview_bubble differs from the imageView_ fields in the case of one letter. Java names
     * are case-sensitive, so a caller must spell it exactly as declared.
     */
    public static int imageview_bubble = 2131362799;

    public static int imgCardLogo = 2131362815;

    public static int imgDelete = 2131362820;

    public static int imgPhoneScan = 2131362834;

    public static int indicator = 2131362855;

    public static int ivMerchantLogo = 2131362953;

    /**
     * ivWellaren at 2131362960 sits between ivMerchantLogo at 2131362953 and ivQrCode at
     * 2131362967. The list follows ascending value even where that departs from alphabetical order
     * of the names.
     */
    public static int ivWellaren = 2131362960;

    public static int ivQrCode = 2131362967;

    public static int iv_accountNumberCopy = 2131363005;

    public static int iv_app_logo = 2131363006;

    public static int iv_arrow = 2131363007;

    public static int iv_arrowInfo = 2131363008;

    public static int iv_arrowTooltip = 2131363009;

    public static int iv_bank = 2131363012;

    public static int iv_bank_logo = 2131363013;

    public static int iv_check = 2131363015;

    public static int iv_copy = 2131363017;

    public static int iv_expandable = 2131363019;

    public static int iv_guideline_1 = 2131363020;

    public static int iv_guideline_2 = 2131363021;

    public static int iv_guideline_3 = 2131363022;

    public static int iv_guideline_4 = 2131363023;

    /**
     * The three iv_logo_vietqr fields hold the consecutive values 2131363030, 2131363031 and
     * 2131363032.
     */
    public static int iv_logo_vietqr = 2131363030;

    public static int iv_logo_vietqrglobal = 2131363031;

    public static int iv_logo_vietqrpay = 2131363032;

    public static int iv_promotion = 2131363034;

    public static int iv_promotion_dialog_back = 2131363035;

    public static int iv_promotion_dialog_close = 2131363036;

    public static int iv_promotion_tag = 2131363037;

    public static int iv_qr_code = 2131363038;

    public static int iv_qr_pay = 2131363039;

    public static int iv_status = 2131363041;

    public static int iv_transfer_icon = 2131363042;

    public static int iv_voucher_banner = 2131363043;

    public static int iv_voucher_disable_icon = 2131363044;

    public static int iv_voucher_leading = 2131363045;

    public static int layoutSaveQr = 2131363085;

    public static int layoutShareQr = 2131363089;

    public static int layout_accountInfo = 2131363097;

    public static int layout_action = 2131363098;

    public static int layout_associate = 2131363100;

    public static int layout_background = 2131363101;

    public static int layout_card_holder = 2131363104;

    public static int layout_card_holder_name = 2131363105;

    public static int layout_card_info = 2131363106;

    public static int layout_card_type = 2131363107;

    /**
     * LayoutResources declares a field of the same name, layout_contact_info, with the different
     * value 2131558961. Each must be qualified by its class name, because a static import of both
     * names makes an unqualified use ambiguous and fails to compile.
     */
    public static int layout_contact_info = 2131363108;

    /**
     * The name also appears in LayoutResources, where it is 2131558962 rather than 2131363109.
     */
    public static int layout_contact_info_token = 2131363109;

    public static int layout_content = 2131363110;

    public static int layout_copyright = 2131363111;

    public static int layout_credit_cvv = 2131363112;

    public static int layout_credit_expiry_date = 2131363113;

    public static int layout_customer_contact = 2131363114;

    public static int layout_customer_support = 2131363115;

    public static int layout_cvv = 2131363116;

    public static int layout_date_cvv = 2131363117;

    public static int layout_disable_voucher_reason = 2131363118;

    public static int layout_domestic_card = 2131363120;

    public static int layout_email = 2131363121;

    public static int layout_expiration_date = 2131363123;

    public static int layout_expiry_date = 2131363124;

    public static int layout_field_error = 2131363125;

    public static int layout_foreground = 2131363126;

    public static int layout_frame = 2131363127;

    public static int layout_installment_term = 2131363128;

    public static int layout_international_card = 2131363129;

    /**
     * The name also appears in LayoutResources, where it is 2131558968 rather than 2131363130.
     */
    public static int layout_invoice = 2131363130;

    public static int layout_invoice_container = 2131363131;

    public static int layout_invoice_info = 2131363132;

    public static int layout_issue_date = 2131363133;

    public static int layout_issue_invoice = 2131363134;

    public static int layout_list_directly_apps = 2131363135;

    public static int layout_list_scan_apps = 2131363136;

    public static int layout_merchant = 2131363137;

    public static int layout_money = 2131363138;

    public static int layout_multi_function = 2131363139;

    public static int layout_order_info = 2131363140;

    public static int layout_pair_button = 2131363141;

    public static int layout_pay_transfer = 2131363142;

    public static int layout_payment_info = 2131363143;

    public static int layout_periods = 2131363144;

    public static int layout_phone_number = 2131363145;

    public static int layout_promotion = 2131363149;

    /**
     * layout_promotion_detail at 2131363150 and layout_promotion_detail_voucher at 2131363151 are
     * separate values. The longer name is also declared in LayoutResources, as 2131558985.
     */
    public static int layout_promotion_detail = 2131363150;

    public static int layout_promotion_detail_voucher = 2131363151;

    public static int layout_promotion_empty = 2131363152;

    public static int layout_promotion_list = 2131363153;

    /**
     * The name also appears in LayoutResources, where it is 2131558986 rather than 2131363154.
     */
    public static int layout_promotion_list_voucher = 2131363154;

    public static int layout_qr_bank = 2131363155;

    public static int layout_qr_frame = 2131363156;

    public static int layout_recurring = 2131363157;

    public static int layout_save_card = 2131363159;

    public static int layout_selected = 2131363161;

    public static int layout_share_download = 2131363162;

    public static int layout_supported_bank_list = 2131363164;

    /**
     * The name also appears in LayoutResources, where it is 2131558992 rather than 2131363165.
     */
    public static int layout_supported_banks = 2131363165;

    public static int layout_term = 2131363166;

    public static int layout_title = 2131363167;

    public static int layout_token = 2131363168;

    public static int layout_tooltip = 2131363169;

    public static int layout_transfer = 2131363170;

    public static int layout_transferInfo = 2131363171;

    public static int layout_transfer_title = 2131363172;

    public static int layout_two_option = 2131363173;

    public static int layout_viet_qr = 2131363174;

    /**
     * line, line1, line2 and line3 hold the consecutive values 2131363189 to 2131363192, and the
     * line_ fields continue the run without a gap.
     */
    public static int line = 2131363189;

    public static int line1 = 2131363190;

    public static int line2 = 2131363191;

    public static int line3 = 2131363192;

    /**
     * The fifteen line_ fields from line_card_holder_name to line_total_amount hold the
     * consecutive values 2131363193 to 2131363207.
     */
    public static int line_card_holder_name = 2131363193;

    public static int line_card_number = 2131363194;

    public static int line_email = 2131363195;

    public static int line_expiration_date = 2131363196;

    public static int line_first_payment_date = 2131363197;

    public static int line_fixed_payment_date = 2131363198;

    public static int line_issuance_date = 2131363199;

    public static int line_payment_code = 2131363200;

    public static int line_payment_period = 2131363201;

    public static int line_period = 2131363202;

    public static int line_recurring_payment = 2131363203;

    public static int line_separator = 2131363204;

    public static int line_service_fee = 2131363205;

    public static int line_tab = 2131363206;

    public static int line_total_amount = 2131363207;

    public static int linearLayout_bank = 2131363209;

    public static int linear_params = 2131363211;

    public static int ll_amount = 2131363228;

    public static int ln_share_and_download = 2131363238;

    public static int message = 2131363320;

    public static int nested_scroll_view = 2131363386;

    public static int prg_store = 2131363525;

    public static int progress = 2131363534;

    public static int progress_circular = 2131363539;

    /**
     * py_layout_bottom_footer at 2131363544 and py_layout_copyright_footer at 2131363545 are
     * neighbours in value but hold different numbers.
     */
    public static int py_layout_bottom_footer = 2131363544;

    public static int py_layout_copyright_footer = 2131363545;

    public static int rcv_directly_apps = 2131363565;

    public static int rcv_scan_qr_apps = 2131363566;

    public static int recyclerView_data = 2131363574;

    public static int recyclerView_payment_method = 2131363575;

    public static int relative_access_the_app = 2131363583;

    /**
     * rl_card_holder_name and rl_card_number hold 2131363618 and 2131363619. The following rl_
     * fields start at 2131363622, and no field in this class holds 2131363620 or 2131363621.
     */
    public static int rl_card_holder_name = 2131363618;

    public static int rl_card_number = 2131363619;

    public static int rl_email = 2131363622;

    public static int rl_expiration_date = 2131363623;

    public static int rl_first_payment_date = 2131363624;

    public static int rl_fixed_payment_date = 2131363625;

    public static int rl_footer = 2131363626;

    public static int rl_issuance_date = 2131363627;

    public static int rl_payment_amount = 2131363628;

    public static int rl_payment_contract = 2131363629;

    public static int rl_payment_customer_name = 2131363630;

    public static int rl_payment_period = 2131363631;

    public static int rl_period = 2131363632;

    public static int rl_phone_number = 2131363633;

    public static int rl_qr_code = 2131363634;

    public static int rl_qr_container = 2131363635;

    public static int rl_recurring_payment = 2131363636;

    public static int rl_service_fee = 2131363637;

    public static int rl_total_amout = 2131363638;

    public static int root_view = 2131363640;

    public static int rv_banks = 2131363722;

    public static int rv_payment_methods = 2131363725;

    public static int rv_tabs = 2131363726;

    public static int rv_transfer_apps = 2131363729;

    public static int rv_vouchers = 2131363732;

    /**
     * scrollView at 2131363751 and scroll_view at 2131363753 differ only in spelling but hold
     * values two apart, so they can't be used in place of each other.
     */
    public static int scrollView = 2131363751;

    public static int scroll_view = 2131363753;

    public static int shadow = 2131363816;

    public static int sw_save_card = 2131363941;

    public static int tab_qr_supplier = 2131363960;

    /**
     * The seventeen textView_ fields from textView_bank_number to textView_title hold the
     * consecutive values 2131364011 to 2131364027.
     */
    public static int textView_bank_number = 2131364011;

    public static int textView_bank_title = 2131364012;

    public static int textView_change = 2131364013;

    public static int textView_condition = 2131364014;

    public static int textView_done = 2131364015;

    public static int textView_fee = 2131364016;

    public static int textView_method_description = 2131364017;

    public static int textView_method_title = 2131364018;

    public static int textView_payment_method = 2131364019;

    public static int textView_pci_dss = 2131364020;

    public static int textView_period = 2131364021;

    public static int textView_periods = 2131364022;

    public static int textView_promotion_title = 2131364023;

    public static int textView_select_description = 2131364024;

    public static int textView_select_title = 2131364025;

    public static int textView_subtitle = 2131364026;

    public static int textView_title = 2131364027;

    public static int text_header_dialog_left = 2131364030;

    public static int textview_message = 2131364042;

    /**
     * The eleven til_ fields from til_card_holder_name to til_issue_date hold the consecutive
     * values 2131364048 to 2131364058.
     */
    public static int til_card_holder_name = 2131364048;

    public static int til_card_number = 2131364049;

    public static int til_credit_cvv = 2131364050;

    public static int til_credit_expiry_date = 2131364051;

    public static int til_customer_email = 2131364052;

    public static int til_customer_phone = 2131364053;

    public static int til_expiration_date = 2131364054;

    public static int til_installment_cvv = 2131364055;

    public static int til_installment_expiry_date = 2131364056;

    public static int til_installment_issue_date = 2131364057;

    public static int til_issue_date = 2131364058;

    /**
     * toolbar at 2131364104 and toolbar_main at 2131364110 are distinct values, six apart.
     */
    public static int toolbar = 2131364104;

    public static int toolbar_main = 2131364110;

    public static int tooltip = 2131364113;

    public static int tvCardNumber = 2131364162;

    public static int tvMerchantName = 2131364304;

    public static int tvOrderNo = 2131364344;

    /**
     * The tv_ fields, from tv_access_the_app at 2131364507 to tv_voucher_use_later_invisible at
     * 2131364674, form the largest group. Their values run mostly in steps of one, with occasional
     * gaps.
     */
    public static int tv_access_the_app = 2131364507;

    public static int tv_accountName = 2131364508;

    public static int tv_accountNumber = 2131364509;

    public static int tv_amount = 2131364514;

    public static int tv_amountMoney = 2131364515;

    public static int tv_amount_desc = 2131364516;

    public static int tv_app_name = 2131364517;

    public static int tv_cancel = 2131364521;

    public static int tv_card_holder_name_description = 2131364522;

    public static int tv_card_holder_name_title = 2131364523;

    public static int tv_card_number_description = 2131364524;

    public static int tv_card_number_title = 2131364525;

    public static int tv_card_type_description = 2131364526;

    public static int tv_card_type_title = 2131364527;

    public static int tv_cashier_help = 2131364528;

    public static int tv_close = 2131364530;

    public static int tv_confirm = 2131364532;

    public static int tv_content = 2131364533;

    public static int tv_customer_email = 2131364535;

    public static int tv_customer_phone = 2131364536;

    public static int tv_description = 2131364539;

    /**
     * tv_description at 2131364539 and tv_description_1 to tv_description_4 at 2131364540 to
     * 2131364543 form five consecutive values. The suffix digits are not offsets from
     * tv_description.
     */
    public static int tv_description_1 = 2131364540;

    public static int tv_description_2 = 2131364541;

    public static int tv_description_3 = 2131364542;

    public static int tv_description_4 = 2131364543;

    public static int tv_email_description = 2131364548;

    public static int tv_email_title = 2131364549;

    public static int tv_error_message = 2131364550;

    public static int tv_estimated_amount = 2131364551;

    public static int tv_estimated_title = 2131364552;

    public static int tv_expiration_date_description = 2131364555;

    public static int tv_expiration_date_title = 2131364556;

    public static int tv_expiry_optional = 2131364557;

    public static int tv_field_error = 2131364558;

    public static int tv_field_label = 2131364559;

    public static int tv_first_payment_date_description = 2131364560;

    public static int tv_first_payment_date_title = 2131364561;

    public static int tv_fixed_payment_date_description = 2131364562;

    public static int tv_fixed_payment_date_title = 2131364563;

    public static int tv_inline_message = 2131364569;

    public static int tv_issuance_date_description = 2131364570;

    public static int tv_issuance_date_title = 2131364571;

    public static int tv_label = 2131364576;

    public static int tv_message = 2131364581;

    public static int tv_notice = 2131364587;

    public static int tv_orderCode = 2131364590;

    public static int tv_order_amount = 2131364591;

    public static int tv_order_info_state = 2131364592;

    public static int tv_order_no = 2131364593;

    public static int tv_order_no_desc = 2131364594;

    public static int tv_order_no_title = 2131364595;

    public static int tv_otp_title = 2131364596;

    public static int tv_paid = 2131364597;

    public static int tv_paid_by = 2131364598;

    public static int tv_paid_by_desc = 2131364599;

    public static int tv_pay_transfer_refund = 2131364600;

    public static int tv_pay_transfer_status = 2131364601;

    public static int tv_payment_amount_before_apply_voucher = 2131364602;

    public static int tv_payment_amount_description = 2131364603;

    public static int tv_payment_amount_title = 2131364604;

    public static int tv_payment_code = 2131364605;

    public static int tv_payment_contract_description = 2131364606;

    public static int tv_payment_contract_title = 2131364607;

    public static int tv_payment_customer_name_description = 2131364608;

    public static int tv_payment_customer_name_title = 2131364609;

    public static int tv_payment_period_description = 2131364610;

    public static int tv_payment_period_title = 2131364611;

    public static int tv_payment_verify_dialog_guide = 2131364612;

    public static int tv_period = 2131364613;

    public static int tv_period_amount = 2131364614;

    public static int tv_period_description = 2131364615;

    public static int tv_period_title = 2131364616;

    public static int tv_phone_number_description = 2131364617;

    public static int tv_phone_number_title = 2131364618;

    public static int tv_recurring_payment_description = 2131364620;

    public static int tv_recurring_payment_title = 2131364621;

    public static int tv_redirect = 2131364622;

    public static int tv_remaining_time = 2131364624;

    public static int tv_retry = 2131364625;

    public static int tv_scan_qr_by_bank = 2131364626;

    public static int tv_scan_qr_to_verify = 2131364627;

    public static int tv_see_more = 2131364630;

    public static int tv_service_fee_description = 2131364631;

    public static int tv_service_fee_title = 2131364632;

    public static int tv_stateDetail = 2131364633;

    public static int tv_status = 2131364634;

    public static int tv_term_condition = 2131364636;

    /**
     * tv_title at 2131364638, textView_title at 2131364027 and layout_title at 2131363167 are
     * three distinct values despite their similar names.
     */
    public static int tv_title = 2131364638;

    public static int tv_titleInfo = 2131364639;

    public static int tv_total = 2131364643;

    public static int tv_total_amount_description = 2131364644;

    public static int tv_total_amount_title = 2131364645;

    public static int tv_transaction_amount = 2131364646;

    public static int tv_transaction_id = 2131364647;

    public static int tv_transferDetail = 2131364648;

    public static int tv_transfer_actual_amount = 2131364649;

    public static int tv_transfer_actual_title = 2131364650;

    public static int tv_transfer_amount = 2131364651;

    public static int tv_transfer_description = 2131364652;

    public static int tv_transfer_guide = 2131364653;

    public static int tv_transfer_remain = 2131364654;

    public static int tv_transfer_remain_amount = 2131364655;

    public static int tv_url = 2131364656;

    public static int tv_url_access = 2131364657;

    public static int tv_url_copy = 2131364658;

    public static int tv_verify_message = 2131364661;

    public static int tv_verify_qr_download = 2131364662;

    public static int tv_verify_qr_share = 2131364663;

    /**
     * The tv_voucher_ fields hold 2131364664 to 2131364672, then skip 2131364673, so
     * tv_voucher_use_later_invisible holds 2131364674.
     */
    public static int tv_voucher_amount = 2131364664;

    public static int tv_voucher_applied = 2131364665;

    public static int tv_voucher_apply = 2131364666;

    public static int tv_voucher_apply_invisible = 2131364667;

    public static int tv_voucher_content = 2131364668;

    public static int tv_voucher_detail_content = 2131364669;

    public static int tv_voucher_detail_description = 2131364670;

    public static int tv_voucher_detail_title = 2131364671;

    public static int tv_voucher_disable_reason = 2131364672;

    public static int tv_voucher_use_later_invisible = 2131364674;

    /**
     * v_root at 2131364709 and root_view at 2131363640 are separate values.
     */
    public static int v_root = 2131364709;

    public static int vertical_line = 2131364739;

    public static int vertical_line_1 = 2131364740;

    public static int vertical_line_2 = 2131364741;

    /**
     * view at 2131364743 and view2 at 2131364744 are consecutive values.
     */
    public static int view = 2131364743;

    public static int view2 = 2131364744;

    public static int view_divider = 2131364782;

    public static int view_padding = 2131364789;

    public static int view_voucher_ticket_bottom = 2131364797;

    public static int view_voucher_ticket_top = 2131364798;

    public static int voucher_container = 2131364813;

    public static int voucher_icon_container = 2131364814;

    public static int web_view = 2131364843;

    /**
     * wv_store holds the highest value in the class, 2131364885, which is still below the lowest
     * value in LayoutResources, 2131558458.
     */
    public static int wv_store = 2131364885;
}
