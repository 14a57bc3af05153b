/*
 * Maps each layout name to a distinct int identifier, the kind of value that Android layout
 * inflation and setContentView take. The class runs no logic. Code reads a field by its exact
 * name, so renaming or deleting one breaks every reference to it at compile time. Values rise
 * strictly in the same order as the names sort, from 2131558431 to 2131559229, with gaps between
 * many neighbours. None of them overlaps the menu, style or attribute values in the other R
 * classes here.
 */
package com.brivevex.app;

/**
 * Declared abstract so it cannot be instantiated; callers read its static members directly as
 * R$layout.name without an object.
 */
public abstract class R$layout {
  /**
   * The fields are static but not final, so they are not compile-time constants. Other classes
   * read the current value at run time instead of inlining it, the values cannot serve as switch
   * case labels, and any assignment to one changes what every later reader sees. This first entry
   * holds the smallest value, 2131558431.
   */
  public static int activity_add_fanclub = 2131558431;

  /**
   * Because no field is a constant, the first read of any of them triggers initialization of the
   * whole class, which runs every initializer here in declaration order.
   */
  public static int activity_all_events = 2131558432;

  public static int activity_banner_detail = 2131558433;

  /**
   * The sequence skips 2131558434 here: activity_banner_detail is 2131558433 and this field is
   * 2131558435. Because of gaps like this, no code should derive one ID from another by adding an
   * offset or assume the values are consecutive.
   */
  public static int activity_bmi_history = 2131558435;

  public static int activity_caculate_bmi = 2131558436;

  public static int activity_calories = 2131558437;

  public static int activity_challenges_life_style = 2131558438;

  public static int activity_chart_bmiactivity = 2131558439;

  public static int activity_choose_group_challenge = 2131558440;

  public static int activity_congratulation = 2131558441;

  public static int activity_connect_wifi = 2131558442;

  public static int activity_create_ticket = 2131558443;

  public static int activity_detail_challenge = 2131558444;

  public static int activity_detail_challenge_group_life_style = 2131558445;

  /**
   * activity_detail_event (2131558446) and activity_event_detail (2131558451) are separate entries
   * with separate values despite using the same words. Passing the wrong one selects a different
   * layout and still compiles, since both are plain ints.
   */
  public static int activity_detail_event = 2131558446;

  public static int activity_detail_review = 2131558447;

  public static int activity_detail_voc = 2131558448;

  public static int activity_event_detail = 2131558451;

  public static int activity_exchange_coin_detail = 2131558452;

  public static int activity_facility = 2131558453;

  public static int activity_games = 2131558456;

  public static int activity_home_fan_club = 2131558459;

  public static int activity_home_life_style = 2131558460;

  public static int activity_home_voc = 2131558461;

  public static int activity_html_content_noti_detail = 2131558462;

  public static int activity_ilogic = 2131558463;

  public static int activity_introduce_bmi = 2131558468;

  public static int activity_kyc = 2131558469;

  public static int activity_listmember_mygroup_challenge_life_style = 2131558470;

  public static int activity_lost_and_found = 2131558471;

  public static int activity_mall = 2131558473;

  public static int activity_maps = 2131558475;

  public static int activity_membership_update_phone = 2131558477;

  public static int activity_migrate_user = 2131558478;

  public static int activity_news_detail = 2131558480;

  public static int activity_profile_health = 2131558485;

  public static int activity_promotion_detail = 2131558486;

  public static int activity_register_event = 2131558487;

  public static int activity_register_member = 2131558488;

  /**
   * From here the values run without a gap for eight entries, 2131558489 to 2131558496, then jump
   * to 2131558499 at activity_service_detail, so even an unbroken run like this one is not
   * something to rely on.
   */
  public static int activity_s0000_splash = 2131558489;

  public static int activity_s0101_login = 2131558490;

  public static int activity_s0102_forgot_password = 2131558491;

  public static int activity_s0102_forgot_password_success = 2131558492;

  public static int activity_s0200_create_account = 2131558493;

  public static int activity_s0300_home = 2131558494;

  public static int activity_scan_personal_id = 2131558495;

  public static int activity_search_store = 2131558496;

  public static int activity_service_detail = 2131558499;

  /**
   * Three values, 2131558500 to 2131558502, are skipped before this entry, and two more after it
   * before activity_step_guide at 2131558506.
   */
  public static int activity_simple_scanner = 2131558503;

  public static int activity_step_guide = 2131558506;

  public static int activity_store_detail = 2131558507;

  public static int activity_survey_detail = 2131558508;

  public static int activity_term_and_conditions_smart_parking = 2131558509;

  public static int activity_tour_guide_detail = 2131558510;

  public static int activity_upload_qrcode = 2131558511;

  public static int activity_voucher = 2131558514;

  public static int activity_voucher_detail = 2131558515;

  public static int activity_waon_voucher_detail = 2131558517;

  /**
   * Numbering jumps from 2131558517 to 2131558529 here, leaving eleven unused values, while the
   * name order continues unbroken from the activity_ names to bottomsheet_.
   */
  public static int bottomsheet_action_review_dialog = 2131558529;

  public static int category_bmi_view = 2131558532;

  public static int challenge_confirm_group_dialog = 2131558533;

  public static int challenge_refuse_group_dialog = 2131558534;

  public static int changepass_after_login = 2131558535;

  public static int chart_bmi_view = 2131558536;

  public static int choose_option_layout = 2131558537;

  public static int column_chart_layout = 2131558538;

  public static int congratulation_dialog_layout = 2131558544;

  /**
   * A gap of twenty-one values separates congratulation_dialog_layout (2131558544) from this entry
   * at 2131558566.
   */
  public static int custom_maker_layout = 2131558566;

  public static int custom_tablayout = 2131558567;

  public static int custom_title_dialog = 2131558568;

  /**
   * The dialog_ entries begin at 2131558590, twenty-one values past custom_title_dialog at
   * 2131558568. Within the group the values stay ascending but still skip some, such as 2131558597
   * between dialog_confirm_stay_logged_in and dialog_del_all.
   */
  public static int dialog_account_inactivated = 2131558590;

  public static int dialog_all_route = 2131558591;

  public static int dialog_bus_error = 2131558592;

  public static int dialog_choose_mall = 2131558593;

  public static int dialog_choose_store = 2131558594;

  public static int dialog_confirm_has_header = 2131558595;

  public static int dialog_confirm_stay_logged_in = 2131558596;

  public static int dialog_del_all = 2131558598;

  public static int dialog_delete_review = 2131558599;

  public static int dialog_detail_noti_elocker = 2131558600;

  public static int dialog_ec_coming_soon = 2131558601;

  public static int dialog_facility_membership_notice = 2131558602;

  public static int dialog_facility_notice = 2131558603;

  public static int dialog_filter_transaction = 2131558604;

  public static int dialog_function_under_development = 2131558606;

  public static int dialog_image_picker = 2131558607;

  public static int dialog_image_review = 2131558608;

  public static int dialog_image_review_voc = 2131558609;

  public static int dialog_input_phone_number = 2131558610;

  public static int dialog_input_send_voucher = 2131558611;

  public static int dialog_login_guest = 2131558614;

  public static int dialog_logout = 2131558615;

  public static int dialog_lucky_draw_no_campaign = 2131558616;

  public static int dialog_membership = 2131558617;

  public static int dialog_membership_cancel_confirm = 2131558618;

  public static int dialog_membership_cancel_success = 2131558619;

  public static int dialog_membership_more = 2131558620;

  public static int dialog_migrate_user = 2131558621;

  public static int dialog_notice_layout = 2131558622;

  /**
   * Nine values, 2131558623 to 2131558631, are skipped between dialog_notice_layout and this
   * entry.
   */
  public static int dialog_registration_success = 2131558632;

  public static int dialog_remind = 2131558633;

  public static int dialog_route = 2131558634;

  public static int dialog_route_selection = 2131558635;

  public static int dialog_select_address = 2131558636;

  public static int dialog_select_transport_type = 2131558639;

  public static int dialog_show_barcode_waon = 2131558640;

  public static int dialog_sub_toolkit = 2131558641;

  public static int dialog_submit_info = 2131558642;

  public static int dialog_submit_success = 2131558643;

  public static int dialog_survey = 2131558644;

  public static int dialog_update_profile = 2131558645;

  public static int dialog_update_version = 2131558646;

  public static int dialog_usevoucher_success = 2131558647;

  public static int dialog_verification_account = 2131558648;

  public static int dialog_verify_email_pending = 2131558649;

  public static int dialog_verify_success = 2131558650;

  public static int dialog_voucher = 2131558651;

  public static int dialog_voucher_qr_code = 2131558652;

  public static int dialog_warning_has_header = 2131558653;

  public static int dialog_wifi_activity = 2131558655;

  public static int direct_place_for_ticket_layout = 2131558656;

  public static int download_image_layout = 2131558657;

  public static int evoucher_input_dialog_layout = 2131558662;

  public static int finish_chat_voc_dialog = 2131558665;

  /**
   * Name order is plain character order, which is why the frag_ entries come before every
   * fragment_ entry. After the shared letters frag, the underscore (code 95) sorts before the
   * letter m (code 109). The same rule puts fragment__select__location, with its doubled
   * underscore, ahead of fragment_banner_directory_photo.
   */
  public static int frag_event_bookmark = 2131558672;

  public static int frag_event_lifestyle = 2131558673;

  public static int frag_myreview = 2131558674;

  public static int frag_review = 2131558675;

  public static int fragment__select__location = 2131558676;

  public static int fragment_banner_directory_photo = 2131558677;

  public static int fragment_banner_directory_weather = 2131558678;

  public static int fragment_benefit_member = 2131558679;

  public static int fragment_challenge_age_confirm = 2131558680;

  public static int fragment_change_language = 2131558681;

  public static int fragment_change_pass = 2131558682;

  /**
   * Not to be confused with fragment_parking_container (2131558731) or fragment_voucher_container
   * (2131558762), which are separate entries with their own values.
   */
  public static int fragment_container = 2131558683;

  public static int fragment_department = 2131558688;

  public static int fragment_department_common = 2131558689;

  public static int fragment_directory = 2131558691;

  public static int fragment_earn_point = 2131558692;

  public static int fragment_ecom = 2131558693;

  public static int fragment_edit_profile = 2131558694;

  public static int fragment_elocker = 2131558695;

  public static int fragment_enter_code_qr = 2131558696;

  public static int fragment_enter_member_code = 2131558697;

  public static int fragment_enter_member_info = 2131558698;

  public static int fragment_enter_member_phone = 2131558699;

  public static int fragment_enter_otp_code = 2131558700;

  public static int fragment_enter_phone_join_member = 2131558701;

  public static int fragment_enter_update_user_info = 2131558702;

  public static int fragment_enter_user_info = 2131558703;

  public static int fragment_ev_charging = 2131558704;

  /**
   * fragment_event (2131558705), frag_event_lifestyle (2131558673) and item_event (2131558878) are
   * separate entries. A shared word in their names implies no shared value.
   */
  public static int fragment_event = 2131558705;

  public static int fragment_exchange_coin = 2131558707;

  public static int fragment_floor_map = 2131558709;

  public static int fragment_game = 2131558710;

  public static int fragment_gift_code = 2131558711;

  public static int fragment_history_earn_point = 2131558712;

  public static int fragment_home = 2131558713;

  public static int fragment_hue_game = 2131558714;

  public static int fragment_introduction = 2131558716;

  public static int fragment_invite_friend = 2131558717;

  public static int fragment_list_campaign_lucky = 2131558718;

  public static int fragment_look_up_parking = 2131558719;

  public static int fragment_membership_info = 2131558721;

  public static int fragment_my_voucher = 2131558722;

  public static int fragment_news = 2131558723;

  public static int fragment_news_event = 2131558724;

  public static int fragment_noti_voucher = 2131558725;

  public static int fragment_notify_member_card = 2131558726;

  public static int fragment_parking = 2131558728;

  public static int fragment_parking_and_map = 2131558729;

  public static int fragment_parking_code = 2131558730;

  public static int fragment_parking_container = 2131558731;

  public static int fragment_parking_guide = 2131558732;

  public static int fragment_parking_home = 2131558733;

  public static int fragment_parking_info = 2131558734;

  public static int fragment_parking_register_guide = 2131558735;

  public static int fragment_parking_settings = 2131558736;

  /**
   * Ten values, 2131558737 to 2131558746, are unused between fragment_parking_settings and this
   * entry.
   */
  public static int fragment_profile = 2131558747;

  public static int fragment_promotion = 2131558748;

  public static int fragment_register_kyc = 2131558749;

  public static int fragment_scan_personal_id = 2131558750;

  public static int fragment_search_parking = 2131558751;

  public static int fragment_select_vehicle_color = 2131558752;

  public static int fragment_service = 2131558753;

  public static int fragment_smart_parking = 2131558755;

  public static int fragment_store = 2131558757;

  public static int fragment_sub_toolkit = 2131558758;

  public static int fragment_survey_web_view = 2131558759;

  public static int fragment_term_and_conditions = 2131558760;

  public static int fragment_tour_guide = 2131558761;

  public static int fragment_voucher_container = 2131558762;

  public static int fragment_voucher_currently_have = 2131558763;

  public static int fragment_voucher_expired = 2131558764;

  public static int fragment_voucher_hai_phong = 2131558765;

  public static int fragment_voucher_used = 2131558766;

  /**
   * The value 2131558767 is unused between fragment_voucher_used and this entry.
   */
  public static int fragment_waon_voucher = 2131558768;

  public static int fragment_web_view = 2131558769;

  public static int generate_code_dialog_layout = 2131558770;

  /**
   * The numbering leaps from 2131558770 to 2131558817 here, a gap of forty-six values.
   */
  public static int image_slider_layout_item_challenges = 2131558817;

  public static int image_slider_layout_item_events = 2131558818;

  /**
   * The item_ entries start at 2131558850 and form the longest run of one prefix, ninety-one
   * entries. The same rule holds through all of them: ascending values in name order.
   */
  public static int item_add_person_to_register_event = 2131558850;

  public static int item_addr = 2131558851;

  public static int item_all_review = 2131558852;

  public static int item_also_like_store = 2131558853;

  public static int item_attach_file_user_chat_voc = 2131558858;

  public static int item_available_voucher = 2131558859;

  public static int item_available_waon_voucher = 2131558860;

  public static int item_bmi_history = 2131558862;

  public static int item_campaign_game = 2131558863;

  public static int item_challenge = 2131558864;

  public static int item_challenge_image_upload = 2131558865;

  public static int item_challenge_just_uploaded_image = 2131558866;

  public static int item_challenge_new_design = 2131558867;

  public static int item_challenge_sent_image = 2131558868;

  public static int item_challenge_team = 2131558869;

  public static int item_choose_store = 2131558870;

  public static int item_column = 2131558871;

  public static int item_count_down = 2131558872;

  public static int item_count_down_square = 2131558873;

  public static int item_ct_bmi = 2131558874;

  public static int item_department = 2131558875;

  public static int item_directory_category_haiphong = 2131558876;

  public static int item_earn_point = 2131558877;

  public static int item_event = 2131558878;

  public static int item_event_banner = 2131558879;

  public static int item_event_bookmark = 2131558880;

  public static int item_event_full_width = 2131558881;

  /**
   * item_event_life_style and item_event_lifestyle differ only by an underscore, yet they are two
   * entries with adjacent values, 2131558882 and 2131558883. Choosing the wrong one gives a
   * different layout with no compile error.
   */
  public static int item_event_life_style = 2131558882;

  public static int item_event_lifestyle = 2131558883;

  public static int item_event_view = 2131558884;

  public static int item_exchange_coin = 2131558885;

  public static int item_exchange_coin_voucher = 2131558886;

  public static int item_favourite_stores = 2131558887;

  public static int item_filter_coin = 2131558888;

  public static int item_filter_parking = 2131558889;

  public static int item_float_button = 2131558890;

  public static int item_floor_map = 2131558891;

  public static int item_game = 2131558892;

  public static int item_header_history_transaction_coin = 2131558893;

  public static int item_header_home_challenge = 2131558894;

  public static int item_header_home_event = 2131558895;

  public static int item_history_change_coin = 2131558896;

  public static int item_history_transaction_coin = 2131558897;

  public static int item_hue_game = 2131558898;

  public static int item_icon_config_home_life_style = 2131558899;

  public static int item_image_game = 2131558900;

  public static int item_image_review = 2131558901;

  public static int item_introduction = 2131558903;

  public static int item_linear_list_location_bus_tracking = 2131558904;

  public static int item_mall_option = 2131558905;

  public static int item_member_mygroup_challenge = 2131558906;

  public static int item_new_event_life_style = 2131558907;

  public static int item_news = 2131558908;

  public static int item_normal_ranking_challenge = 2131558909;

  public static int item_notification_change_coin = 2131558910;

  public static int item_notification_used_voucher = 2131558911;

  public static int item_offer = 2131558912;

  public static int item_promotion = 2131558915;

  public static int item_promotion_horizontal_haiphong = 2131558916;

  public static int item_rating = 2131558918;

  public static int item_redeem_waon_voucher = 2131558919;

  public static int item_register_person_join_event = 2131558920;

  public static int item_review = 2131558921;

  public static int item_review_store = 2131558922;

  public static int item_search = 2131558923;

  public static int item_search_suggest = 2131558924;

  public static int item_search_top_category = 2131558925;

  public static int item_search_top_location = 2131558926;

  public static int item_selecting_floor_map = 2131558929;

  public static int item_service = 2131558930;

  public static int item_service_photo = 2131558931;

  public static int item_spinner = 2131558932;

  public static int item_store = 2131558933;

  public static int item_store_photo = 2131558934;

  public static int item_sub_toolkit = 2131558935;

  public static int item_support_chat_voc = 2131558936;

  public static int item_survey = 2131558937;

  public static int item_system_chat_voc = 2131558938;

  public static int item_tab_notification = 2131558939;

  public static int item_tab_notification_haiphong = 2131558940;

  public static int item_target = 2131558941;

  public static int item_ticket_voc = 2131558942;

  /**
   * Three values, 2131558943 to 2131558945, sit unused between item_ticket_voc and this entry.
   */
  public static int item_top_ranking_challenge = 2131558946;

  public static int item_tour_guide = 2131558947;

  public static int item_transportation = 2131558948;

  public static int item_user_chat_voc = 2131558949;

  public static int item_vehicle_color = 2131558950;

  public static int item_viewmore = 2131558951;

  public static int item_voucher = 2131558952;

  public static int item_voucher_horizontal_haiphong = 2131558953;

  public static int item_waon_voucher = 2131558954;

  /**
   * The layout_ entries start at 2131558957, after a two-value gap following item_waon_voucher at
   * 2131558954.
   */
  public static int layout_bus_schedule = 2131558957;

  public static int layout_bus_schedule_time = 2131558958;

  public static int layout_bus_state = 2131558959;

  public static int layout_container_smart_parking = 2131558963;

  public static int layout_footer_loadmore_listview = 2131558965;

  public static int layout_header_title = 2131558966;

  public static int layout_header_toolbar = 2131558967;

  public static int layout_item_tool_home = 2131558969;

  public static int layout_popup = 2131558984;

  public static int layout_scan_identification = 2131558989;

  public static int layout_title_event = 2131558995;

  public static int layout_top_screen = 2131558996;

  /**
   * Distinct from the LifeStyleToolbar entry in R$styleable, which is an array of attribute IDs
   * rather than a layout value. The two cannot be used in place of each other.
   */
  public static int life_style_toolbar = 2131559005;

  public static int location_item = 2131559007;

  public static int lookup_ticket_dialog_layout = 2131559008;

  public static int map_fragment = 2131559019;

  /**
   * The four notification_ entries from here hold consecutive values 2131559100 to 2131559103.
   * They follow a gap of eighty values after map_fragment at 2131559019.
   */
  public static int notification_activity = 2131559100;

  public static int notification_fragment = 2131559101;

  public static int notification_item = 2131559102;

  public static int notification_item_general = 2131559103;

  public static int notification_parking_dialog_layout = 2131559106;

  public static int popup_filter_voucher = 2131559129;

  public static int progress_bar_challenge = 2131559153;

  public static int redeem_voucher_dialog_layout = 2131559176;

  public static int register_success_dialog = 2131559177;

  public static int remove_account_dialog_layout = 2131559178;

  public static int row_progress = 2131559182;

  public static int ruler_item = 2131559183;

  public static int save_success_dialog = 2131559184;

  public static int show_evoucher_barcode_dialog_layout = 2131559196;

  public static int show_evoucher_qrcode_dialog_layout = 2131559197;

  public static int three_tab_space_layout = 2131559215;

  /**
   * Largest value in the class, 2131559229, which is 798 above the first entry. Only 326 entries
   * exist, so most integers in that span are not assigned to any field here.
   */
  public static int voc_ticket_guest_info_view = 2131559229;
}
