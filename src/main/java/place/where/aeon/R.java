package place.where.aeon;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 2130903043;

    public static int com_google_android_gms_fonts_certs_dev = 2130903044;

    public static int com_google_android_gms_fonts_certs_prod = 2130903045;

    public static int floor_level_bd = 2130903050;

    public static int floor_level_bt = 2130903051;

    public static int floor_level_hd = 2130903052;

    public static int greatOrNot = 2130903053;

    public static int language_names = 2130903056;

    public static int preloaded_fonts = 2130903058;

    public static int venue_ids = 2130903061;

    public static int venue_names = 2130903062;
  }

  public static final class attr {
    private attr() {}

    public static int pwBarColor = 2130969908;

    public static int pwBarLength = 2130969909;

    public static int pwBarWidth = 2130969910;

    public static int pwCircleColor = 2130969911;

    public static int pwContourColor = 2130969912;

    public static int pwContourSize = 2130969913;

    public static int pwDelayMillis = 2130969914;

    public static int pwRadius = 2130969915;

    public static int pwRimColor = 2130969916;

    public static int pwRimWidth = 2130969917;

    public static int pwSpinSpeed = 2130969918;

    public static int pwText = 2130969919;

    public static int pwTextColor = 2130969920;

    public static int pwTextSize = 2130969921;

    public static int svg = 2130970215;
  }

  public static final class color {
    private color() {}

    public static int colorPrimary = 2131099725;

    public static int gray = 2131099858;

    public static int inmapz_F5F5F5_gray_background = 2131099884;

    public static int torrevia_activity_bg = 2131099885;

    public static int torrevia_aeon_color = 2131099886;

    public static int torrevia_aeon_color_purple = 2131099887;

    public static int torrevia_background = 2131099888;

    public static int torrevia_background_frame = 2131099889;

    public static int torrevia_bg_gray_color = 2131099890;

    public static int torrevia_black = 2131099891;

    public static int torrevia_clear_btn_color = 2131099892;

    public static int torrevia_coban_blue = 2131099893;

    public static int torrevia_colorAccent = 2131099894;

    public static int torrevia_colorPrimary = 2131099895;

    public static int torrevia_colorPrimaryDark = 2131099896;

    public static int torrevia_color_hint_text = 2131099897;

    public static int torrevia_dark_gray = 2131099898;

    public static int torrevia_dark_gray_background = 2131099899;

    public static int torrevia_dark_purple = 2131099900;

    public static int torrevia_divider = 2131099901;

    public static int torrevia_divider_color = 2131099902;

    public static int torrevia_gray_active_icon = 2131099903;

    public static int torrevia_headerBackground = 2131099904;

    public static int torrevia_hint_color = 2131099905;

    public static int torrevia_hint_text_color = 2131099906;

    public static int torrevia_left_action_icon = 2131099907;

    public static int torrevia_light_gray = 2131099908;

    public static int torrevia_light_gray_transparent = 2131099909;

    public static int torrevia_light_gray_transparent_2 = 2131099910;

    public static int torrevia_line_divider_gray = 2131099911;

    public static int torrevia_magnet_transparent = 2131099912;

    public static int torrevia_menu_icon_color = 2131099913;

    public static int torrevia_outdoor_route_color = 2131099914;

    public static int torrevia_overflow_icon_color = 2131099915;

    public static int torrevia_pressed_color = 2131099916;

    public static int torrevia_purple_transparent = 2131099917;

    public static int torrevia_status_bar = 2131099918;

    public static int torrevia_text_dark = 2131099919;

    public static int torrevia_text_gray = 2131099920;

    public static int torrevia_transparent = 2131099921;

    public static int torrevia_white = 2131099922;

    public static int popup_bg_color = 2131100784;

    public static int primary_green = 2131100790;

    public static int state_btn_tint_light = 2131100847;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 2131166036;

    public static int activity_vertical_margin = 2131166037;

    public static int appbar_height = 2131166038;

    public static int circle_image_border_width = 2131166061;

    public static int height_100dp = 2131166191;

    public static int height_150dp = 2131166192;

    public static int height_200dp = 2131166194;

    public static int height_20dp = 2131166195;

    public static int height_250dp = 2131166196;

    public static int height_25dp = 2131166197;

    public static int height_30dp = 2131166198;

    public static int height_35dp = 2131166199;

    public static int height_40dp = 2131166200;

    public static int height_50dp = 2131166201;

    public static int height_60dp = 2131166202;

    public static int height_65dp = 2131166203;

    public static int height_70dp = 2131166204;

    public static int height_80dp = 2131166205;

    public static int height_toolbar = 2131166213;

    public static int margin_10dp = 2131166850;

    public static int margin_15dp = 2131166852;

    public static int margin_20dp = 2131166854;

    public static int margin_25dp = 2131166856;

    public static int margin_3dp = 2131166860;

    public static int margin_40dp = 2131166861;

    public static int margin_5dp = 2131166862;

    public static int popup_menu_width = 2131167174;

    public static int search_view_inset = 2131167255;

    public static int text_size_11 = 2131167314;

    public static int text_size_13 = 2131167316;

    public static int text_size_15 = 2131167319;

    public static int text_size_17 = 2131167321;

    public static int text_size_17dp = 2131167322;

    public static int text_size_19 = 2131167324;

    public static int text_size_21 = 2131167325;

    public static int text_size_35 = 2131167326;

    public static int text_size_8 = 2131167327;
  }

  public static final class drawable {
    private drawable() {}

    public static int atm = 2131230953;

    public static int back_icon = 2131230957;

    public static int background_coban = 2131230967;

    public static int background_dark_gray = 2131230968;

    public static int background_floor_picker_item = 2131230970;

    public static int background_floor_picker_text = 2131230971;

    public static int background_gray_circle = 2131230972;

    public static int background_login_page_small = 2131230974;

    public static int background_purple = 2131230976;

    public static int background_transparent = 2131230981;

    public static int background_white = 2131230982;

    public static int bg_conner_enable = 2131231019;

    public static int bg_conner_enable_normal = 2131231020;

    public static int bg_conner_enable_pressed = 2131231021;

    public static int bg_dialog_corner = 2131231025;

    public static int bg_edit_text_corners_white = 2131231030;

    public static int bg_semi_transparent_dialog = 2131231080;

    public static int bt_del_drection = 2131231107;

    public static int btn_round_semitransperant = 2131231118;

    public static int bubble_arrow = 2131231119;

    public static int circle = 2131231140;

    public static int cirle_green = 2131231150;

    public static int commingsoon = 2131231177;

    public static int deals = 2131231202;

    public static int default_img = 2131231204;

    public static int dialog_warning = 2131231214;

    public static int elevator = 2131231238;

    public static int entrance = 2131231245;

    public static int escalator = 2131231246;

    public static int filter_parking_icon = 2131231258;

    public static int group_114 = 2131231273;

    public static int group_115 = 2131231274;

    public static int group_116 = 2131231275;

    public static int ic_ads_poi = 2131231286;

    public static int ic_airport_search = 2131231287;

    public static int ic_airports_od = 2131231288;

    public static int ic_announcement_black_24dp = 2131231291;

    public static int ic_arrow_left_setting = 2131231305;

    public static int ic_arrow_right_purple = 2131231309;

    public static int ic_atm = 2131231312;

    public static int ic_baby_room = 2131231313;

    public static int ic_back = 2131231314;

    public static int ic_bus = 2131231327;

    public static int ic_camera = 2131231338;

    public static int ic_cancel = 2131231339;

    public static int ic_cancel_gray = 2131231340;

    public static int ic_car_parking = 2131231341;

    public static int ic_chagevune = 2131231344;

    public static int ic_changevenue = 2131231349;

    public static int ic_charging = 2131231350;

    public static int ic_churches_od = 2131231359;

    public static int ic_clear = 2131231364;

    public static int ic_close = 2131231371;

    public static int ic_comment = 2131231379;

    public static int ic_deals = 2131231393;

    public static int ic_deals_active = 2131231394;

    public static int ic_delete_pic = 2131231398;

    public static int ic_detail_poi_city = 2131231402;

    public static int ic_detail_poi_deals = 2131231403;

    public static int ic_detail_poi_events = 2131231404;

    public static int ic_detail_poi_phone = 2131231405;

    public static int ic_detail_poi_position = 2131231406;

    public static int ic_detail_poi_time = 2131231407;

    public static int ic_download_venue = 2131231412;

    public static int ic_downloaded = 2131231413;

    public static int ic_driving = 2131231414;

    public static int ic_dropdown = 2131231417;

    public static int ic_dropdown_venue = 2131231418;

    public static int ic_e_locker = 2131231419;

    public static int ic_elevator = 2131231427;

    public static int ic_escalator = 2131231435;

    public static int ic_ev_charging = 2131231436;

    public static int ic_exhibitors = 2131231440;

    public static int ic_facebook = 2131231443;

    public static int ic_facebook_ts = 2131231444;

    public static int ic_feedback = 2131231447;

    public static int ic_finish = 2131231451;

    public static int ic_from = 2131231455;

    public static int ic_from_here = 2131231457;

    public static int ic_galery = 2131231458;

    public static int ic_help = 2131231464;

    public static int ic_hotels_od = 2131231467;

    public static int ic_hotels_search = 2131231468;

    public static int ic_info = 2131231473;

    public static int ic_info_gray = 2131231475;

    public static int ic_info_outdoor = 2131231476;

    public static int ic_infomation = 2131231477;

    public static int ic_instagram = 2131231478;

    public static int ic_launcher_torrevia = 2131231484;

    public static int ic_like = 2131231487;

    public static int ic_like_active = 2131231488;

    public static int ic_line_direction = 2131231490;

    public static int ic_loading_splash = 2131231492;

    public static int ic_locate = 2131231493;

    public static int ic_location = 2131231494;

    public static int ic_location_map = 2131231496;

    public static int ic_location_on_light_green_800_36dp = 2131231497;

    public static int ic_location_on_red_500_48dp = 2131231498;

    public static int ic_logout = 2131231507;

    public static int ic_loyalty_active = 2131231508;

    public static int ic_mall = 2131231512;

    public static int ic_mall_search = 2131231513;

    public static int ic_map_reverse = 2131231514;

    public static int ic_menu_pokemon = 2131231520;

    public static int ic_more = 2131231522;

    public static int ic_motorbike_parking = 2131231524;

    public static int ic_move_elevator = 2131231525;

    public static int ic_move_elevator_active = 2131231526;

    public static int ic_move_escalator = 2131231527;

    public static int ic_move_escalator_active = 2131231528;

    public static int ic_move_stair = 2131231529;

    public static int ic_move_stair_active = 2131231530;

    public static int ic_museum_od = 2131231536;

    public static int ic_newpost = 2131231539;

    public static int ic_park_search = 2131231551;

    public static int ic_parks_od = 2131231553;

    public static int ic_pick_up = 2131231631;

    public static int ic_privacy = 2131231636;

    public static int ic_resorts_search = 2131231654;

    public static int ic_rest_area = 2131231655;

    public static int ic_ring_notification = 2131231656;

    public static int ic_sad_cloud = 2131231659;

    public static int ic_share_bg = 2131231669;

    public static int ic_share_more = 2131231671;

    public static int ic_share_wall = 2131231672;

    public static int ic_smoking = 2131231674;

    public static int ic_speakers = 2131231675;

    public static int ic_stadiums_od = 2131231678;

    public static int ic_start = 2131231681;

    public static int ic_start2 = 2131231682;

    public static int ic_start_active = 2131231683;

    public static int ic_stations_od = 2131231685;

    public static int ic_stop = 2131231687;

    public static int ic_stop2 = 2131231688;

    public static int ic_stop_active = 2131231689;

    public static int ic_tab_friends = 2131231694;

    public static int ic_taxi = 2131231698;

    public static int ic_temples_od = 2131231699;

    public static int ic_terms = 2131231701;

    public static int ic_thumblistvoucher = 2131231702;

    public static int ic_time_bar = 2131231706;

    public static int ic_to_here = 2131231709;

    public static int ic_traceshow_search = 2131231724;

    public static int ic_train = 2131231725;

    public static int ic_train_search = 2131231726;

    public static int ic_twitter = 2131231727;

    public static int ic_twitter_ts = 2131231728;

    public static int ic_universities_od = 2131231730;

    public static int ic_update = 2131231734;

    public static int ic_views_list = 2131231743;

    public static int ic_wall = 2131231750;

    public static int ic_wc = 2131231754;

    public static int icon_airport = 2131231759;

    public static int icon_back = 2131231760;

    public static int icon_email = 2131231763;

    public static int icon_hotels = 2131231767;

    public static int icon_malls = 2131231771;

    public static int icon_map_reverse = 2131231772;

    public static int icon_menu = 2131231773;

    public static int icon_name = 2131231774;

    public static int icon_parks = 2131231775;

    public static int icon_password = 2131231776;

    public static int icon_search = 2131231777;

    public static int icon_stations = 2131231779;

    public static int icon_wifi = 2131231788;

    public static int image_place_holder_fail = 2131231817;

    public static int image_place_holder_loading = 2131231818;

    public static int information = 2131231827;

    public static int torrevia_logos = 2131231829;

    public static int loading = 2131231844;

    public static int loading_1 = 2131231845;

    public static int loading_10 = 2131231846;

    public static int loading_11 = 2131231847;

    public static int loading_12 = 2131231848;

    public static int loading_2 = 2131231849;

    public static int loading_3 = 2131231850;

    public static int loading_4 = 2131231851;

    public static int loading_5 = 2131231852;

    public static int loading_6 = 2131231853;

    public static int loading_7 = 2131231854;

    public static int loading_8 = 2131231855;

    public static int loading_9 = 2131231856;

    public static int logo_new = 2131231865;

    public static int marker_rect = 2131231882;

    public static int mylocation_20px = 2131231962;

    public static int node_direction = 2131231965;

    public static int nonselecteditem_dot = 2131231966;

    public static int orage_cicle = 2131231983;

    public static int outline_four_rounded_8dp_corner_bg = 2131231984;

    public static int poi_accessories = 2131231995;

    public static int poi_atm = 2131231996;

    public static int poi_babycare = 2131231997;

    public static int poi_baggage_check = 2131231998;

    public static int poi_baggage_claim = 2131231999;

    public static int poi_baggage_storage = 2131232000;

    public static int poi_beauty = 2131232001;

    public static int poi_bus = 2131232002;

    public static int poi_car_parking = 2131232003;

    public static int poi_carousel = 2131232004;

    public static int poi_charging = 2131232005;

    public static int poi_checkin_counter = 2131232006;

    public static int poi_conference = 2131232007;

    public static int poi_counter = 2131232008;

    public static int poi_currency_exchange = 2131232009;

    public static int poi_default = 2131232010;

    public static int poi_default_no_shadow = 2131232011;

    public static int poi_departures_gate = 2131232012;

    public static int poi_duty_free = 2131232013;

    public static int poi_electrics = 2131232014;

    public static int poi_elevator = 2131232015;

    public static int poi_elevator_no_shadow = 2131232016;

    public static int poi_escalator = 2131232017;

    public static int poi_escalator_no_shadow = 2131232018;

    public static int poi_exhibitor = 2131232019;

    public static int poi_exit = 2131232020;

    public static int poi_fashions = 2131232021;

    public static int poi_fire_exit = 2131232022;

    public static int poi_flight_information = 2131232023;

    public static int poi_food_new = 2131232024;

    public static int poi_furnishings = 2131232025;

    public static int poi_game_cards = 2131232026;

    public static int poi_game_slots = 2131232027;

    public static int poi_gate_empty = 2131232028;

    public static int poi_handicap = 2131232029;

    public static int poi_info = 2131232030;

    public static int poi_jewelry = 2131232032;

    public static int poi_kidsplay = 2131232033;

    public static int poi_location_marker = 2131232034;

    public static int poi_lost_found = 2131232035;

    public static int poi_lounge = 2131232036;

    public static int poi_makeup = 2131232037;

    public static int poi_medical = 2131232038;

    public static int poi_metro = 2131232039;

    public static int poi_motor_parking = 2131232040;

    public static int poi_ostomate_toilet = 2131232041;

    public static int poi_parking = 2131232042;

    public static int poi_passport_control = 2131232043;

    public static int poi_pickup_point = 2131232044;

    public static int poi_pokemon = 2131232045;

    public static int poi_police = 2131232046;

    public static int poi_prayer_room = 2131232047;

    public static int poi_public_chair = 2131232048;

    public static int poi_shoes = 2131232049;

    public static int poi_sleep_room = 2131232050;

    public static int poi_smoking = 2131232051;

    public static int poi_sporting = 2131232052;

    public static int poi_stair = 2131232053;

    public static int poi_stair_no_shadow = 2131232054;

    public static int poi_stroller = 2131232055;

    public static int poi_taxi = 2131232056;

    public static int poi_theather = 2131232057;

    public static int poi_ticket = 2131232058;

    public static int poi_top_circle = 2131232059;

    public static int poi_transfer = 2131232060;

    public static int poi_valet = 2131232061;

    public static int poi_vehicle_charging_station = 2131232062;

    public static int poi_villa_s = 2131232063;

    public static int poi_water = 2131232064;

    public static int poi_wc = 2131232065;

    public static int poi_wc_baby = 2131232066;

    public static int police = 2131232068;

    public static int popup_bg = 2131232069;

    public static int popup_bg_2 = 2131232070;

    public static int primary_cirle_background = 2131232075;

    public static int qr_code = 2131232151;

    public static int rect = 2131232154;

    public static int rect_circle = 2131232156;

    public static int rect_corner = 2131232157;

    public static int red_cicle = 2131232159;

    public static int red_circle = 2131232160;

    public static int rounded_textview = 2131232167;

    public static int screen01 = 2131232171;

    public static int selecteditem_dot = 2131232177;

    public static int shape_round_corner = 2131232183;

    public static int shape_round_corner_btn = 2131232185;

    public static int shape_round_corner_selected = 2131232186;

    public static int smoking = 2131232191;

    public static int vnu_logo = 2131232265;

    public static int wc = 2131232269;

    public static int white_circle_background = 2131232270;

    public static int white_rect = 2131232271;

    public static int yelow_circle = 2131232273;
  }

  public static final class font {
    private font() {}

    public static int baumans = 2131296256;
  }

  /** R.id as the code names it: the same ids as ViewIds. */
  public static final class id extends ViewIds {
  }

  public static class ViewIds {
    public static int photo = 2131364890;

    public static int about_btn_facebook = 2131361809;

    public static int about_btn_instagram = 2131361810;

    public static int about_btn_twitter = 2131361811;

    public static int about_build_version = 2131361812;

    public static int about_text = 2131361813;

    public static int activity_cover = 2131361875;

    public static int activity_indoor_layout = 2131361876;

    public static int activity_maps_layout = 2131361877;

    public static int airport_code_edt = 2131361883;

    public static int appbar_layout = 2131361908;

    public static int available_percent = 2131361922;

    public static int base_venue_header_more = 2131361940;

    public static int base_venue_header_venue_name = 2131361941;

    public static int bb_menu_deal = 2131361943;

    public static int bb_menu_exhibitor = 2131361944;

    public static int bb_menu_map = 2131361945;

    public static int bb_menu_press_release = 2131361946;

    public static int bb_menu_setting = 2131361947;

    public static int bb_menu_speaker = 2131361948;

    public static int bb_menu_wall = 2131361949;

    public static int binh_tan = 2131361961;

    public static int bottom_navigation_others_venues = 2131361969;

    public static int bottom_navigation_trade_show = 2131361970;

    public static int bottom_navigation_vn_expo = 2131361971;

    public static int btn_finish = 2131362102;

    public static int btn_skip = 2131362111;

    public static int change_venue_icon = 2131362195;

    public static int change_venue_layout = 2131362196;

    public static int choose_venue_layout = 2131362205;

    public static int click_btn = 2131362223;

    public static int comment_bottom_layout = 2131362247;

    public static int comment_edit_text = 2131362248;

    public static int comment_item_content = 2131362249;

    public static int comment_item_time = 2131362250;

    public static int comment_item_user_name = 2131362251;

    public static int comment_recycler_view = 2131362252;

    public static int comment_send = 2131362253;

    public static int content = 2131362271;

    public static int content_fly = 2131362277;

    public static int content_notify_tv = 2131362279;

    public static int content_webview = 2131362283;

    public static int cover_recyclerView = 2131362290;

    public static int deal_event_header = 2131362319;

    public static int deal_event_pager = 2131362320;

    public static int deal_event_root_view = 2131362321;

    public static int deal_event_tab = 2131362322;

    public static int deal_item_description = 2131362323;

    public static int deal_item_goto_store = 2131362324;

    public static int deal_item_image = 2131362325;

    public static int deal_item_info = 2131362326;

    public static int deal_item_locate = 2131362327;

    public static int deal_item_poi_avatar = 2131362328;

    public static int deal_item_poi_floor_level = 2131362329;

    public static int deal_item_poi_name = 2131362330;

    public static int deal_item_share_text = 2131362331;

    public static int deal_item_title = 2131362332;

    public static int deal_item_venue_name = 2131362333;

    public static int deals_recycler_view = 2131362334;

    public static int dialog_loading_image = 2131362350;

    public static int dialog_loading_layout = 2131362351;

    public static int direction_choose_on_map = 2131362354;

    public static int direction_delete = 2131362355;

    public static int direction_from = 2131362356;

    public static int direction_from_clear = 2131362357;

    public static int direction_header = 2131362358;

    public static int direction_header_separator = 2131362359;

    public static int direction_layout = 2131362360;

    public static int direction_list_poi = 2131362361;

    public static int direction_my_location = 2131362362;

    public static int direction_swap = 2131362363;

    public static int direction_to = 2131362364;

    public static int direction_to_clear = 2131362365;

    public static int divider = 2131362372;

    public static int download_progress_layout = 2131362377;

    public static int download_venue_current_status = 2131362378;

    public static int download_venue_download_button = 2131362379;

    public static int download_venue_file_size = 2131362380;

    public static int download_venue_layout = 2131362381;

    public static int download_venue_progress = 2131362382;

    public static int download_venue_status_layout = 2131362383;

    public static int dragView = 2131362392;

    public static int edit_poi_address = 2131362405;

    public static int edit_poi_close_time = 2131362406;

    public static int edit_poi_cover = 2131362407;

    public static int edit_poi_name = 2131362408;

    public static int edit_poi_open_time = 2131362409;

    public static int edit_poi_phone = 2131362410;

    public static int edit_poi_radius = 2131362411;

    public static int edit_poi_type = 2131362412;

    public static int edit_poi_website = 2131362413;

    public static int email_edt = 2131362450;

    public static int email_form = 2131362451;

    public static int event_item_address = 2131362510;

    public static int event_item_info = 2131362511;

    public static int event_item_location = 2131362512;

    public static int event_item_start_date = 2131362513;

    public static int event_item_start_time = 2131362514;

    public static int event_item_title = 2131362515;

    public static int event_recycler_view = 2131362516;

    public static int exhibitors_recycler_view = 2131362518;

    public static int fair_program_item = 2131362527;

    public static int filter_venue_airport_checkbox = 2131362536;

    public static int filter_venue_airport_row = 2131362537;

    public static int filter_venue_hotels_checkbox = 2131362538;

    public static int filter_venue_hotels_row = 2131362539;

    public static int filter_venue_malls_checkbox = 2131362540;

    public static int filter_venue_malls_row = 2131362541;

    public static int filter_venue_parks_checkbox = 2131362542;

    public static int filter_venue_parks_row = 2131362543;

    public static int filter_venue_stations_checkbox = 2131362544;

    public static int filter_venue_stations_row = 2131362545;

    public static int filter_venue_tourist_checkbox = 2131362546;

    public static int filter_venue_tourist_row = 2131362547;

    public static int filter_venue_trade_show_checkbox = 2131362548;

    public static int filter_venue_trade_show_row = 2131362549;

    public static int floating_search_view = 2131362594;

    public static int floating_search_view_deals = 2131362595;

    public static int floating_search_view_exhibitors = 2131362596;

    public static int floating_search_view_speakers = 2131362597;

    public static int floor_picker_btn_layout = 2131362599;

    public static int floor_picker_button_dropdown = 2131362600;

    public static int floor_picker_button_name = 2131362601;

    public static int floor_picker_item_name = 2131362602;

    public static int floor_picker_layout = 2131362603;

    public static int floor_picker_recycle_view = 2131362604;

    public static int fly_layout = 2131362605;

    public static int follow_social_layout = 2131362607;

    public static int forgot_password = 2131362609;

    public static int fragment = 2131362612;

    public static int fragment_exhibitor_header = 2131362617;

    public static int fragment_exhibitor_root = 2131362618;

    public static int fragment_place = 2131362620;

    public static int fragment_speaker_header = 2131362621;

    public static int fragment_speaker_root = 2131362622;

    public static int from_img = 2131362624;

    public static int go_to_sign_in = 2131362639;

    public static int graphicOverlay = 2131362647;

    public static int ha_dong = 2131362693;

    public static int header = 2131362694;

    public static int header_back = 2131362697;

    public static int header_control_bar = 2131362699;

    public static int header_right_button = 2131362700;

    public static int header_routing_bar = 2131362701;

    public static int header_routing_bar_close = 2131362702;

    public static int header_separator = 2131362703;

    public static int header_title = 2131362704;

    public static int history_item_content = 2131362710;

    public static int history_item_time = 2131362711;

    public static int image = 2131362753;

    public static int image_1 = 2131362792;

    public static int img_icon = 2131362849;

    public static int img_pager_item = 2131362851;

    public static int indoor_fragment = 2131362864;

    public static int indoor_menu_popup_change_venue = 2131362865;

    public static int indoor_menu_popup_share_facebook = 2131362866;

    public static int indoor_menu_popup_venue_info = 2131362867;

    public static int indoor_search_content_categories_recycle_view = 2131362868;

    public static int indoor_search_content_categories_title = 2131362869;

    public static int indoor_search_content_category_cancel = 2131362870;

    public static int indoor_search_content_category_header = 2131362871;

    public static int indoor_search_content_category_header_floor = 2131362872;

    public static int indoor_search_content_category_name = 2131362873;

    public static int indoor_search_content_facilities_recycle_view = 2131362874;

    public static int indoor_search_content_facilities_title = 2131362875;

    public static int indoor_search_content_layout_facilities = 2131362876;

    public static int indoor_search_content_layout_facilities_categories = 2131362877;

    public static int indoor_search_content_layout_id = 2131362878;

    public static int indoor_search_content_pois_recycle_view = 2131362879;

    public static int indoor_search_top = 2131362880;

    public static int indoor_search_top_recycle_view = 2131362881;

    public static int indoor_share_btn = 2131362882;

    public static int indoor_view_header_layout = 2131362883;

    public static int indoor_view_search_header_back = 2131362884;

    public static int indoor_view_search_header_more = 2131362885;

    public static int info_img = 2131362888;

    public static int torrevia_tv = 2131362891;

    public static int int_switch_btn = 2131362892;

    public static int language_code_edt = 2131363051;

    public static int languages_btn = 2131363052;

    public static int layout_bottom = 2131363102;

    public static int layout_divider = 2131363119;

    public static int layout_exhibitors_detail = 2131363122;

    public static int layout_post_choose_source = 2131363146;

    public static int layout_post_image_content = 2131363147;

    public static int layout_profile = 2131363148;

    public static int layout_viewpager_switch_layout = 2131363175;

    public static int layout_vnu_inform = 2131363176;

    public static int layout_vnu_logo = 2131363177;

    public static int left_margin = 2131363186;

    public static int line1 = 2131363190;

    public static int line2 = 2131363191;

    public static int list = 2131363212;

    public static int login_by_fb_btn = 2131363242;

    public static int login_form = 2131363243;

    public static int logo_inmap_layout = 2131363244;

    public static int loyalty_history = 2131363245;

    public static int loyalty_history_recycler_view = 2131363246;

    public static int loyalty_level = 2131363247;

    public static int loyalty_summary_content = 2131363248;

    public static int loyalty_summary_recycler_view = 2131363249;

    public static int loyalty_total_point = 2131363250;

    public static int mapView = 2131363272;

    public static int map_cancel_drop_pin = 2131363273;

    public static int map_center_marker = 2131363274;

    public static int map_first_btn = 2131363275;

    public static int map_relative_layout = 2131363276;

    public static int map_second_btn = 2131363277;

    public static int map_select_drop_pin = 2131363278;

    public static int map_select_drop_pin_layout = 2131363279;

    public static int map_title_search_venue_content = 2131363280;

    public static int map_title_venue_name_content = 2131363281;

    public static int marker_title = 2131363282;

    public static int menu_home_avatar = 2131363311;

    public static int menu_home_help = 2131363312;

    public static int menu_home_setting = 2131363313;

    public static int menu_home_user_name = 2131363314;

    public static int menu_item_icon = 2131363315;

    public static int menu_item_name = 2131363316;

    public static int menu_recycler_view = 2131363318;

    public static int new_post_back = 2131363392;

    public static int new_post_camera = 2131363393;

    public static int new_post_clear_image = 2131363394;

    public static int new_post_edit_text = 2131363395;

    public static int new_post_gallery = 2131363396;

    public static int new_post_image = 2131363397;

    public static int new_post_submit = 2131363398;

    public static int new_post_venue_name = 2131363399;

    public static int no_btn = 2131363403;

    public static int note_policy = 2131363407;

    public static int notification_header = 2131363409;

    public static int notification_number_tv = 2131363412;

    public static int open_map_btn = 2131363427;

    public static int open_map_with_code_btn = 2131363428;

    public static int pager_introduction = 2131363453;

    public static int park_img = 2131363460;

    public static int park_layout = 2131363461;

    public static int park_name_txt = 2131363462;

    public static int poi_ads = 2131363477;

    public static int poi_booth_number = 2131363478;

    public static int poi_category_icon = 2131363479;

    public static int poi_category_name = 2131363480;

    public static int poi_contact_name = 2131363481;

    public static int poi_description = 2131363482;

    public static int poi_email = 2131363483;

    public static int poi_facility_icon = 2131363484;

    public static int poi_facility_name = 2131363485;

    public static int poi_floor = 2131363486;

    public static int poi_from_btn = 2131363487;

    public static int poi_info_content_layout = 2131363489;

    public static int poi_info_detail_layout = 2131363490;

    public static int poi_info_from_layout = 2131363491;

    public static int poi_info_indoor = 2131363492;

    public static int poi_info_indoor_layout = 2131363493;

    public static int poi_info_info = 2131363494;

    public static int poi_info_name = 2131363495;

    public static int poi_info_to_layout = 2131363496;

    public static int poi_item_avatar = 2131363497;

    public static int poi_item_floor = 2131363498;

    public static int poi_item_info = 2131363499;

    public static int poi_item_location = 2131363500;

    public static int poi_item_name = 2131363501;

    public static int poi_item_position = 2131363502;

    public static int poi_mailing_address = 2131363503;

    public static int poi_name = 2131363504;

    public static int poi_near_drop_pin = 2131363505;

    public static int poi_phone = 2131363506;

    public static int poi_time = 2131363507;

    public static int poi_to_btn = 2131363508;

    public static int poi_website = 2131363510;

    public static int powered_by_tv = 2131363517;

    public static int press_release_item = 2131363522;

    public static int preview = 2131363524;

    public static int qr_code_img = 2131363547;

    public static int qr_code_layout = 2131363548;

    public static int refresh_ic = 2131363578;

    public static int refresh_layout = 2131363579;

    public static int request_car_pager = 2131363585;

    public static int reset_password_btn = 2131363586;

    public static int routing_bar_btn1 = 2131363646;

    public static int routing_bar_btn1_border = 2131363647;

    public static int routing_bar_btn1_layout = 2131363648;

    public static int routing_bar_btn2 = 2131363649;

    public static int routing_bar_btn2_border = 2131363650;

    public static int routing_bar_btn2_layout = 2131363651;

    public static int routing_bar_btn3 = 2131363652;

    public static int routing_bar_btn3_border = 2131363653;

    public static int routing_bar_btn3_layout = 2131363654;

    public static int routing_bar_btn4 = 2131363655;

    public static int routing_bar_btn4_border = 2131363656;

    public static int routing_bar_btn4_layout = 2131363657;

    public static int routing_bar_destination_floor_name = 2131363658;

    public static int routing_bar_distance_1 = 2131363659;

    public static int routing_bar_distance_2 = 2131363660;

    public static int routing_bar_from_poi = 2131363661;

    public static int routing_bar_layout = 2131363662;

    public static int routing_bar_original_floor_name = 2131363663;

    public static int routing_bar_to_poi = 2131363664;

    public static int routing_bar_total_distance = 2131363665;

    public static int routing_bar_total_time = 2131363666;

    public static int schedule_item = 2131363745;

    public static int search_content_parent_layout = 2131363764;

    public static int search_poi_layout = 2131363770;

    public static int search_venue_delete = 2131363775;

    public static int search_venue_from = 2131363776;

    public static int search_venue_from_clear = 2131363777;

    public static int search_venue_header = 2131363778;

    public static int search_venue_header_separator = 2131363779;

    public static int search_venue_list_poi = 2131363780;

    public static int search_venue_results_list = 2131363781;

    public static int search_venue_swap = 2131363782;

    public static int search_venue_title = 2131363783;

    public static int search_venue_to = 2131363784;

    public static int search_venue_to_clear = 2131363785;

    public static int search_venues_filter_layout = 2131363786;

    public static int select_venue_recycler = 2131363797;

    public static int select_venue_root_view = 2131363798;

    public static int select_venue_search_box = 2131363799;

    public static int select_venue_search_close = 2131363800;

    public static int select_venue_search_frame = 2131363801;

    public static int select_venue_search_frame_2 = 2131363802;

    public static int select_venue_type_header_layout = 2131363803;

    public static int setting_build_version = 2131363810;

    public static int setting_header = 2131363811;

    public static int setting_item_icon = 2131363812;

    public static int setting_item_notify = 2131363813;

    public static int setting_item_text = 2131363814;

    public static int setting_recycler_view = 2131363815;

    public static int sign_in_btn = 2131363828;

    public static int sign_in_pass = 2131363829;

    public static int sign_in_user_name = 2131363830;

    public static int sign_up_btn = 2131363831;

    public static int sign_up_email_edt = 2131363832;

    public static int sign_up_form = 2131363833;

    public static int sign_up_pass_edt = 2131363834;

    public static int sign_up_pass_retype_edt = 2131363835;

    public static int sign_up_root_view = 2131363836;

    public static int sign_up_user_name_edt = 2131363837;

    public static int skip_login = 2131363840;

    public static int sliding_layout = 2131363843;

    public static int space = 2131363857;

    public static int speaker_address = 2131363865;

    public static int speaker_avatar = 2131363866;

    public static int speaker_bio_profile = 2131363867;

    public static int speaker_email = 2131363868;

    public static int speaker_facebook_btn = 2131363869;

    public static int speaker_header_layout = 2131363870;

    public static int speaker_item_avatar = 2131363871;

    public static int speaker_item_name = 2131363872;

    public static int speaker_name = 2131363873;

    public static int speaker_social_layout = 2131363874;

    public static int speaker_twitter_btn = 2131363875;

    public static int speaker_website = 2131363876;

    public static int speakers_recycler_view = 2131363877;

    public static int splash_layout = 2131363883;

    public static int splash_venue_check_in = 2131363884;

    public static int splash_venue_close = 2131363885;

    public static int splash_venue_image = 2131363886;

    public static int status_load_data = 2131363924;

    public static int swipeContainer = 2131363943;

    public static int tan_phu = 2131363976;

    public static int text = 2131363981;

    public static int textView = 2131364001;

    public static int title = 2131364063;

    public static int titleTextView = 2131364089;

    public static int title_indoor_view = 2131364093;

    public static int title_indoor_view_layout = 2131364094;

    public static int title_notity_tv = 2131364095;

    public static int title_poi = 2131364097;

    public static int to_img = 2131364100;

    public static int toast_content = 2131364101;

    public static int toast_layout_root = 2131364102;

    public static int toolbar = 2131364104;

    public static int txt_name = 2131364698;

    public static int venue_address = 2131364710;

    public static int venue_btn = 2131364711;

    public static int venue_info_city = 2131364712;

    public static int venue_info_content_layout = 2131364713;

    public static int venue_info_detail_layout = 2131364714;

    public static int venue_info_from_layout = 2131364715;

    public static int venue_info_indoor_layout = 2131364716;

    public static int venue_info_name = 2131364717;

    public static int venue_info_to_layout = 2131364718;

    public static int venue_item_address = 2131364719;

    public static int venue_item_avatar = 2131364720;

    public static int venue_item_distance = 2131364721;

    public static int venue_item_info = 2131364722;

    public static int venue_item_location = 2131364723;

    public static int venue_item_name = 2131364724;

    public static int venue_not_available_tv = 2131364727;

    public static int venue_phone = 2131364728;

    public static int venue_phone_layout = 2131364729;

    public static int venue_sub_floor_layout = 2131364730;

    public static int venue_time = 2131364731;

    public static int venue_type_clear = 2131364732;

    public static int venue_type_item_icon = 2131364733;

    public static int venue_type_item_text = 2131364734;

    public static int venue_type_name = 2131364735;

    public static int venue_website = 2131364736;

    public static int venue_website_layout = 2131364737;

    public static int viewPagerCountDots = 2131364774;

    public static int view_map_search_content_layout = 2131364785;

    public static int view_map_search_view_layout = 2131364786;

    public static int view_pager_indoor = 2131364790;

    public static int viewpager_content_venue = 2131364804;

    public static int vn_switch_btn = 2131364809;

    public static int voucher_code = 2131364812;

    public static int voucher_item_description = 2131364815;

    public static int voucher_item_expire_date = 2131364816;

    public static int voucher_item_qr_code = 2131364817;

    public static int voucher_item_redeem = 2131364818;

    public static int voucher_item_venue_name = 2131364819;

    public static int voucher_list_recycler_view = 2131364820;

    public static int voucher_point = 2131364821;

    public static int wall_header = 2131364823;

    public static int wall_item_comment = 2131364824;

    public static int wall_item_comment_count = 2131364825;

    public static int wall_item_friend_avatar = 2131364826;

    public static int wall_item_friend_description = 2131364827;

    public static int wall_item_friend_name = 2131364828;

    public static int wall_item_image = 2131364829;

    public static int wall_item_like = 2131364830;

    public static int wall_item_like_count = 2131364831;

    public static int wall_item_share = 2131364832;

    public static int wall_item_time = 2131364833;

    public static int wall_item_venue = 2131364834;

    public static int wall_new_post = 2131364835;

    public static int wall_notify = 2131364836;

    public static int wall_retry_button = 2131364837;

    public static int wifi_header = 2131364849;

    public static int yes_btn = 2131364889;

    ViewIds() {}
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 2131558430;

    public static int activity_basic_webview = 2131558434;

    public static int activity_directions = 2131558449;

    public static int activity_edit_poi = 2131558450;

    public static int activity_filter_venue = 2131558454;

    public static int activity_forgot_password = 2131558455;

    public static int activity_greeting = 2131558457;

    public static int activity_indoor = 2131558464;

    public static int activity_indoor_2 = 2131558465;

    public static int activity_indoor_view = 2131558466;

    public static int activity_intro = 2131558467;

    public static int activity_map = 2131558474;

    public static int activity_maps = 2131558475;

    public static int activity_maps_main = 2131558476;

    public static int activity_new_post2 = 2131558479;

    public static int activity_poiinfo = 2131558483;

    public static int activity_post_comment = 2131558484;

    public static int activity_search_venue = 2131558497;

    public static int activity_select_venue = 2131558498;

    public static int activity_setting = 2131558500;

    public static int activity_sign_in = 2131558501;

    public static int activity_sign_up = 2131558502;

    public static int activity_speaker_info = 2131558504;

    public static int activity_splash = 2131558505;

    public static int activity_venue_info = 2131558512;

    public static int activity_view_map_content = 2131558513;

    public static int activity_voucher_list = 2131558516;

    public static int barcode_capture = 2131558525;

    public static int base_header_with_back = 2131558526;

    public static int base_venue_header = 2131558527;

    public static int content_basic_webview = 2131558545;

    public static int content_directions = 2131558546;

    public static int content_filter_venue = 2131558547;

    public static int content_greeting = 2131558548;

    public static int content_indoor_view = 2131558549;

    public static int content_loyalty = 2131558550;

    public static int content_post_comment = 2131558551;

    public static int content_search_venue = 2131558554;

    public static int content_select_venue = 2131558555;

    public static int content_setting = 2131558556;

    public static int content_sign_in = 2131558557;

    public static int content_sign_up = 2131558558;

    public static int content_splash = 2131558559;

    public static int content_venue_info = 2131558560;

    public static int custom_toast = 2131558569;

    public static int deal_item = 2131558572;

    public static int dialog_fragment_menu = 2131558605;

    public static int dialog_loading = 2131558613;

    public static int dialog_notity_custom_view = 2131558623;

    public static int download_venue_status = 2131558658;

    public static int event_item = 2131558661;

    public static int floor_picker_button_layout = 2131558670;

    public static int floor_picker_item = 2131558671;

    public static int fragment_deal_event = 2131558686;

    public static int fragment_deals = 2131558687;

    public static int fragment_directions = 2131558690;

    public static int fragment_events = 2131558706;

    public static int fragment_exhibitors = 2131558708;

    public static int fragment_indoor_setting = 2131558715;

    public static int fragment_loyalty = 2131558720;

    public static int fragment_outdoor_view = 2131558727;

    public static int fragment_press_release = 2131558746;

    public static int fragment_setting = 2131558754;

    public static int fragment_speakers = 2131558756;

    public static int fragment_wall = 2131558767;

    public static int header_routing_title = 2131558771;

    public static int indoor_menu_popup = 2131558836;

    public static int indoor_search_content_layout = 2131558837;

    public static int indoor_view_search_header = 2131558838;

    public static int torrevia_activity_cover = 2131558839;

    public static int intro_pager_item = 2131558849;

    public static int layout_button_share = 2131558960;

    public static int list_air_port_fragment = 2131559006;

    public static int loyalty_history_item = 2131559009;

    public static int loyalty_summary_item = 2131559010;

    public static int map_title = 2131559020;

    public static int marker_custom_info_contents = 2131559021;

    public static int menu_home_header = 2131559054;

    public static int menu_home_item = 2131559055;

    public static int my_text_layout = 2131559097;

    public static int one_fragment = 2131559118;

    public static int poi_category_item = 2131559121;

    public static int poi_custom_info_window = 2131559122;

    public static int poi_facility_item = 2131559123;

    public static int poi_info_panel_layout = 2131559124;

    public static int poi_popup2 = 2131559125;

    public static int poi_top_item = 2131559126;

    public static int poi_type_item = 2131559127;

    public static int pois_facilities_and_categories = 2131559128;

    public static int post_comment_item = 2131559131;

    public static int routing_bar_view = 2131559181;

    public static int search_poi_view = 2131559186;

    public static int search_venues_filter = 2131559190;

    public static int second_fragment = 2131559191;

    public static int setting_item = 2131559195;

    public static int simple_venue_type_item = 2131559198;

    public static int simple_venue_type_item_dark = 2131559199;

    public static int speaker_item = 2131559206;

    public static int splash_venue_popup = 2131559207;

    public static int test_activity = 2131559212;

    public static int text_bubble_where_place = 2131559214;

    public static int venue_info_window = 2131559226;

    public static int venue_item = 2131559227;

    public static int venue_item_header = 2131559228;

    public static int voucher_item = 2131559230;

    public static int wall_item = 2131559231;
  }

  public static final class menu {
    private menu() {}

    public static int activity_poi_info = 2131689472;

    public static int menu_indoor_others = 2131689474;

    public static int menu_indoor_trade_show = 2131689475;

    public static int menu_indoor_vn_expo = 2131689476;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_navigation_arrow_forward = 2131755009;

    public static int ic_navigation_check = 2131755010;
  }

  public static final class raw {
    private raw() {}

    public static int gmaps_style = 2131951617;
  }

  public static final class string {
    private string() {}

    public static int about_torrevia = 2132017305;

    public static int add_a_comment = 2132017310;

    public static int address = 2132017316;

    public static int airport = 2132017322;

    public static int airports = 2132017323;

    public static int already_have_account = 2132017330;

    public static int announcement = 2132017338;

    public static int app_name = 2132017339;

    public static int ask_to_leave_feedback = 2132017342;

    public static int at = 2132017346;

    public static int available = 2132017349;

    public static int b1 = 2132017351;

    public static int bio_profile = 2132017367;

    public static int booth_number = 2132017385;

    public static int build = 2132017401;

    public static int build_version = 2132017402;

    public static int cancel = 2132017420;

    public static int car_parking = 2132017423;

    public static int categories = 2132017424;

    public static int categories_in = 2132017425;

    public static int change_venue = 2132017474;

    public static int charging = 2132017478;

    public static int checkin = 2132017480;

    public static int checking_key_of_venue = 2132017483;

    public static int choose_image_from = 2132017490;

    public static int choose_on_map = 2132017492;

    public static int church = 2132017495;

    public static int close_time = 2132017499;

    public static int comments = 2132017533;

    public static int conference = 2132017554;

    public static int contact_personal_name = 2132017567;

    public static int convert_to_voucher = 2132017612;

    public static int copy = 2132017614;

    public static int copy_right_torrevia = 2132017615;

    public static int counter = 2132017618;

    public static int deals = 2132017687;

    public static int delete = 2132017692;

    public static int description = 2132017697;

    public static int download_data_fail_please_retry = 2132017747;

    public static int downloaded = 2132017748;

    public static int downloading_data = 2132017749;

    public static int drinking = 2132017750;

    public static int drinks = 2132017751;

    public static int driving_directions = 2132017752;

    public static int duplicate_with_dest_poi = 2132017754;

    public static int duplicate_with_start_poi = 2132017755;

    public static int e_locker = 2132017756;

    public static int edit_poi = 2132017773;

    public static int email = 2132017784;

    public static int email_torrevia = 2132017785;

    public static int enter_key_of_private_venue = 2132017796;

    public static int entrance = 2132017800;

    public static int error_404_not_found = 2132017804;

    public static int error_auth_failed = 2132017807;

    public static int error_data_format_validate_failed = 2132017813;

    public static int error_generic_error = 2132017816;

    public static int error_generic_server_down = 2132017817;

    public static int error_generic_server_timeout = 2132017818;

    public static int error_no_internet = 2132017828;

    public static int error_no_network_connection = 2132017829;

    public static int error_parsing_failed = 2132017830;

    public static int error_server = 2132017832;

    public static int error_unstable_network = 2132017838;

    public static int events = 2132017869;

    public static int exhibitors = 2132017872;

    public static int exit = 2132017873;

    public static int expire = 2132017884;

    public static int extracting = 2132017891;

    public static int f1 = 2132017892;

    public static int f2 = 2132017893;

    public static int f3 = 2132017894;

    public static int f4 = 2132017895;

    public static int f5 = 2132017896;

    public static int f6 = 2132017897;

    public static int facilities = 2132017902;

    public static int fair_program = 2132017917;

    public static int fair_program_vn_expo = 2132017918;

    public static int feed_time_day = 2132017926;

    public static int feed_time_hour = 2132017927;

    public static int feed_time_hours = 2132017928;

    public static int feed_time_minute = 2132017929;

    public static int feed_time_minutes = 2132017930;

    public static int feedback = 2132017931;

    public static int feedback_to_us = 2132017932;

    public static int fg = 2132017934;

    public static int filter = 2132017935;

    public static int filter_venue = 2132017939;

    public static int fire_exit = 2132017947;

    public static int follow_us = 2132017952;

    public static int forgot_password = 2132017963;

    public static int fr = 2132017968;

    public static int from = 2132017970;

    public static int from_here = 2132017971;

    public static int full = 2132017973;

    public static int games = 2132017979;

    public static int getting_info_of_venue = 2132017987;

    public static int gifts_stationery = 2132017993;

    public static int google_maps_key = 2132018006;

    public static int handicap_wc = 2132018015;

    public static int has_available_spaces = 2132018016;

    public static int help = 2132018024;

    public static int history = 2132018040;

    public static int hotel = 2132018043;

    public static int hotels = 2132018044;

    public static int how_is_the_app = 2132018046;

    public static int info = 2132018175;

    public static int torrevia = 2132018176;

    public static int international = 2132018180;

    public static int join = 2132018185;

    public static int kiosk_location = 2132018193;

    public static int later = 2132018204;

    public static int latest = 2132018205;

    public static int level = 2132018207;

    public static int locate = 2132018213;

    public static int location = 2132018214;

    public static int login_by_facebook = 2132018217;

    public static int logout = 2132018221;

    public static int loyalty = 2132018230;

    public static int mailing_address = 2132018249;

    public static int make_up_room = 2132018250;

    public static int mall = 2132018251;

    public static int malls = 2132018259;

    public static int map = 2132018260;

    public static int marked_location = 2132018262;

    public static int megabytes = 2132018286;

    public static int message_route_found = 2132018312;

    public static int message_route_not_found = 2132018313;

    public static int meter = 2132018317;

    public static int minute_in_route = 2132018320;

    public static int more = 2132018323;

    public static int more_info = 2132018324;

    public static int more_venues = 2132018325;

    public static int motor_parking = 2132018326;

    public static int museum = 2132018402;

    public static int must_login_to_use = 2132018405;

    public static int my_contacts = 2132018408;

    public static int my_deals = 2132018409;

    public static int my_events = 2132018411;

    public static int my_exhibitors = 2132018412;

    public static int my_location = 2132018413;

    public static int my_speakers = 2132018415;

    public static int name = 2132018418;

    public static int near = 2132018423;

    public static int near_full = 2132018424;

    public static int nearby = 2132018425;

    public static int new_post = 2132018431;

    public static int no = 2132018435;

    public static int no_camera_permission = 2132018441;

    public static int no_data = 2132018442;

    public static int no_indoor_map_found = 2132018444;

    public static int no_internet = 2132018445;

    public static int no_poi_found = 2132018446;

    public static int note_policy = 2132018455;

    public static int ok = 2132018466;

    public static int open_time = 2132018467;

    public static int park = 2132018471;

    public static int parking = 2132018473;

    public static int parks = 2132018517;

    public static int password = 2132018520;

    public static int password_not_match = 2132018524;

    public static int permission_camera_rationale = 2132018531;

    public static int permission_location_rationale = 2132018532;

    public static int phone = 2132018537;

    public static int pickup_point = 2132018546;

    public static int please_install_Google_map_to_use_this_function = 2132018550;

    public static int please_wait_when_downloading_data = 2132018552;

    public static int plenty_of_space = 2132018553;

    public static int poi_accessories = 2132018554;

    public static int poi_atm = 2132018555;

    public static int poi_auto = 2132018556;

    public static int poi_babycare = 2132018557;

    public static int poi_baggage_check = 2132018558;

    public static int poi_baggage_claim = 2132018559;

    public static int poi_baggage_storage = 2132018560;

    public static int poi_beauty = 2132018561;

    public static int poi_bus = 2132018563;

    public static int poi_card_books = 2132018564;

    public static int poi_carousel = 2132018565;

    public static int poi_checkin_counter = 2132018567;

    public static int poi_children_fashions = 2132018568;

    public static int poi_currency_exchange = 2132018570;

    public static int poi_department = 2132018571;

    public static int poi_drink = 2132018573;

    public static int poi_duty_free = 2132018574;

    public static int poi_electronics = 2132018575;

    public static int poi_elevator = 2132018576;

    public static int poi_entertainment = 2132018577;

    public static int poi_escalator = 2132018578;

    public static int poi_exit = 2132018580;

    public static int poi_fashions = 2132018581;

    public static int poi_flight_information = 2132018582;

    public static int poi_food = 2132018583;

    public static int poi_furnishings = 2132018585;

    public static int poi_game_card = 2132018586;

    public static int poi_game_slots = 2132018587;

    public static int poi_gate = 2132018588;

    public static int poi_handicap = 2132018589;

    public static int poi_info = 2132018591;

    public static int poi_jewelry = 2132018592;

    public static int poi_kidsplay = 2132018593;

    public static int poi_lost_found = 2132018595;

    public static int poi_lounge = 2132018596;

    public static int poi_luggage = 2132018597;

    public static int poi_medical = 2132018598;

    public static int poi_men_fashions = 2132018599;

    public static int poi_metro = 2132018600;

    public static int poi_music = 2132018601;

    public static int poi_ostomate_toilet = 2132018602;

    public static int poi_passport_control = 2132018604;

    public static int poi_photography = 2132018605;

    public static int poi_police = 2132018606;

    public static int poi_prayer_room = 2132018607;

    public static int poi_restaurants = 2132018608;

    public static int poi_seasonal = 2132018609;

    public static int poi_services = 2132018610;

    public static int poi_shoes = 2132018611;

    public static int poi_sleep_room = 2132018612;

    public static int poi_specialty = 2132018613;

    public static int poi_sporting = 2132018614;

    public static int poi_stair = 2132018615;

    public static int poi_store = 2132018616;

    public static int poi_stroller = 2132018617;

    public static int poi_sunglasses = 2132018618;

    public static int poi_teen_fashions = 2132018619;

    public static int poi_theather = 2132018620;

    public static int poi_toys_games = 2132018621;

    public static int poi_transfer = 2132018622;

    public static int poi_valet = 2132018623;

    public static int poi_vehicle_charging_station = 2132018624;

    public static int poi_villa = 2132018625;

    public static int poi_wc = 2132018626;

    public static int poi_women_fashions = 2132018628;

    public static int point = 2132018629;

    public static int pokestops = 2132018631;

    public static int post = 2132018632;

    public static int powered_by = 2132018633;

    public static int press_release = 2132018637;

    public static int press_release_vn_expo = 2132018638;

    public static int privacy = 2132018639;

    public static int privacy_link = 2132018640;

    public static int profile = 2132018642;

    public static int public_chair = 2132018655;

    public static int radius = 2132018683;

    public static int rationale_camera = 2132018691;

    public static int rationale_location = 2132018692;

    public static int raw_scan = 2132018693;

    public static int recent = 2132018697;

    public static int redeem = 2132018699;

    public static int redeeming_voucher = 2132018713;

    public static int refresh = 2132018715;

    public static int reset_password = 2132018772;

    public static int reset_password_guide = 2132018773;

    public static int resorts = 2132018774;

    public static int retry = 2132018775;

    public static int retype_password = 2132018779;

    public static int scan_badge = 2132018812;

    public static int schedule = 2132018820;

    public static int schedule_vn_expo = 2132018821;

    public static int search_deals_events = 2132018825;

    public static int search_exhibitors = 2132018826;

    public static int search_for = 2132018828;

    public static int search_indoor_hint = 2132018829;

    public static int search_speakers = 2132018831;

    public static int search_venues_hint = 2132018833;

    public static int searching_airport = 2132018835;

    public static int searching_route = 2132018836;

    public static int secret_key = 2132018840;

    public static int send = 2132018853;

    public static int send_mail = 2132018854;

    public static int setting = 2132018858;

    public static int share = 2132018863;

    public static int share_app_content = 2132018864;

    public static int share_app_with_friends = 2132018865;

    public static int share_facebook = 2132018866;

    public static int share_with_friends = 2132018867;

    public static int shoes_bags = 2132018868;

    public static int sign_in = 2132018875;

    public static int sign_in_succeed = 2132018876;

    public static int sign_up = 2132018877;

    public static int sign_up_succeed = 2132018878;

    public static int signing_in = 2132018879;

    public static int signing_up = 2132018880;

    public static int skip_login = 2132018882;

    public static int smoking = 2132018890;

    public static int speakers = 2132018891;

    public static int stadium = 2132018892;

    public static int station = 2132018897;

    public static int stations = 2132018898;

    public static int submitting_request = 2132018916;

    public static int support_qr_code = 2132018922;

    public static int tap_to_search = 2132018959;

    public static int taxi = 2132018964;

    public static int temple = 2132018966;

    public static int terms = 2132018969;

    public static int terms_link = 2132018970;

    public static int this_point_is_too_far_from_this_venue = 2132019273;

    public static int ticket = 2132019276;

    public static int title_search_airport = 2132019329;

    public static int title_search_mall = 2132019330;

    public static int to = 2132019346;

    public static int to_here = 2132019347;

    public static int top = 2132019363;

    public static int total_point = 2132019367;

    public static int tourist = 2132019370;

    public static int trade_show = 2132019371;

    public static int type = 2132019416;

    public static int university = 2132019432;

    public static int update = 2132019433;

    public static int update_app = 2132019435;

    public static int updating_data = 2132019438;

    public static int username = 2132019446;

    public static int venue_info = 2132019450;

    public static int venue_is_not_available = 2132019451;

    public static int veriry_key_fail = 2132019453;

    public static int viet_nam = 2132019454;

    public static int view = 2132019455;

    public static int view_indoor = 2132019457;

    public static int view_info = 2132019458;

    public static int vna = 2132019462;

    public static int vnu_whereplace_inform = 2132019463;

    public static int vouchers = 2132019477;

    public static int wall = 2132019480;

    public static int wc_baby = 2132019489;

    public static int web_torrevia = 2132019490;

    public static int website = 2132019491;

    public static int yesterday = 2132019511;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132082703;

    public static int AppTheme_AppBarOverlay = 2132082704;

    public static int AppTheme_TorreviaNoActionBar = 2132082705;

    public static int AppTheme_PopupOverlay = 2132082706;

    public static int Bubble_TextAppearance_Purple = 2132082989;

    public static int HomeSearchViewTheme = 2132083002;

    public static int MyTheme_Dialog = 2132083057;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ProgressWheel = new int[] {
      2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914,
      2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921
    };

    public static int ProgressWheel_pwBarColor = 0;

    public static int ProgressWheel_pwBarLength = 1;

    public static int ProgressWheel_pwBarWidth = 2;

    public static int ProgressWheel_pwCircleColor = 3;

    public static int ProgressWheel_pwContourColor = 4;

    public static int ProgressWheel_pwContourSize = 5;

    public static int ProgressWheel_pwDelayMillis = 6;

    public static int ProgressWheel_pwRadius = 7;

    public static int ProgressWheel_pwRimColor = 8;

    public static int ProgressWheel_pwRimWidth = 9;

    public static int ProgressWheel_pwSpinSpeed = 10;

    public static int ProgressWheel_pwText = 11;

    public static int ProgressWheel_pwTextColor = 12;

    public static int ProgressWheel_pwTextSize = 13;

    public static int[] SVGImageView = new int[] {
      2130970215
    };

    public static int SVGImageView_svg = 0;
  }

  public static final class xml {
    private xml() {}

    public static int provider_paths = 2132213771;
  }
}
