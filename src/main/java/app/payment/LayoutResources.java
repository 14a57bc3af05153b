/*
 * Gives 76 names distinct int values in strictly ascending order, from activity_home at 2131558458
 * to py_layout_term at 2131559170. As in the other two holder classes, the fields are non-final
 * statics: callers read the current value at run time and can't use these names as switch case
 * labels. The whole range lies above IdResources and below IconResources, so no value here matches
 * one there, although several names do.
 */
package app.payment;

/**
 * Declared abstract with no abstract members, so it can't be created with new; callers read the
 * fields as LayoutResources.name.
 */
public abstract class LayoutResources {

    public static int activity_home = 2131558458;

    public static int activity_pay_transfer = 2131558481;

    public static int dialog_installment = 2131558612;

    public static int dialog_pay_transfer_confirm = 2131558624;

    public static int dialog_pay_transfer_guideline = 2131558625;

    public static int dialog_pay_transfer_re_confirm = 2131558626;

    public static int dialog_payment_otp = 2131558627;

    public static int dialog_payment_status = 2131558628;

    public static int dialog_payment_verify = 2131558629;

    public static int dialog_progress = 2131558630;

    public static int dialog_qr_code_guideline = 2131558631;

    public static int dialog_select_payment_method = 2131558637;

    public static int dialog_select_promotion_vouchers = 2131558638;

    public static int fragment_customer_info = 2131558684;

    public static int fragment_customer_input = 2131558685;

    public static int fragment_pay_transfer_result = 2131558737;

    public static int fragment_payment_at_store = 2131558738;

    public static int fragment_payment_confirm = 2131558739;

    public static int fragment_payment_installment = 2131558740;

    public static int fragment_payment_method = 2131558741;

    public static int fragment_payment_pay_transfer = 2131558742;

    public static int fragment_payment_qr_code = 2131558743;

    public static int fragment_payment_result = 2131558744;

    public static int fragment_payment_web = 2131558745;

    public static int item_app = 2131558854;

    public static int item_app_qr = 2131558855;

    public static int item_app_qr_directly = 2131558856;

    public static int item_app_qr_scan = 2131558857;

    public static int item_bank = 2131558861;

    public static int item_indicator = 2131558902;

    public static int item_payment_voucher = 2131558913;

    public static int item_periods = 2131558914;

    public static int item_qr_code = 2131558917;

    public static int item_select_payment_method = 2131558927;

    public static int item_select_period = 2131558928;

    public static int item_token = 2131558943;

    public static int item_token_stylized = 2131558944;

    public static int item_toolbar_qr_name = 2131558945;

    public static int layout_associate_with_wellaren = 2131558955;

    public static int layout_bank_condition = 2131558956;

    /**
     * IdResources also declares layout_contact_info, with the value 2131363108. Qualify uses with
     * the class name so that the two are never confused.
     */
    public static int layout_contact_info = 2131558961;

    public static int layout_contact_info_token = 2131558962;

    public static int layout_invoice = 2131558968;

    public static int layout_item_transfer = 2131558970;

    public static int layout_payment_card_holder = 2131558971;

    public static int layout_payment_confirm_card_info = 2131558972;

    public static int layout_payment_confirm_contact_info = 2131558973;

    public static int layout_payment_confirm_payment_info = 2131558974;

    public static int layout_payment_confirm_recurring_info = 2131558975;

    public static int layout_payment_date_cvv = 2131558976;

    public static int layout_payment_domestic_card = 2131558977;

    public static int layout_payment_footer = 2131558978;

    public static int layout_payment_footer_copyright = 2131558979;

    public static int layout_payment_international_card = 2131558980;

    public static int layout_payment_normal_result = 2131558981;

    public static int layout_payment_pay_transfer_result = 2131558982;

    public static int layout_payment_save_card = 2131558983;

    public static int layout_promotion_detail_voucher = 2131558985;

    public static int layout_promotion_list_voucher = 2131558986;

    public static int layout_py_custom_toast = 2131558987;

    public static int layout_qr_bank_result = 2131558988;

    public static int layout_supported_banks = 2131558992;

    /**
     * The py_ fields start at 2131559154, which is 162 above layout_supported_banks at 2131558992.
     * Neighbouring names in this list can therefore sit far apart in value.
     */
    public static int py_dialog_bank_term = 2131559154;

    public static int py_dialog_progress = 2131559155;

    public static int py_dialog_recurring_term = 2131559156;

    public static int py_dialog_required_input_field = 2131559157;

    public static int py_dialog_uob_term = 2131559158;

    public static int py_dynamic_input_field = 2131559159;

    /**
     * py_item_tab_text and py_item_tab_text_central hold the consecutive values 2131559160 and
     * 2131559161.
     */
    public static int py_item_tab_text = 2131559160;

    public static int py_item_tab_text_central = 2131559161;

    /**
     * No field holds 2131559162, so py_layout_copyright at 2131559163 is not one above
     * py_item_tab_text_central.
     */
    public static int py_layout_copyright = 2131559163;

    public static int py_layout_dialog = 2131559165;

    public static int py_layout_dialog_fragment = 2131559166;

    public static int py_layout_promotion = 2131559168;

    public static int py_layout_tabs = 2131559169;

    /**
     * py_layout_term holds the highest value in this class, 2131559170.
     */
    public static int py_layout_term = 2131559170;
}
