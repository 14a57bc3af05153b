/*
 * Maps readable names to int identifiers through public static fields, read as
 * StringResources.name without any instance. The fields are not final, so each read fetches the
 * field's current value at run time rather than a constant folded into the calling class, and any
 * code can reassign one for every later reader. Values rise strictly with each declaration, from
 * 2132017305 at the top to 2132019512 at the bottom. No two names share a value, and declaration
 * order is also numeric order.
 */
package app.resources;

/**
 * Being abstract, the class cannot be built with new, and a subclass would share these same static
 * fields rather than get copies.
 */
public abstract class StringResources {
    /**
     * Smallest value in the file. The field is not final, so it is not a constant expression and
     * cannot be a case label in a switch; comparisons must use equality checks instead.
     */
    public static int about_torrevia = 2132017305;
    /**
     * Values are not consecutive. This one is 2132017310, five above about_torrevia, so the step
     * between neighbours cannot be used to work out an identifier.
     */
    public static int add_a_comment = 2132017310;
    public static int address = 2132017316;
    /**
     * airport and airports differ by exactly one, 2132017322 and 2132017323, while address just
     * above sits six lower, so the step changes from pair to pair.
     */
    public static int airport = 2132017322;
    public static int airports = 2132017323;
    public static int already_have_account = 2132017330;
    public static int announcement = 2132017338;
    public static int ask_to_leave_feedback = 2132017342;
    public static int at = 2132017346;
    public static int back = 2132017353;
    public static int basement = 2132017357;
    public static int bio_profile = 2132017367;
    public static int booth_number = 2132017385;
    public static int build = 2132017401;
    public static int build_version = 2132017402;
    /**
     * cancel, car_parking, categories and categories_in step by three, one and one, but
     * change_venue then jumps 49 to 2132017474.
     */
    public static int cancel = 2132017420;
    public static int car_parking = 2132017423;
    public static int categories = 2132017424;
    public static int categories_in = 2132017425;
    public static int change_venue = 2132017474;
    public static int charging = 2132017478;
    public static int checkin = 2132017480;
    /**
     * checking_key_of_venue, enter_key_of_private_venue and veriry_key_fail sit far apart at
     * 2132017483, 2132017796 and 2132019453, so names with a shared word do not share a block of
     * values.
     */
    public static int checking_key_of_venue = 2132017483;
    public static int choose_image_from = 2132017490;
    public static int choose_on_map = 2132017492;
    public static int church = 2132017495;
    public static int close = 2132017497;
    public static int close_time = 2132017499;
    public static int comments = 2132017533;
    public static int conference = 2132017554;
    public static int contact_personal_name = 2132017567;
    /**
     * convert_to_voucher at 2132017612 is 45 above contact_personal_name, and copy,
     * copy_right_torrevia and counter follow at 2132017614, 2132017615 and 2132017618.
     */
    public static int convert_to_voucher = 2132017612;
    public static int copy = 2132017614;
    public static int copy_right_torrevia = 2132017615;
    public static int counter = 2132017618;
    public static int deals = 2132017687;
    public static int delete = 2132017692;
    public static int description = 2132017697;
    public static int destination_not_found = 2132017708;
    public static int direction = 2132017740;
    public static int direction_from_here = 2132017741;
    public static int direction_to_here = 2132017742;
    /**
     * done_save_map_state through drinking hold five consecutive values, 2132017746 to 2132017750.
     * No number is free between them for an entry that must keep the rising order.
     */
    public static int done_save_map_state = 2132017746;
    public static int download_data_fail_please_retry = 2132017747;
    public static int downloaded = 2132017748;
    public static int downloading_data = 2132017749;
    public static int drinking = 2132017750;
    public static int driving_directions = 2132017752;
    public static int duplicate_with_dest_poi = 2132017754;
    public static int duplicate_with_start_poi = 2132017755;
    public static int edit_poi = 2132017773;
    public static int email = 2132017784;
    public static int enter_key_of_private_venue = 2132017796;
    /**
     * The error_ entries span 2132017804 to 2132017838. error_generic_error and the two
     * error_generic_server names are adjacent at 2132017816 to 2132017818, while error_no_internet
     * jumps ten to 2132017828.
     */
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
    public static int error_toast = 2132017836;
    public static int error_unstable_network = 2132017838;
    /**
     * events at 2132017869 is 31 above error_unstable_network, the last error_ entry.
     */
    public static int events = 2132017869;
    public static int exhibitors = 2132017872;
    public static int expire = 2132017884;
    public static int extracting = 2132017891;
    public static int facilities = 2132017902;
    public static int fail_my_location = 2132017915;
    public static int fair_program = 2132017917;
    public static int fair_program_vn_expo = 2132017918;
    /**
     * feed_time_day through feedback_to_us form a run of seven consecutive values, 2132017926 to
     * 2132017932, and filter breaks it at 2132017935.
     */
    public static int feed_time_day = 2132017926;
    public static int feed_time_hour = 2132017927;
    public static int feed_time_hours = 2132017928;
    public static int feed_time_minute = 2132017929;
    public static int feed_time_minutes = 2132017930;
    public static int feedback = 2132017931;
    public static int feedback_to_us = 2132017932;
    public static int filter = 2132017935;
    public static int filter_venue = 2132017939;
    public static int fire_exit = 2132017947;
    public static int floor = 2132017950;
    public static int follow_us = 2132017952;
    public static int forgot_password = 2132017963;
    public static int from = 2132017970;
    public static int from_here = 2132017971;
    public static int getting_info_of_venue = 2132017987;
    /**
     * go_from_here is 2132018000, thirteen above getting_info_of_venue, and go_to_here follows at
     * 2132018001.
     */
    public static int go_from_here = 2132018000;
    public static int go_to_here = 2132018001;
    public static int help = 2132018024;
    public static int hint_route_not_found = 2132018036;
    public static int history = 2132018040;
    public static int hotel = 2132018043;
    public static int hotels = 2132018044;
    public static int how_is_the_app = 2132018046;
    /**
     * torrevia is out of alphabetical order among the h and i names, yet its value 2132018176
     * still lies between how_is_the_app at 2132018046 and international at 2132018180. The rising
     * order holds even where the names do not sort.
     */
    public static int torrevia = 2132018176;
    public static int international = 2132018180;
    public static int join = 2132018185;
    public static int kiosk_location = 2132018193;
    public static int later = 2132018204;
    public static int latest = 2132018205;
    public static int level = 2132018207;
    /**
     * locate, location and location_message are consecutive at 2132018213 to 2132018215.
     */
    public static int locate = 2132018213;
    public static int location = 2132018214;
    public static int location_message = 2132018215;
    public static int login_by_facebook = 2132018217;
    public static int logout = 2132018221;
    public static int loyalty = 2132018230;
    public static int mailing_address = 2132018249;
    public static int mall = 2132018251;
    public static int malls = 2132018259;
    public static int map = 2132018260;
    public static int map_inside = 2132018261;
    public static int marked_location = 2132018262;
    /**
     * megabytes at 2132018286 is 24 below message_load_offline_data_failed, and the two
     * message_route entries then take the adjacent values 2132018312 and 2132018313.
     */
    public static int megabytes = 2132018286;
    public static int message_load_offline_data_failed = 2132018310;
    public static int message_route_found = 2132018312;
    public static int message_route_not_found = 2132018313;
    public static int meter = 2132018317;
    public static int minute_in_route = 2132018320;
    public static int more = 2132018323;
    public static int more_info = 2132018324;
    public static int more_venues = 2132018325;
    public static int motor_parking = 2132018326;
    /**
     * museum at 2132018402 is 76 above motor_parking, one of the wider gaps in this stretch.
     */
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
    public static int nearby = 2132018425;
    public static int new_post = 2132018431;
    public static int no = 2132018435;
    public static int no_camera_permission = 2132018441;
    /**
     * no_data at 2132018442 is followed by no_indoor_map_found at 2132018444, skipping one number,
     * and then no_internet and no_poi_found come at single steps.
     */
    public static int no_data = 2132018442;
    public static int no_indoor_map_found = 2132018444;
    public static int no_internet = 2132018445;
    public static int no_poi_found = 2132018446;
    public static int not_in_park = 2132018452;
    public static int note_policy = 2132018455;
    public static int ok = 2132018466;
    public static int open_time = 2132018467;
    public static int park = 2132018471;
    public static int parking = 2132018473;
    /**
     * parks at 2132018517 is 44 above parking, although the two names sit on neighbouring lines.
     */
    public static int parks = 2132018517;
    public static int password = 2132018520;
    public static int password_not_match = 2132018524;
    public static int permission_camera_rationale = 2132018531;
    public static int permission_location_rationale = 2132018532;
    public static int phone = 2132018537;
    public static int pickup_point = 2132018546;
    public static int please_install_Google_map_to_use_this_function = 2132018550;
    public static int please_wait_when_downloading_data = 2132018552;
    /**
     * poi_accessories through poi_women_fashions take one unbroken run of 75 values, 2132018554 to
     * 2132018628, one per line. A name's offset from poi_accessories therefore equals its distance
     * in lines; for example, poi_bus is nine lines down at 2132018563.
     */
    public static int poi_accessories = 2132018554;
    public static int poi_atm = 2132018555;
    public static int poi_auto = 2132018556;
    public static int poi_babycare = 2132018557;
    public static int poi_baggage_check = 2132018558;
    public static int poi_baggage_claim = 2132018559;
    public static int poi_baggage_storage = 2132018560;
    public static int poi_beauty = 2132018561;
    public static int poi_bike_parking = 2132018562;
    public static int poi_bus = 2132018563;
    public static int poi_card_books = 2132018564;
    public static int poi_carousel = 2132018565;
    public static int poi_chair_lifts = 2132018566;
    public static int poi_checkin_counter = 2132018567;
    public static int poi_children_fashions = 2132018568;
    public static int poi_coffee = 2132018569;
    public static int poi_currency_exchange = 2132018570;
    public static int poi_department = 2132018571;
    public static int poi_device = 2132018572;
    public static int poi_drink = 2132018573;
    public static int poi_duty_free = 2132018574;
    public static int poi_electronics = 2132018575;
    public static int poi_elevator = 2132018576;
    public static int poi_entertainment = 2132018577;
    public static int poi_escalator = 2132018578;
    public static int poi_exhibitor = 2132018579;
    public static int poi_exit = 2132018580;
    public static int poi_fashions = 2132018581;
    public static int poi_flight_information = 2132018582;
    public static int poi_food = 2132018583;
    public static int poi_foundtain = 2132018584;
    public static int poi_furnishings = 2132018585;
    public static int poi_game_card = 2132018586;
    public static int poi_game_slots = 2132018587;
    public static int poi_gate = 2132018588;
    public static int poi_handicap = 2132018589;
    public static int poi_handicap_parking = 2132018590;
    public static int poi_info = 2132018591;
    public static int poi_jewelry = 2132018592;
    public static int poi_kidsplay = 2132018593;
    public static int poi_kiosk = 2132018594;
    public static int poi_lost_found = 2132018595;
    public static int poi_lounge = 2132018596;
    public static int poi_luggage = 2132018597;
    public static int poi_medical = 2132018598;
    public static int poi_men_fashions = 2132018599;
    public static int poi_metro = 2132018600;
    public static int poi_music = 2132018601;
    public static int poi_ostomate_toilet = 2132018602;
    public static int poi_park_pay_station = 2132018603;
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
    public static int poi_wifi = 2132018627;
    public static int poi_women_fashions = 2132018628;
    /**
     * point follows poi_women_fashions with no gap, at 2132018629. An entry placed between them by
     * name would have no value left that keeps the rising order.
     */
    public static int point = 2132018629;
    public static int pokestops = 2132018631;
    public static int post = 2132018632;
    public static int powered_by = 2132018633;
    public static int press_release = 2132018637;
    public static int press_release_vn_expo = 2132018638;
    public static int privacy = 2132018639;
    public static int profile = 2132018642;
    public static int public_chair = 2132018655;
    public static int qr_for_mobile_way_finding = 2132018682;
    public static int radius = 2132018683;
    public static int rationale_camera = 2132018691;
    public static int rationale_location = 2132018692;
    public static int raw_scan = 2132018693;
    public static int recent = 2132018697;
    public static int redeem = 2132018699;
    public static int redeeming_voucher = 2132018713;
    public static int refresh = 2132018715;
    /**
     * reset_password at 2132018772 is 57 above refresh, and reset_password_guide, resorts and
     * retry then follow at single steps.
     */
    public static int reset_password = 2132018772;
    public static int reset_password_guide = 2132018773;
    public static int resorts = 2132018774;
    public static int retry = 2132018775;
    public static int return_to_map = 2132018778;
    public static int retype_password = 2132018779;
    public static int room_info = 2132018784;
    public static int route_to = 2132018785;
    public static int scan_badge = 2132018812;
    public static int schedule = 2132018820;
    public static int schedule_vn_expo = 2132018821;
    public static int search_deals_events = 2132018825;
    public static int search_exhibitors = 2132018826;
    public static int search_for = 2132018828;
    public static int search_indoor_hint = 2132018829;
    public static int search_speakers = 2132018831;
    /**
     * search_venues_hint at 2132018833 is followed by searching_airport and searching_route at
     * 2132018835 and 2132018836.
     */
    public static int search_venues_hint = 2132018833;
    public static int searching_airport = 2132018835;
    public static int searching_route = 2132018836;
    public static int second_in_route = 2132018839;
    public static int secret_key = 2132018840;
    public static int send = 2132018853;
    public static int send_mail = 2132018854;
    public static int setting = 2132018858;
    public static int share = 2132018863;
    public static int share_app_content = 2132018864;
    public static int share_app_with_friends = 2132018865;
    public static int share_facebook = 2132018866;
    public static int share_with_friends = 2132018867;
    /**
     * sign_in through skip_login hold eight consecutive values, 2132018875 to 2132018882.
     */
    public static int sign_in = 2132018875;
    public static int sign_in_succeed = 2132018876;
    public static int sign_up = 2132018877;
    public static int sign_up_succeed = 2132018878;
    public static int signing_in = 2132018879;
    public static int signing_up = 2132018880;
    public static int simple_ime = 2132018881;
    public static int skip_login = 2132018882;
    public static int smoking = 2132018890;
    public static int speakers = 2132018891;
    public static int stadium = 2132018892;
    public static int station = 2132018897;
    public static int stations = 2132018898;
    public static int store_list = 2132018914;
    public static int submitting_request = 2132018916;
    public static int subtype_en_us = 2132018917;
    public static int swap = 2132018926;
    public static int tap_to_search = 2132018959;
    public static int taxi = 2132018964;
    public static int temple = 2132018966;
    public static int terms = 2132018969;
    /**
     * this_point_is_too_far_from_this_venue at 2132019273 is 304 above terms, the largest gap
     * between neighbouring fields in the file.
     */
    public static int this_point_is_too_far_from_this_venue = 2132019273;
    public static int ticket = 2132019276;
    public static int title_search_airport = 2132019329;
    public static int title_search_mall = 2132019330;
    public static int to = 2132019346;
    public static int to_here = 2132019347;
    public static int top = 2132019363;
    public static int total_point = 2132019367;
    public static int touch_to_continue = 2132019369;
    public static int tourist = 2132019370;
    public static int trade_show = 2132019371;
    /**
     * type at 2132019416 is 45 above trade_show, and university and update follow at 2132019432
     * and 2132019433.
     */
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
    public static int website = 2132019491;
    public static int yesterday = 2132019511;
    /**
     * you_are_here holds the largest value, 2132019512, which is 2207 above about_torrevia at the
     * top. The file uses far fewer numbers than that span contains.
     */
    public static int you_are_here = 2132019512;
}
