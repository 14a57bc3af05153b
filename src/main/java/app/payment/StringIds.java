/*
 * Gives each string key a fixed int id as a public static field that callers read by name, for
 * example StringIds.text_retry. None of the fields is final, so none is a compile-time constant:
 * javac does not copy the values into calling classes, every read fetches the current field value,
 * and any code in the program can reassign one. The values rise strictly in declaration order,
 * mostly one apart, with a few larger jumps between groups. The class is abstract and declares
 * only fields, so it cannot be created with new and only holds values.
 */
package app.payment;

// Constants for string resource ids.
public abstract class StringIds {
  /**
   * The promotion and recurring message keys from here through msg_recurring_term_and_condition_3
   * take eight consecutive values, 2132018327 to 2132018334, so each field is its predecessor plus
   * one.
   */
  public static int msg_promotion_apply_failure = 2132018327;

  public static int msg_promotion_apply_invalid_amount = 2132018328;

  public static int msg_promotion_apply_invalid_voucher = 2132018329;

  public static int msg_promotion_apply_success = 2132018330;

  public static int msg_promotion_apply_without_value = 2132018331;

  /**
   * The three recurring term keys carry the digits 1, 2 and 3 in their names and ids 2132018332 to
   * 2132018334; the class holds no array or lookup that groups them, so each must be referenced as
   * its own field.
   */
  public static int msg_recurring_term_and_condition_1 = 2132018332;

  public static int msg_recurring_term_and_condition_2 = 2132018333;

  public static int msg_recurring_term_and_condition_3 = 2132018334;

  /**
   * The id jumps by 199 here, from 2132018334 to 2132018533, so values are not contiguous across
   * groups and one id cannot be computed by adding an offset to another.
   */
  public static int permission_write_ext_storage_denied = 2132018533;

  /**
   * Follows the previous field by exactly one, at 2132018534, so the denied and explanation keys
   * sit side by side.
   */
  public static int permission_write_ext_storage_explanation = 2132018534;

  /**
   * This id and the next, 2132018657 and 2132018658, are adjacent even though one key name extends
   * the other; they are separate entries, and changing one leaves the other untouched.
   */
  public static int py_text_button_agree = 2132018657;

  public static int py_text_button_agree_and_continue = 2132018658;

  /**
   * The spacing widens here, by 12 from 2132018658, and then by 11 to the next field; code should
   * go through the field names rather than rely on the distance between values.
   */
  public static int py_text_money_currency_unit = 2132018670;

  public static int py_web_view_client_get_page_width_js = 2132018681;

  /**
   * Opens a gap-free run of seventeen ids, 2132018971 through 2132018987, ending at
   * text_at_store_url_map; the run starts after a rise of 290 from 2132018681.
   */
  public static int text_access = 2132018971;

  public static int text_action_apply = 2132018972;

  public static int text_action_next = 2132018973;

  /**
   * text_action_retry at 2132018974 and text_retry at 2132019257 are distinct ids, so changing
   * what one of them maps to does not change the other.
   */
  public static int text_action_retry = 2132018974;

  public static int text_action_unselected = 2132018975;

  public static int text_app2app_failed_to_open_app = 2132018976;

  public static int text_app2app_not_installed = 2132018977;

  public static int text_app_link_order_expired = 2132018978;

  public static int text_app_link_order_unknown = 2132018979;

  public static int text_at_store_amount = 2132018980;

  public static int text_at_store_bring_code_to_cashier = 2132018981;

  public static int text_at_store_find_nearby_store = 2132018982;

  /**
   * Three order-number keys have distinct ids: this one at 2132018983, text_qr_pay_order_no at
   * 2132019202 and text_qr_pay_result_order_no at 2132019209.
   */
  public static int text_at_store_order_no = 2132018983;

  public static int text_at_store_pay_by = 2132018984;

  public static int text_at_store_save_payment_code_information = 2132018985;

  public static int text_at_store_title = 2132018986;

  public static int text_at_store_url_map = 2132018987;

  /**
   * Closes the run begun at text_access; the next field skips 2132018989, so no field in this
   * class holds that value.
   */
  public static int text_bank_condition_warning = 2132018988;

  /**
   * Starts a second gap-free run of seventeen ids, 2132018990 to 2132019006, ending at
   * text_confirm_phone_number.
   */
  public static int text_card_number = 2132018990;

  public static int text_complete_payment_title = 2132018991;

  public static int text_confirm_attention = 2132018992;

  public static int text_confirm_card_holder_name = 2132018993;

  public static int text_confirm_card_info = 2132018994;

  public static int text_confirm_card_number = 2132018995;

  public static int text_confirm_card_type = 2132018996;

  public static int text_confirm_contact_info = 2132018997;

  public static int text_confirm_email = 2132018998;

  public static int text_confirm_expired_date = 2132018999;

  public static int text_confirm_installment_period_amount = 2132019000;

  public static int text_confirm_installment_period_months = 2132019001;

  public static int text_confirm_issuance_date = 2132019002;

  public static int text_confirm_payment_amount = 2132019003;

  public static int text_confirm_payment_info = 2132019004;

  public static int text_confirm_periods = 2132019005;

  public static int text_confirm_phone_number = 2132019006;

  /**
   * After skipping 2132019007, this field begins the longest run: 263 fields from 2132019008 to
   * 2132019270, each one greater than the field before, continuing through text_warning_title at
   * the end of the class.
   */
  public static int text_confirm_service_fee = 2132019008;

  public static int text_confirm_title = 2132019009;

  public static int text_confirm_total_amount = 2132019010;

  public static int text_copied = 2132019011;

  public static int text_copy = 2132019012;

  public static int text_customer_info_title = 2132019013;

  public static int text_cvv_enter_code = 2132019014;

  public static int text_cvv_hint = 2132019015;

  public static int text_cvv_submit = 2132019016;

  public static int text_cvv_title = 2132019017;

  public static int text_domestic_card_input_title = 2132019018;

  public static int text_email = 2132019019;

  public static int text_email_hint = 2132019020;

  public static int text_empty_app2app_empty = 2132019021;

  public static int text_empty_bank_empty = 2132019022;

  public static int text_empty_qr_empty = 2132019023;

  /**
   * The invalid card holder name message has three separate ids: 2132019024 here,
   * text_payment_holder_name_invalid at 2132019115 and
   * text_required_input_field_card_holder_name_invalid at 2132019242, and each must be changed on
   * its own.
   */
  public static int text_error_card_holder_name_invalid = 2132019024;

  public static int text_error_card_not_support_internal = 2132019025;

  public static int text_error_card_number_banned = 2132019026;

  public static int text_error_card_number_domestic_incorrect = 2132019027;

  public static int text_error_card_number_domestic_not_detect = 2132019028;

  public static int text_error_card_number_incorrect = 2132019029;

  public static int text_error_card_number_international_not_detect = 2132019030;

  public static int text_error_card_number_invalid = 2132019031;

  public static int text_error_card_number_not_supported = 2132019032;

  public static int text_error_cvv_invalid = 2132019033;

  public static int text_error_expiry_date_less_than_present = 2132019034;

  public static int text_error_invalid_expiry_date = 2132019035;

  public static int text_error_invalid_issue_date = 2132019036;

  public static int text_error_issue_date_greater_than_present = 2132019037;

  public static int text_error_mail_invalid = 2132019038;

  /**
   * Has a counterpart, text_payment_phone_invalid at 2132019132; the two ids are independent.
   */
  public static int text_error_phone_invalid = 2132019039;

  /**
   * text_error_please_input_field at 2132019040 and text_required_input_field_please_input_field
   * at 2132019253 are different ids despite their shared key ending.
   */
  public static int text_error_please_input_field = 2132019040;

  public static int text_error_require_term_and_condition = 2132019041;

  public static int text_estimated_amount = 2132019042;

  public static int text_expiration_date = 2132019043;

  /**
   * Is its own key at 2132019044 and does not reuse text_expiration_date at 2132019043 or
   * text_optional at 2132019091.
   */
  public static int text_expiration_date_optional = 2132019044;

  public static int text_hint_card_holder = 2132019045;

  public static int text_hint_card_number = 2132019046;

  public static int text_holder_name = 2132019047;

  public static int text_installment_amount_by_months = 2132019048;

  public static int text_installment_amount_in_total = 2132019049;

  public static int text_installment_card_number_not_detect = 2132019050;

  public static int text_installment_input_title = 2132019051;

  public static int text_installment_invalid_card_number_for_period = 2132019052;

  public static int text_installment_invalid_period = 2132019053;

  public static int text_installment_invalid_period_with_period = 2132019054;

  /**
   * The three installment maximum-amount keys have separate ids: 2132019055 here,
   * text_installment_period_max_amount at 2132019063 and text_installment_specific_bank_max_amount
   * at 2132019067. Each matching minimum key sits exactly one id above, at 2132019056, 2132019064
   * and 2132019068.
   */
  public static int text_installment_max_amount = 2132019055;

  public static int text_installment_min_amount = 2132019056;

  /**
   * The singular and plural month keys are separate entries, at 2132019057 and 2132019058.
   */
  public static int text_installment_month = 2132019057;

  public static int text_installment_months = 2132019058;

  public static int text_installment_no_suitable_period = 2132019059;

  /**
   * The two term keys numbered 1 and 2 are consecutive, at 2132019060 and 2132019061.
   */
  public static int text_installment_oub_term_and_condition_1 = 2132019060;

  public static int text_installment_oub_term_and_condition_2 = 2132019061;

  public static int text_installment_period_empty = 2132019062;

  public static int text_installment_period_max_amount = 2132019063;

  public static int text_installment_period_min_amount = 2132019064;

  public static int text_installment_period_unsupported = 2132019065;

  public static int text_installment_periods = 2132019066;

  public static int text_installment_specific_bank_max_amount = 2132019067;

  public static int text_installment_specific_bank_min_amount = 2132019068;

  public static int text_installment_term_and_condition = 2132019069;

  public static int text_issue_date = 2132019070;

  public static int text_message_error_default_with_hotline = 2132019071;

  public static int text_method_app_to_app = 2132019072;

  public static int text_method_click_to_pay = 2132019073;

  public static int text_method_cod = 2132019074;

  public static int text_method_delete = 2132019075;

  public static int text_method_domestic_card = 2132019076;

  public static int text_method_ewallet = 2132019077;

  public static int text_method_installment = 2132019078;

  public static int text_method_international_card = 2132019079;

  public static int text_method_pay_at_store = 2132019080;

  public static int text_method_pay_transfer = 2132019081;

  public static int text_method_pay_transfer_qr_bank = 2132019082;

  public static int text_method_qr_code = 2132019083;

  public static int text_method_recurring = 2132019084;

  public static int text_method_samsung_pay = 2132019085;

  public static int text_method_select_app = 2132019086;

  public static int text_method_select_bank = 2132019087;

  public static int text_method_select_card = 2132019088;

  public static int text_method_title = 2132019089;

  public static int text_method_token = 2132019090;

  public static int text_optional = 2132019091;

  public static int text_otp_enter_code = 2132019092;

  public static int text_otp_hint = 2132019093;

  public static int text_otp_submit = 2132019094;

  public static int text_otp_title = 2132019095;

  /**
   * Begins the text_payment_ keys: 60 fields from 2132019096 through 2132019155, one apart.
   */
  public static int text_payment_amount_greater_max = 2132019096;

  public static int text_payment_amount_under_min = 2132019097;

  public static int text_payment_card_not_registered = 2132019098;

  public static int text_payment_card_not_supported = 2132019099;

  public static int text_payment_card_number_invalid_length = 2132019100;

  public static int text_payment_card_number_invalid_range = 2132019101;

  public static int text_payment_card_out_limit = 2132019102;

  public static int text_payment_card_out_limit_app = 2132019103;

  public static int text_payment_card_transtype_out_limit = 2132019104;

  public static int text_payment_contact_with_cs = 2132019105;

  public static int text_payment_cvv_invalid = 2132019106;

  public static int text_payment_date_month_greater_than_12 = 2132019107;

  public static int text_payment_deposit_money_greater_max_per_day = 2132019108;

  public static int text_payment_deposit_times_greater_max_per_day = 2132019109;

  public static int text_payment_device_out_limit = 2132019110;

  public static int text_payment_device_out_limit_app = 2132019111;

  public static int text_payment_device_transtype_out_limit = 2132019112;

  public static int text_payment_expired_token = 2132019113;

  public static int text_payment_failed = 2132019114;

  public static int text_payment_holder_name_invalid = 2132019115;

  public static int text_payment_installment_greater_than = 2132019116;

  public static int text_payment_installment_greater_than_or_equal = 2132019117;

  public static int text_payment_installment_greater_than_specific_month = 2132019118;

  public static int text_payment_invalid_account = 2132019119;

  public static int text_payment_invalid_card_expiry_date = 2132019120;

  public static int text_payment_invalid_card_info = 2132019121;

  public static int text_payment_invalid_card_info_or_not_support = 2132019122;

  public static int text_payment_invalid_card_issuance_date = 2132019123;

  public static int text_payment_invalid_card_name = 2132019124;

  public static int text_payment_invalid_card_number = 2132019125;

  public static int text_payment_limited_payment = 2132019126;

  public static int text_payment_locked_account = 2132019127;

  public static int text_payment_locked_card = 2132019128;

  public static int text_payment_money_not_enough = 2132019129;

  public static int text_payment_otp_invalid_repay = 2132019130;

  public static int text_payment_payment_fee_null = 2132019131;

  public static int text_payment_phone_invalid = 2132019132;

  public static int text_payment_result = 2132019133;

  public static int text_payment_sdk_title = 2132019134;

  /**
   * The six status keys from here through text_payment_status_unknown run 2132019135 to
   * 2132019140. text_payment_status_time_remaining at 2132019138 is a different id from
   * text_payment_time_remaining at 2132019142.
   */
  public static int text_payment_status_cancel = 2132019135;

  public static int text_payment_status_checking_warning = 2132019136;

  public static int text_payment_status_processing = 2132019137;

  public static int text_payment_status_time_remaining = 2132019138;

  public static int text_payment_status_timeout = 2132019139;

  public static int text_payment_status_unknown = 2132019140;

  /**
   * text_payment_success at 2132019141 is independent of text_qr_pay_result_pay_successful at
   * 2132019211.
   */
  public static int text_payment_success = 2132019141;

  public static int text_payment_time_remaining = 2132019142;

  public static int text_payment_unknown = 2132019143;

  public static int text_payment_verify_dialog_access_the_app = 2132019144;

  public static int text_payment_verify_dialog_continue_waiting = 2132019145;

  public static int text_payment_verify_dialog_dismiss_confirm = 2132019146;

  public static int text_payment_verify_dialog_guide = 2132019147;

  public static int text_payment_verify_dialog_result_updating = 2132019148;

  public static int text_payment_verify_dialog_scan_by_bank = 2132019149;

  public static int text_payment_verify_dialog_scan_qr_to_verify = 2132019150;

  public static int text_payment_verify_dialog_timeout = 2132019151;

  public static int text_payment_verify_dialog_verified = 2132019152;

  public static int text_payment_wallet_locked = 2132019153;

  public static int text_payment_wallet_locked_forever = 2132019154;

  public static int text_payment_wallet_not_activated = 2132019155;

  public static int text_phone = 2132019156;

  public static int text_phone_hint = 2132019157;

  public static int text_powered_by = 2132019158;

  public static int text_promotion = 2132019159;

  public static int text_promotion_detail_voucher = 2132019160;

  public static int text_promotion_discount = 2132019161;

  public static int text_promotion_empty_voucher = 2132019162;

  public static int text_promotion_input_guide = 2132019163;

  public static int text_promotion_input_hint = 2132019164;

  public static int text_promotion_list_inform = 2132019165;

  public static int text_promotion_others_voucher = 2132019166;

  public static int text_promotion_voucher_discount = 2132019167;

  /**
   * Begins the QR keys: text_qr_bank_title at 2132019168, then the text_qr_code_ keys up to
   * 2132019187, then 44 text_qr_pay_ keys from 2132019188 to 2132019231.
   */
  public static int text_qr_bank_title = 2132019168;

  public static int text_qr_code_deep_link_apps_supported = 2132019169;

  public static int text_qr_code_deep_link_not_supported = 2132019170;

  public static int text_qr_code_download = 2132019171;

  public static int text_qr_code_download_failure = 2132019172;

  public static int text_qr_code_downloaded = 2132019173;

  public static int text_qr_code_guide = 2132019174;

  public static int text_qr_code_guide_confirm = 2132019175;

  public static int text_qr_code_guide_login = 2132019176;

  public static int text_qr_code_guide_scan = 2132019177;

  public static int text_qr_code_multiple_function_qr = 2132019178;

  public static int text_qr_code_wellaren = 2132019179;

  public static int text_qr_code_select_application = 2132019180;

  public static int text_qr_code_share = 2132019181;

  public static int text_qr_code_supported_app_directly = 2132019182;

  public static int text_qr_code_supported_app_directly_hint = 2132019183;

  public static int text_qr_code_supported_app_scan = 2132019184;

  public static int text_qr_code_supported_app_scan_hint = 2132019185;

  public static int text_qr_code_title = 2132019186;

  public static int text_qr_code_zalo = 2132019187;

  public static int text_qr_pay_actual_transferred_amount = 2132019188;

  public static int text_qr_pay_amount = 2132019189;

  public static int text_qr_pay_button_close = 2132019190;

  public static int text_qr_pay_button_paid = 2132019191;

  public static int text_qr_pay_close_confirm = 2132019192;

  public static int text_qr_pay_content = 2132019193;

  public static int text_qr_pay_copy_clipboard = 2132019194;

  public static int text_qr_pay_detail_amount = 2132019195;

  /**
   * The four numbered guideline keys run 2132019196 to 2132019199 in step with the digits in their
   * names, so guideline n has id 2132019195 plus n; for n equal to 3 that gives 2132019198.
   */
  public static int text_qr_pay_guideline_1 = 2132019196;

  public static int text_qr_pay_guideline_2 = 2132019197;

  public static int text_qr_pay_guideline_3 = 2132019198;

  public static int text_qr_pay_guideline_4 = 2132019199;

  public static int text_qr_pay_message_dialog = 2132019200;

  public static int text_qr_pay_note = 2132019201;

  public static int text_qr_pay_order_no = 2132019202;

  public static int text_qr_pay_result_continue_payment_button = 2132019203;

  public static int text_qr_pay_result_failed_not_enough = 2132019204;

  public static int text_qr_pay_result_failed_warning = 2132019205;

  public static int text_qr_pay_result_not_enough_amount = 2132019206;

  public static int text_qr_pay_result_order_amount = 2132019207;

  public static int text_qr_pay_result_order_information = 2132019208;

  public static int text_qr_pay_result_order_no = 2132019209;

  public static int text_qr_pay_result_pay_not_completed = 2132019210;

  public static int text_qr_pay_result_pay_successful = 2132019211;

  public static int text_qr_pay_result_redundancy_amount = 2132019212;

  public static int text_qr_pay_result_successful_redundancy = 2132019213;

  public static int text_qr_pay_result_successful_success_warning = 2132019214;

  public static int text_qr_pay_result_transfer_amount = 2132019215;

  public static int text_qr_pay_saved_qr_failure = 2132019216;

  public static int text_qr_pay_saved_qr_successful = 2132019217;

  public static int text_qr_pay_title = 2132019218;

  public static int text_qr_pay_title_dialog = 2132019219;

  public static int text_qr_pay_title_hide = 2132019220;

  public static int text_qr_pay_title_info = 2132019221;

  public static int text_qr_pay_title_show = 2132019222;

  public static int text_qr_pay_transaction_amount = 2132019223;

  public static int text_qr_pay_transaction_id = 2132019224;

  public static int text_qr_pay_transaction_info = 2132019225;

  public static int text_qr_pay_transfer_bank_check_out_notice = 2132019226;

  public static int text_qr_pay_transfer_banking_app_supported = 2132019227;

  public static int text_qr_pay_transfer_guide = 2132019228;

  public static int text_qr_pay_transfer_notice = 2132019229;

  public static int text_qr_pay_transfer_save_qr = 2132019230;

  public static int text_qr_pay_transfer_share_qr = 2132019231;

  /**
   * Follows the text_qr_pay_ block at 2132019232 and closes the QR range.
   */
  public static int text_qr_title_account_number = 2132019232;

  public static int text_recurring_first_payment_date = 2132019233;

  public static int text_recurring_fixed_payment_date = 2132019234;

  public static int text_recurring_pay_contract = 2132019235;

  public static int text_recurring_pay_customer_name = 2132019236;

  public static int text_recurring_pay_cycle = 2132019237;

  public static int text_recurring_pay_money = 2132019238;

  public static int text_recurring_pay_title_info = 2132019239;

  public static int text_recurring_payment_date = 2132019240;

  public static int text_recurring_value_payment_period = 2132019241;

  /**
   * The text_required_input_field_ keys fill 2132019242 to 2132019253, twelve ids. Several repeat
   * a message also found among the text_error_ keys, such as the two expiry-date-before-present
   * keys at 2132019034 and 2132019246.
   */
  public static int text_required_input_field_card_holder_name_invalid = 2132019242;

  public static int text_required_input_field_date_month_greater_than_12 = 2132019243;

  public static int text_required_input_field_expiry_date_empty = 2132019244;

  public static int text_required_input_field_expiry_date_invalid = 2132019245;

  public static int text_required_input_field_expiry_date_less_than_present = 2132019246;

  public static int text_required_input_field_invalid = 2132019247;

  public static int text_required_input_field_issue_date_empty = 2132019248;

  public static int text_required_input_field_issue_date_greater_than_present = 2132019249;

  public static int text_required_input_field_issue_date_invalid = 2132019250;

  public static int text_required_input_field_name_empty = 2132019251;

  public static int text_required_input_field_please_input_complete_field = 2132019252;

  public static int text_required_input_field_please_input_field = 2132019253;

  public static int text_result_invoice_issue_e_invoice = 2132019254;

  /**
   * The invoice method keys numbered 1 and 2 take 2132019255 and 2132019256.
   */
  public static int text_result_invoice_method_1 = 2132019255;

  public static int text_result_invoice_method_2 = 2132019256;

  public static int text_retry = 2132019257;

  public static int text_save_card_hint = 2132019258;

  public static int text_save_card_term_and_conditions = 2132019259;

  /**
   * The see-less and see-more keys are adjacent, at 2132019260 and 2132019261.
   */
  public static int text_see_less = 2132019260;

  public static int text_see_more = 2132019261;

  public static int text_select_installment_periods = 2132019262;

  public static int text_settings = 2132019263;

  public static int text_supported_banks = 2132019264;

  public static int text_title_contact_info = 2132019265;

  /**
   * The three token keys run 2132019266 to 2132019268.
   */
  public static int text_token_confirm_remove = 2132019266;

  public static int text_token_local_not_exist = 2132019267;

  public static int text_token_removed = 2132019268;

  public static int text_warning_message = 2132019269;

  /**
   * Because values rise in declaration order, this last field holds the largest id in the class,
   * 2132019270.
   */
  public static int text_warning_title = 2132019270;
}
