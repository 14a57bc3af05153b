/*
 * Gathers the app's fixed values into one class of static members that other code reads by
 * qualified name: distance limits, zoom levels, string keys, API parameter and response field
 * names, stored-preference keys and a few small enums. Lookup maps built in static initializer
 * blocks turn POI type strings, category names, venue and menu numbers, stair kinds, floor labels
 * and airport codes into Android resource ids or other ids. Several arrays are matched to each
 * other or to an enum by position, so their order is a shared rule. A nested holder's map is
 * filled once, when that holder class is first initialised, and a lookup with a key it lacks
 * returns null.
 */
package place.where.common.utils;

import java.util.HashMap;
import java.util.Map;

import place.where.aeon.R;

/**
 * Has only static members and nested types, so it is used without an instance. The nested
 * non-static classes hold only compile-time constants, which Java lets code read as
 * Constants.MAP_INDEX.POI_INDEX without any enclosing instance.
 */
public class Constants {

    /**
     * The unit is not fixed here; it must match whatever distance value it is compared with.
     */
    public static final double MAX_DISTANCE_TO_ACCEPT_WIFI_LOCATION = 5;
    /**
     * From here to VENUE_LONG each key's string value equals its constant name, except VENUE_ID,
     * which holds "LAST_VENUE_ID", and AIRPORT_CODE, which is lower case. Keep the values
     * distinct, since two constants with the same string would read and write the same entry in
     * any key-value container they are used with.
     */
    public static final String VENUE_SHOULD_CALL_API = "VENUE_SHOULD_CALL_API";
    public static final String APP_LINK_OBJECT = "APP_LINK_OBJECT";
    public static final String APP_LINK_FB_OBJECT = "APP_LINK_FB_OBJECT";
    /**
     * Four fixed ids typed long with the L suffix, so comparing them with long id values is exact
     * integer equality with no narrowing.
     */
    public static final long VNU_XUANTHUY_ID = 1384L;
    public static final long VNU_XHNV_ID = 1445L;
    public static final long VNU_LTT_ID = 1466L;
    public static final long VNU_METRI_ID = 1431L;
    public static final String TOUCH_SCREEN_ID = "TOUCH_SCREEN_ID";
    public static final String SUB_VENUE_NULL = "SUB_VENUE_NULL";

    public static final String VENUE_IS_NO_INDOOR = "VENUE_IS_NO_INDOOR";
    public static final String POI_NAME = "POI_NAME";
    public static final String POI_ID = "POI_ID";
    public static final String POI_KEY = "POI_KEY";
    /**
     * Three different strings share the simple name VENUE_ID or LAST_VENUE_ID: this one
     * ("LAST_VENUE_ID"), PREF.LAST_VENUE_ID ("LAST_VISITED_VENUE_ID") and API_PARAMS.VENUE_ID
     * ("venue_id"). The holder class in the qualified name decides which string is used, so a
     * wrong static import silently switches keys.
     */
    public static final String VENUE_ID = "LAST_VENUE_ID";
    public static final String VENUE_TYPE_ID = "VENUE_TYPE_ID";
    public static final String AIRPORT_CODE = "airport_code";
    public static final String POI_TIME = "POI_TIME";
    public static final String POI_WEBSITE = "POI_WEBSITE";
    public static final String POI_PHONE_NUMBER = "POI_PHONE_NUMBER";
    public static final String POI_FROM_KEY = "POI_FROM_KEY";
    public static final String POI_DEST_KEY = "POI_DEST_KEY";
    public static final String VENUE_LAT = "VENUE_LAT";
    public static final String VENUE_LONG = "VENUE_LONG";

    /**
     * VENUE_RADIUS_THRESHOLD is a float while NEAREST_VENUE_TO_AUTO_VIEW is a double; in a
     * comparison with a double the float widens exactly, so 150 compares as 150.0. Neither unit is
     * fixed here.
     */
    public static final float VENUE_RADIUS_THRESHOLD = 150;
    public static final double NEAREST_VENUE_TO_AUTO_VIEW = 500;
    /**
     * Zoom levels are floats so that half steps can be written; FIRST_TIME_ZOOM_LEVEL at 13.5 sits
     * half a level below DEFAULT_OUTDOOR_ZOOM_LEVEL at 14.
     */
    public static final float VIEW_VENUE_INFO_ZOOM_LEVEL = 15;
    public static final float FIRST_TIME_ZOOM_LEVEL = 13.5F;

    /**
     * ROUTING_FOCUS_ZOOM_LEVEL and DEFAULT_INDOOR_ZOOM_LEVEL are separate constants that both hold
     * 18, so changing one leaves the other as it is; the outdoor route focus is half a level lower
     * at 17.5.
     */
    public static final float ROUTING_FOCUS_ZOOM_LEVEL = 18F;
    public static final float ROUTE_OUTDOOR_FOCUS_ZOOM_LEVEL = 17.5F;
    public static final float DEFAULT_INDOOR_ZOOM_LEVEL = 18.0F;
    public static final float DEFAULT_OUTDOOR_ZOOM_LEVEL = 14;

    /**
     * A double like the other distance limits above; the unit is not fixed here.
     */
    public static final double MAX_DISTANCE_TO_NOTIFY_DEAL = 20;

    /*
     * Map POI type
     */
    public static final String POI_SHOP_TYPE = "node-poi";
    /**
     * POI_SHOP_TYPE ("node-poi") is a key of POI_TYPE_NAME.TYPE_NAME_MAP, but neither it nor
     * "poi-sub-venue" is a key of POI_LANDMARK_TYPE_ICON.TYPE_ICON_MAP or
     * LANDMARK_RANK.LANDMARK_RANK_MAP, so icon and rank lookups for these two types return null.
     */
    public static final String POI_SUB_VENUE_TYPE = "poi-sub-venue";

    /*
     * Map View Mode
     */
    public enum MapViewMode {
        external,
        internal;

        /**
         * valueOf matches the exact, lower-case constant name: "internal" gives internal,
         * "Internal" throws IllegalArgumentException and a null argument throws
         * NullPointerException, so callers handling outside strings must catch or check first.
         */
        public static MapViewMode fromString(String value) {
            return MapViewMode.valueOf(value);
        }
    }

    /*
     * This class manage Map Layer Index
     */
    public class MAP_INDEX {
        /**
         * Values run from BACKGROUND_INDEX at 9 through FLOOR_PLAN_INDEX 10, PATH_LINE_INDEX 11
         * and POI_INDEX 12 up to 14; POI_ADS_INDEX and PATH_ICON_INDEX share 13, FLAG_INDEX and
         * VENUE_INDEX share 14, so these constants give no order within either pair. They are
         * declared out of numeric order, so read the values, not the line order.
         */
        public static final float FLOOR_PLAN_INDEX = 10.0f;
        public static final float PATH_LINE_INDEX = 11.0f;
        public static final float POI_ADS_INDEX = 13.0f;
        public static final float POI_INDEX = 12.0f;
        public static final float PATH_ICON_INDEX = 13.0f;
        public static final float FLAG_INDEX = 14.0f;
        public static final float BACKGROUND_INDEX = 9.0f;
        public static final float VENUE_INDEX = 14.0f;
    }

    /*
     *  This class to manage constant params for API request
     */
    public class API_PARAMS {
        /**
         * Mixes request parameter names, HTTP header names and fixed parameter values in one
         * holder. LOCATION_LAT and LOCATION_LONG ("lat", "lng") and GPS_LATITUDE and GPS_LONGITUDE
         * ("gps_latitude", "gps_longitude") are different field names for a position, so a request
         * must use the pair its endpoint expects.
         */
        public static final String LOCATION_LAT = "lat";
        public static final String LOCATION_LONG = "lng";
        public static final String DISTANCE = "distance";
        /**
         * API_VERSION, ACCEPT and CONTENT_TYPE are header names; APPLICATION_JSON is the standard
         * JSON media type string that can serve as the value of Accept or Content-Type.
         */
        public static final String API_VERSION = "API-Version";
        public static final String ACCEPT = "Accept";
        public static final String CONTENT_TYPE = "Content-Type";
        public static final String APPLICATION_JSON = "application/json";
        public static final String EMAIL = "email";
        public static final String PASSWORD = "password";
        public static final String NAME = "name";
        public static final String PHOTO = "photo";
        public static final String DESCRIPTION = "description";
        public static final String CREATED_AT = "created_at";
        public static final String UPDATED_AT = "updated_at";
        public static final String ID = "id";
        public static final String PUBLISH_DATE = "publish-date";
        public static final String TIMESTAMP = "timestamp";
        public static final String ORIGIN_POI_ID = "origin_poi_id";
        public static final String DEST_POI_ID = "destination_poi_id";
        public static final String ORIGIN_VENUE_ID = "origin_venue_id";
        public static final String DEST_VENUE_ID = "destination_venue_id";
        public static final String TOKEN = "token";
        /**
         * Numeric app ids kept as String rather than int, so comparing them with an int id needs a
         * conversion first; the five values 8, 1, 2, 3 and 5 are all distinct.
         */
        public static final String AEON_APP_ID = "8";
        public static final String SUNWORLD_APP_ID = "1";
        public static final String VINPEARL_APP_ID = "2";
        public static final String EVENT_APP_ID = "3";
        public static final String VNA_APP_ID = "5";
        public static final String DEVICE_IMEI = "device_imei";
        public static final String DEVICE_MAC = "device_mac";
        public static final String GPS_LATITUDE = "gps_latitude";
        public static final String GPS_LONGITUDE = "gps_longitude";
        public static final String DEVICE_TYPE = "device_type";
        public static final String WIFI_NAME = "wifi";
        public static final String APP_ID = "app_id";
        /**
         * A distance held as the string "50" rather than a number, unlike the double distance
         * limits in the outer class, so it can be placed as a parameter value without formatting.
         */
        public static final String NEARBY_POST_DISTANCE = "50";
        public static final String OBJECT_TYPE = "object_type";
        public static final String OBJECT_NAME = "object_name";
        public static final String USER_ID = "user_id";
        public static final String VOUCHER_ID = "voucher_id";
        public static final String LIMIT = "limit";
        public static final String OS = "os";
        public static final String SEQUENCE_ID = "sequence_id";
        public static final String UUID = "uuid";
        public static final String APP_USER_ID = "app_user_id";
        public static final String LOYALTY_ACTIVITY_ID = "loyalty_activity";
        public static final String ACTION = "action";
        public static final String VID = "vid";
        public static final String USER_NAME = "username";
        public static final String VENUE_ID = "venue_id";
        /**
         * 30000 milliseconds is 30 seconds. Both values are plain ints and take effect only where
         * a request is configured with them.
         */
        public static final int DEFAULT_TIMEOUT_MS = 30000;
        public static final int DEFAULT_MAX_RETRIES = 2;

    }

    /*
     *  This class to manage key parse when receive response from API
     */
    public class API_RESPONSE_KEY {
        /**
         * Field names read from response JSON; keys match case-sensitively, so "qrcode" has no
         * separator and differs from "qr_code". TOKEN holds the same string as API_PARAMS.TOKEN
         * but lives in a separate holder.
         */
        public static final String MESSAGE = "message";
        public static final String ERROR = "error";
        public static final String USER = "user";
        public static final String TOKEN = "token";
        public static final String STATUS_CODE = "status_code";
        public static final String DATA = "data";
        public static final String QR_CODE = "qrcode";
        public static final String BUILD_NUMBER = "build_number";
        public static final String NODES = "nodes";
        public static final String META = "meta";
        public static final String ROUTES = "routes";
    }

    /*
     *  This class to store API response status supported
     */
    public class API_STATUS_CODE {
        /**
         * 200 is the HTTP OK status and 422 the Unprocessable Entity status; no other status has a
         * constant here, so code testing only these two needs its own branch for every other code.
         */
        public static final int SUCCESS = 200;
        public static final int VALIDATION_ERROR = 422;
    }

    /*
     *  This class to store the shared preference key
     */
    public class PREF {
        /**
         * The stored key is the string value, not the constant name, and several values differ
         * from their names, e.g. IS_INTERNAL_MODE is stored under "IS_INTERNAL_MOD" and
         * LAST_TIME_CALL_API under "LAST_TIME_CALL_API_1". Renaming a constant is harmless, but
         * changing a value makes anything saved under the old string unreachable; changing it on
         * purpose is one way to start from an empty entry.
         */
        public static final String LAST_TIME_CALL_API = "LAST_TIME_CALL_API_1";
        public static final String LAST_TIME_GET_DEALS_FROM_API = "LAST_TIME_GET_DEALS_FROM_API_2";
        public static final String IS_GOT_ALL_VENUE_FROM_API = "IS_GOT_VENUES_FROM_API";
        public static final String IS_FROM_SPLASH = "IS_FROM_SPLASH";
        public static final String IS_INTERNAL_MODE = "IS_INTERNAL_MOD";
        public static final String TRANSPARENT_MAP = "TRANSPARENT_MAP";
        public static final String LATITUDE = "LATIDUTE";
        public static final String LONGITUDE = "LONGITUDE";
        public static final String ZOOM_LEVEL = "ZOOM_LEVE";
        public static final String LAST_ZOOM_LEVEL = "LAST_ZOOM_LEVEL";
        public static final String LAST_VENUE_ID = "LAST_VISITED_VENUE_ID";
        public static final String LAST_SUB_VENUE_ID = "LAST_SUB_VENUE_ID";
        public static final String LAST_VENUE_TYPE_ID = "LAST_VENUE_TYPE_ID";
        /**
         * Unlike LATITUDE above, these names carry the same spelling as their values, so the name
         * here matches the stored string exactly.
         */
        public static final String LAST_KNOWN_LATIDUTE = "LAST_KNOWN_LATIDUTE";
        public static final String LAST_KNOWN_LONGITUDE = "LAST_KNOWN_LONGITUDE";
        public static final String OUTDOOR_LAST_LATIDUTE = "OUTDOOR_LAST_LATIDUTE";
        public static final String OUTDOOR_LAST_LONGITUDE = "OUTDOOR_LAST_LONGITUDE";
        public static final String OUTDOOR_LAST_ZOOM_LEVEL = "OUTDOOR_LAST_ZOOM_LEVEL";
        public static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
        public static final String MY_FIREBASE_TOKEN_ON_SERVER = "MY_FIREBASE_TOKEN_ON_SERVER";
        public static final String LANGUAGE_KEY = "LANGUAGE_KEY";
        public static final String FILTER_VENUE_HOTELS = "FILTER_VENUE_HOTELS";
        public static final String FILTER_VENUE_MALLS = "FILTER_VENUE_MALLS";
        public static final String FILTER_VENUE_AIRPORT = "FILTER_VENUE_AIRPORT";
        public static final String FILTER_VENUE_STATION = "FILTER_VENUE_STATION";
        public static final String FILTER_VENUE_TRADE_SHOW = "FILTER_VENUE_TRADE_SHOW";
        public static final String FILTER_VENUE_SPORT = "FILTER_VENUE_SPORT";
        public static final String FILTER_VENUE_PARK = "FILTER_VENUE_PARK";
        /**
         * The number is part of the stored key string, one fixed key per listed venue; a venue
         * with no constant here has no dedicated key of this kind.
         */
        public static final String PUBLISH_TIME_VENUE_311 = "PUBLISH_TIME_VENUE_311";
        public static final String PUBLISH_TIME_VENUE_636 = "PUBLISH_TIME_VENUE_636";
        public static final String PUBLISH_TIME_VENUE_637 = "PUBLISH_TIME_VENUE_637";
        public static final String PUBLISH_TIME_VENUE_638 = "PUBLISH_TIME_VENUE_638";
        public static final String PUBLISH_TIME_VENUE_1756 = "PUBLISH_TIME_VENUE_1756";
        public static final String PUBLISH_TIME_VENUE_1868 = "PUBLISH_TIME_VENUE_1868";
        public static final String PUBLISH_ID_VENUE = "PUBLISH_ID_VENUE";
        public static final String CURRENT_ID_VENUE = "CURRENT_ID_VENUE";
        public static final String VENUE_KEY = "VENUE_KEY";

        /**
         * Distinct from API_RESPONSE_KEY.BUILD_NUMBER ("build_number"): this string names a stored
         * value, that one a response field.
         */
        public static final String LAST_BUILD_NUMBER = "LAST_BUILD_NUMBER";
        public static final String LAST_FLOOR_INDEX = "LAST_FLOOR_INDEX";
    }

    /*
     *  This class to store enum support for AuthenticationType
     */
    public enum AuthenticationType {
        normal,
        skipLogin;

        /**
         * Same exact-name rule as MapViewMode.fromString: "skipLogin" matches, while "skiplogin"
         * or "SkipLogin" throws IllegalArgumentException.
         */
        public static AuthenticationType fromString(String value) {
            return AuthenticationType.valueOf(value);
        }
    }

    /*
     *  This class to store enum support for IndoorMenuType
     */
    public enum IndoorMenuType {
        /**
         * The ordinal of each constant is the index into IndoorMenuResourceIDs and MenuPOITypes,
         * e.g. Information has ordinal 6, giving R.drawable.information and "poi-info". Inserting
         * or reordering a constant here without changing both arrays in the same way pairs the
         * wrong icon and type; all three currently hold 9 entries.
         */
        PokeStops,
        WC,
        ATM,
        Elevator,
        Escalator,
        Smoking,
        Information,
        Police,
        Entrance;

        /**
         * Names are case-sensitive and mixed in style, so "WC" and "PokeStops" must be passed
         * exactly; any other string makes valueOf throw IllegalArgumentException.
         */
        public static IndoorMenuType fromString(String value) {
            return IndoorMenuType.valueOf(value);
        }
    }

    /*
     *  This class to store list resource id for IndoorMenuType
     */
    public static final int[] IndoorMenuResourceIDs = { // Index in same IndoorMenuType
            R.drawable.ic_menu_pokemon,
            R.drawable.wc,
            R.drawable.atm,
            R.drawable.elevator,
            R.drawable.escalator,
            R.drawable.smoking,
            R.drawable.information,
            R.drawable.police,
            R.drawable.entrance };

    /**
     * Matched by position with MenuVenueTypes, not by the type value: type 3 (CONVENTION) is
     * absent, so position 2 holds the icon for type 4 and position 9 for type 11. To find the icon
     * for a type t, find t's position in MenuVenueTypes; indexing this array with t or t - 1 gives
     * the wrong icon for every type from 4 upward and runs past the end at 11.
     */
    public static final int[] VenueResourceIDs = { // Index in same VENUE_TYPE
            R.drawable.ic_mall,                         /* 1 */
            R.drawable.ic_airports_od,                  /* 2 */
            R.drawable.ic_stations_od,                  /* 4 */
            R.drawable.ic_hotels_od,                    /* 5 */
            R.drawable.ic_churches_od,                  /* 6 */
            R.drawable.ic_museum_od,                    /* 7 */
            R.drawable.ic_parks_od,                     /* 8 */
            R.drawable.ic_stadiums_od,                  /* 9 */
            R.drawable.ic_temples_od,                   /* 10 */
            R.drawable.ic_universities_od };            /* 11 */

    /**
     * Every string here is also a key of POI_LANDMARK_TYPE_ICON.TYPE_ICON_MAP and
     * POI_TYPE_NAME.TYPE_NAME_MAP, so a menu entry leads through its ordinal to an icon and a
     * name, e.g. Police at 7 gives "poi-police", R.drawable.poi_police and R.string.poi_police.
     * Keep any new string in both maps too.
     */
    public static final String[] MenuPOITypes = { // Index in same IndoorMenuType
            "poi-pokeStop",
            "poi-wc",
            "poi-atm",
            "poi-elevator",
            "poi-escalator",
            "poi-smoking",
            "poi-info",
            "poi-police",
            "poi-entrance-exit" };

    /**
     * Holds the VENUE_TYPE values MALL through UNIVERSITY except CONVENTION (3), the same ten that
     * are keys of VENUE_TYPE_NAME.TYPE_NAME_MAP, so TYPE_NAME_MAP.get(MenuVenueTypes[i]) is never
     * null for any position here. Its length, 10, must stay equal to VenueResourceIDs.
     */
    public static final int[] MenuVenueTypes = {
            1,
            2,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11 };

    /**
     * Each of these 11 values from 1 to 11 is a key of MENU_TYPE_NAME.MENU_TYPE_MAP; FOODS (1) and
     * FOOD (11) are separate numbers that lead to the same string resource.
     */
    public class MENU_TYPE {
        public static final int FOODS = 1;
        public static final int RESTROOM = 2;
        public static final int ATM = 3;
        public static final int ELEVATOR = 4;
        public static final int ESCALATOR = 5;
        public static final int ENTRANCE_EXIT = 6;
        public static final int INFO = 7;
        public static final int POLICE = 8;
        public static final int SMOKING = 9;
        public static final int VNA = 10;
        public static final int FOOD = 11;
    }

    /**
     * Only the values 3 and 4 are named here; a node type of 1, 2 or anything else has no constant
     * in this holder.
     */
    public class OUTDOOR_NODE_TYPE {
        public static final int NORMAL = 3;
        public static final int EXIT = 4;
    }

    /**
     * Transport kinds as ints, 1 for walking and 2 for train; no other kind is defined here.
     */
    public class OUTDOOR_NODE_TRANSPORT_TYPE {
        public static final int WALK = 1;
        public static final int TRAIN = 2;
    }

    public static class MENU_TYPE_NAME {
        /**
         * Keys are boxed Integers, so get(int) autoboxes its argument; a number outside 1 to 11,
         * e.g. 12, returns null, and unboxing that null into an int throws NullPointerException.
         */
        public static final Map<Integer, Integer> MENU_TYPE_MAP = new HashMap<Integer, Integer>();

        static {
            MENU_TYPE_MAP.put(MENU_TYPE.FOODS, R.string.poi_food);
            MENU_TYPE_MAP.put(MENU_TYPE.FOOD, R.string.poi_food);
            MENU_TYPE_MAP.put(MENU_TYPE.RESTROOM, R.string.poi_wc);
            MENU_TYPE_MAP.put(MENU_TYPE.ATM, R.string.poi_atm);
            MENU_TYPE_MAP.put(MENU_TYPE.ELEVATOR, R.string.poi_elevator);
            MENU_TYPE_MAP.put(MENU_TYPE.ESCALATOR, R.string.poi_escalator);
            MENU_TYPE_MAP.put(MENU_TYPE.ENTRANCE_EXIT, R.string.poi_exit);
            MENU_TYPE_MAP.put(MENU_TYPE.INFO, R.string.poi_info);
            MENU_TYPE_MAP.put(MENU_TYPE.POLICE, R.string.poi_police);
            MENU_TYPE_MAP.put(MENU_TYPE.SMOKING, R.string.smoking);
            MENU_TYPE_MAP.put(MENU_TYPE.VNA, R.string.vna);
        }
    }

    /*
     *  This class to store list drawable id for POI
     */
    public static class POI_LANDMARK_TYPE_ICON {
        /**
         * The value "poi-polygon-parking" has rank 2 in LANDMARK_RANK.LANDMARK_RANK_MAP but no
         * entry in TYPE_ICON_MAP below or in POI_TYPE_NAME.TYPE_NAME_MAP, so icon and name lookups
         * for it return null.
         */
        public static final String AIRPORT_GATE_TYPE = "poi-polygon-parking";
        /**
         * Keys must match exactly, including the camel-case "poi-pokeStop" among otherwise
         * lower-case hyphenated keys. Several keys share one drawable: "poi-handicap-parking",
         * "poi-handicap" and "poi-handicap-wc" all map to R.drawable.poi_handicap. Types such as
         * "poi-coffee" have a name in POI_TYPE_NAME but no icon here, so get returns null for
         * them.
         */
        public static final Map<String, Integer> TYPE_ICON_MAP = new HashMap<>();

        static {
            TYPE_ICON_MAP.put("poi-wc", R.drawable.poi_wc);
            TYPE_ICON_MAP.put("poi-staircase", R.drawable.poi_stair);
            TYPE_ICON_MAP.put("poi-atm", R.drawable.poi_atm);
            TYPE_ICON_MAP.put("poi-elevator", R.drawable.poi_elevator);
            TYPE_ICON_MAP.put("poi-escalator", R.drawable.poi_escalator);
            TYPE_ICON_MAP.put("poi-handicap-parking", R.drawable.poi_handicap);
            TYPE_ICON_MAP.put("poi-handicap", R.drawable.poi_handicap);
            TYPE_ICON_MAP.put("poi-theater", R.drawable.poi_theather);
            TYPE_ICON_MAP.put("poi-kid", R.drawable.poi_kidsplay);
            TYPE_ICON_MAP.put("poi-medical", R.drawable.poi_medical);
            TYPE_ICON_MAP.put("poi-info", R.drawable.poi_info);
            TYPE_ICON_MAP.put("poi-police", R.drawable.poi_police);
            TYPE_ICON_MAP.put("poi-valet-parking", R.drawable.poi_valet);
            TYPE_ICON_MAP.put("poi-entrance-exit", R.drawable.poi_exit);
            TYPE_ICON_MAP.put("poi-taxi", R.drawable.poi_taxi);
            TYPE_ICON_MAP.put("poi-ticket", R.drawable.poi_ticket);
            TYPE_ICON_MAP.put("poi-counter", R.drawable.poi_counter);
            TYPE_ICON_MAP.put("poi-conference", R.drawable.poi_conference);
            TYPE_ICON_MAP.put("poi-smoking", R.drawable.poi_smoking);
            TYPE_ICON_MAP.put("poi-pokeStop", R.drawable.poi_pokemon);
            TYPE_ICON_MAP.put("poi-game-card", R.drawable.poi_game_cards);
            TYPE_ICON_MAP.put("poi-game-slot", R.drawable.poi_game_slots);

            TYPE_ICON_MAP.put("poi-baby-care", R.drawable.poi_babycare);
            TYPE_ICON_MAP.put("poi-baggage-check", R.drawable.poi_baggage_check);
            TYPE_ICON_MAP.put("poi-baggage-claim", R.drawable.poi_baggage_claim);
            TYPE_ICON_MAP.put("poi-baggage-storage", R.drawable.poi_baggage_storage);
            TYPE_ICON_MAP.put("poi-bus", R.drawable.poi_bus);
            TYPE_ICON_MAP.put("poi-carousel", R.drawable.poi_carousel);
            TYPE_ICON_MAP.put("poi-checkin-counter", R.drawable.poi_checkin_counter);
            TYPE_ICON_MAP.put("poi-currency-exchange", R.drawable.poi_currency_exchange);
            TYPE_ICON_MAP.put("poi-duty-free", R.drawable.poi_duty_free);
            TYPE_ICON_MAP.put("poi-flight-info", R.drawable.poi_flight_information);
            TYPE_ICON_MAP.put("poi-lost-found", R.drawable.poi_lost_found);
            TYPE_ICON_MAP.put("poi-lounge", R.drawable.poi_lounge);
            TYPE_ICON_MAP.put("poi-metro", R.drawable.poi_metro);
            TYPE_ICON_MAP.put("poi-passport-control", R.drawable.poi_passport_control);
            TYPE_ICON_MAP.put("poi-sleep-room", R.drawable.poi_sleep_room);
            TYPE_ICON_MAP.put("poi-stroller", R.drawable.poi_stroller);
            TYPE_ICON_MAP.put("poi-prayer-room", R.drawable.poi_prayer_room);
            TYPE_ICON_MAP.put("poi-transfer", R.drawable.poi_transfer);
            TYPE_ICON_MAP.put("poi-villa", R.drawable.poi_villa_s);
            TYPE_ICON_MAP.put("poi-fire-exits", R.drawable.poi_fire_exit);
            TYPE_ICON_MAP.put("poi-public-chair", R.drawable.poi_public_chair);
            TYPE_ICON_MAP.put("poi-drinking", R.drawable.poi_water);
            TYPE_ICON_MAP.put("poi-charging", R.drawable.poi_charging);
            TYPE_ICON_MAP.put("poi-car-parking", R.drawable.poi_car_parking);
            TYPE_ICON_MAP.put("poi-motor-parking", R.drawable.poi_motor_parking);
            TYPE_ICON_MAP.put("poi-pickup-point", R.drawable.poi_pickup_point);
            TYPE_ICON_MAP.put("poi-wc-baby", R.drawable.poi_wc_baby);
            TYPE_ICON_MAP.put("poi-ostomate-toilet", R.drawable.poi_ostomate_toilet);
            TYPE_ICON_MAP.put("poi-vehicle-charging-station", R.drawable.poi_vehicle_charging_station);
            TYPE_ICON_MAP.put("poi-e-locker", R.drawable.ic_e_locker);
            TYPE_ICON_MAP.put("poi-handicap-wc", R.drawable.poi_handicap);
            TYPE_ICON_MAP.put("poi-makeup", R.drawable.poi_makeup);
        }
    }

    public static class LANDMARK_RANK {
        /**
         * Ranks are ints keyed by POI type string, from 1 for "poi-wc" up to 55 for "poi-makeup".
         * A HashMap keeps no order, so listing types by rank means sorting by value, not iterating
         * the map. Unlisted types such as "poi-coffee" return null, which throws
         * NullPointerException if unboxed without a check.
         */
        public static final Map<String, Integer> LANDMARK_RANK_MAP = new HashMap<>();
        public static final int DELTA1 = 7;

        static {
            LANDMARK_RANK_MAP.put("poi-wc", 1);
            LANDMARK_RANK_MAP.put("poi-atm", 9);

            LANDMARK_RANK_MAP.put("poi-elevator", 10);
            LANDMARK_RANK_MAP.put("poi-escalator", 11);

            LANDMARK_RANK_MAP.put("poi-entrance-exit", 12);
            LANDMARK_RANK_MAP.put("poi-fire-exits", 13);

            LANDMARK_RANK_MAP.put("poi-info", 14);
            LANDMARK_RANK_MAP.put("poi-police", 15);

            LANDMARK_RANK_MAP.put("poi-smoking", 16);
            LANDMARK_RANK_MAP.put("poi-pokeStop", 17);

            LANDMARK_RANK_MAP.put("poi-staircase", 18);
            LANDMARK_RANK_MAP.put("poi-kid", 19);

            LANDMARK_RANK_MAP.put("poi-valet-parking", 21);
            LANDMARK_RANK_MAP.put("poi-handicap-parking", 22);

            LANDMARK_RANK_MAP.put("poi-theater", 23);
            LANDMARK_RANK_MAP.put("poi-medical", 24);

            LANDMARK_RANK_MAP.put("poi-taxi", 25);
            LANDMARK_RANK_MAP.put("poi-ticket", 26);

            LANDMARK_RANK_MAP.put("poi-counter", 27);
            LANDMARK_RANK_MAP.put("poi-conference", 28);

            LANDMARK_RANK_MAP.put("poi-game-card", 29);
            LANDMARK_RANK_MAP.put("poi-game-slot", 30);

            // This key is the same string as POI_LANDMARK_TYPE_ICON.AIRPORT_GATE_TYPE, written as
            // a literal rather than through that constant, so changing the constant leaves this
            // entry on the old string.
            LANDMARK_RANK_MAP.put("poi-polygon-parking", 2);
            LANDMARK_RANK_MAP.put("poi-checkin-counter", 3);

            LANDMARK_RANK_MAP.put("poi-passport-control", 4);
            LANDMARK_RANK_MAP.put("poi-flight-info", 5);

            LANDMARK_RANK_MAP.put("poi-baggage-check", 6);
            LANDMARK_RANK_MAP.put("poi-baggage-claim", 7);

            LANDMARK_RANK_MAP.put("poi-baggage-storage", 8);
            LANDMARK_RANK_MAP.put("poi-transfer", 30);

            LANDMARK_RANK_MAP.put("poi-bus", 31);
            LANDMARK_RANK_MAP.put("poi-carousel", 32);

            LANDMARK_RANK_MAP.put("poi-currency-exchange", 33);
            LANDMARK_RANK_MAP.put("poi-duty-free", 34);

            LANDMARK_RANK_MAP.put("poi-lost-found", 35);
            LANDMARK_RANK_MAP.put("poi-lounge", 36);

            LANDMARK_RANK_MAP.put("poi-sleep-room", 37);
            LANDMARK_RANK_MAP.put("poi-stroller", 38);

            LANDMARK_RANK_MAP.put("poi-prayer-room", 39);
            LANDMARK_RANK_MAP.put("poi-baby-care", 40);

            LANDMARK_RANK_MAP.put("poi-metro", 41);
            LANDMARK_RANK_MAP.put("poi-villa", 42);

            LANDMARK_RANK_MAP.put("poi-public-chair", 43);
            LANDMARK_RANK_MAP.put("poi-charging", 44);

            LANDMARK_RANK_MAP.put("poi-drinking", 45);
            LANDMARK_RANK_MAP.put("poi-car-parking", 46);

            LANDMARK_RANK_MAP.put("poi-motor-parking", 47);
            LANDMARK_RANK_MAP.put("poi-pickup-point", 48);

            LANDMARK_RANK_MAP.put("poi-wc-baby", 49);
            LANDMARK_RANK_MAP.put("poi-ostomate-toilet", 50);

            LANDMARK_RANK_MAP.put("poi-vehicle-charging-station", 51);
            LANDMARK_RANK_MAP.put("poi-handicap", 52);

            LANDMARK_RANK_MAP.put("poi-e-locker", 53);
            LANDMARK_RANK_MAP.put("poi-handicap-wc", 54);

            LANDMARK_RANK_MAP.put("poi-makeup", 55);
        }
    }

    /*
     *  This class to store list string id for VENUE_TYPE
     */
    public static class VENUE_TYPE_NAME {
        /**
         * Reads VENUE_TYPE constants declared further down; they are compile-time constants
         * inlined at compile time, so the declaration order causes no initialisation problem. Only
         * the ten types in MenuVenueTypes are keys; get(VENUE_TYPE.CONVENTION) or any value from
         * 12 to 17 returns null.
         */
        public static final Map<Integer, Integer> TYPE_NAME_MAP = new HashMap<>();

        static {
            TYPE_NAME_MAP.put(VENUE_TYPE.MALL, R.string.mall);
            TYPE_NAME_MAP.put(VENUE_TYPE.AIRPORT, R.string.airport);
            TYPE_NAME_MAP.put(VENUE_TYPE.STATION, R.string.station);
            TYPE_NAME_MAP.put(VENUE_TYPE.HOTEL, R.string.hotel);
            TYPE_NAME_MAP.put(VENUE_TYPE.CHURCH, R.string.church);
            TYPE_NAME_MAP.put(VENUE_TYPE.MUSEUM, R.string.museum);
            TYPE_NAME_MAP.put(VENUE_TYPE.PARK, R.string.park);
            TYPE_NAME_MAP.put(VENUE_TYPE.STADIUM, R.string.stadium);
            TYPE_NAME_MAP.put(VENUE_TYPE.TEMPLE, R.string.temple);
            TYPE_NAME_MAP.put(VENUE_TYPE.UNIVERSITY, R.string.university);
        }
    }

    /**
     * Values run from 1 to 17; only the ten listed in MenuVenueTypes have an icon in
     * VenueResourceIDs and a name in VENUE_TYPE_NAME.TYPE_NAME_MAP.
     */
    public class VENUE_TYPE {
        public static final int MALL = 1;
        public static final int AIRPORT = 2;
        public static final int CONVENTION = 3;
        public static final int STATION = 4;
        public static final int HOTEL = 5;
        public static final int CHURCH = 6;
        public static final int MUSEUM = 7;
        public static final int PARK = 8;
        public static final int STADIUM = 9;
        public static final int TEMPLE = 10;
        public static final int UNIVERSITY = 11;
        public static final int SCHOOL = 12;
        public static final int HOSPITAL = 12;
        public static final int CONCERT = 13;
        public static final int FESTIVAL = 14;
        public static final int MARKET = 15;
        public static final int TOURIST = 16;
        public static final int TRADE_SHOW = 17;
    }

    /*
     *  This class to store list string id for TYPE of POI
     */
    public static class POI_TYPE_NAME {
        /**
         * Keyed by the same POI type strings as the icon map, but not identical to it:
         * "poi-coffee" and POI_SHOP_TYPE have names here and no icon there. The three handicap
         * keys also split differently: "poi-handicap" and "poi-handicap-wc" give
         * R.string.handicap_wc, while "poi-handicap-parking" gives R.string.poi_handicap.
         */
        public static final Map<String, Integer> TYPE_NAME_MAP = new HashMap<>();

        static {
            TYPE_NAME_MAP.put("poi-wc", R.string.poi_wc);
            TYPE_NAME_MAP.put("poi-staircase", R.string.poi_stair);
            TYPE_NAME_MAP.put("poi-atm", R.string.poi_atm);
            TYPE_NAME_MAP.put("poi-elevator", R.string.poi_elevator);
            TYPE_NAME_MAP.put("poi-escalator", R.string.poi_escalator);
            TYPE_NAME_MAP.put("poi-handicap-parking", R.string.poi_handicap);
            TYPE_NAME_MAP.put("poi-handicap", R.string.handicap_wc);
            TYPE_NAME_MAP.put("poi-theater", R.string.poi_theather);
            TYPE_NAME_MAP.put("poi-kid", R.string.poi_kidsplay);
            TYPE_NAME_MAP.put("poi-medical", R.string.poi_medical);
            TYPE_NAME_MAP.put("poi-info", R.string.poi_info);
            TYPE_NAME_MAP.put("poi-police", R.string.poi_police);
            TYPE_NAME_MAP.put("poi-valet-parking", R.string.poi_valet);
            TYPE_NAME_MAP.put("poi-entrance-exit", R.string.poi_exit);
            TYPE_NAME_MAP.put("poi-coffee", R.string.poi_drink);
            TYPE_NAME_MAP.put("poi-taxi", R.string.taxi);
            TYPE_NAME_MAP.put("poi-ticket", R.string.ticket);
            TYPE_NAME_MAP.put("poi-counter", R.string.counter);
            TYPE_NAME_MAP.put("poi-conference", R.string.conference);
            TYPE_NAME_MAP.put("poi-smoking", R.string.smoking);
            TYPE_NAME_MAP.put("poi-pokeStop", R.string.pokestops);
            TYPE_NAME_MAP.put("poi-game-card", R.string.poi_game_card);
            TYPE_NAME_MAP.put("poi-game-slot", R.string.poi_game_slots);

            // Added through the constant rather than a literal, so this entry follows any change
            // to POI_SHOP_TYPE.
            TYPE_NAME_MAP.put(POI_SHOP_TYPE, R.string.poi_store);

            TYPE_NAME_MAP.put("poi-baby-care", R.string.poi_babycare);
            TYPE_NAME_MAP.put("poi-baggage-check", R.string.poi_baggage_check);
            TYPE_NAME_MAP.put("poi-baggage-claim", R.string.poi_baggage_claim);

            TYPE_NAME_MAP.put("poi-baggage-storage", R.string.poi_baggage_storage);
            TYPE_NAME_MAP.put("poi-bus", R.string.poi_bus);
            TYPE_NAME_MAP.put("poi-carousel", R.string.poi_carousel);
            TYPE_NAME_MAP.put("poi-checkin-counter", R.string.poi_checkin_counter);

            TYPE_NAME_MAP.put("poi-currency-exchange", R.string.poi_currency_exchange);
            TYPE_NAME_MAP.put("poi-duty-free", R.string.poi_duty_free);
            TYPE_NAME_MAP.put("poi-flight-info", R.string.poi_flight_information);
            TYPE_NAME_MAP.put("poi-lost-found", R.string.poi_lost_found);

            TYPE_NAME_MAP.put("poi-lounge", R.string.poi_lounge);
            TYPE_NAME_MAP.put("poi-metro", R.string.poi_metro);
            TYPE_NAME_MAP.put("poi-passport-control", R.string.poi_passport_control);
            TYPE_NAME_MAP.put("poi-sleep-room", R.string.poi_sleep_room);

            TYPE_NAME_MAP.put("poi-stroller", R.string.poi_stroller);
            TYPE_NAME_MAP.put("poi-prayer-room", R.string.poi_prayer_room);
            TYPE_NAME_MAP.put("poi-transfer", R.string.poi_transfer);
            TYPE_NAME_MAP.put("poi-villa", R.string.poi_villa);

            TYPE_NAME_MAP.put("poi-fire-exits", R.string.fire_exit);
            TYPE_NAME_MAP.put("poi-public-chair", R.string.public_chair);
            TYPE_NAME_MAP.put("poi-drinking", R.string.drinking);
            TYPE_NAME_MAP.put("poi-charging", R.string.charging);

            TYPE_NAME_MAP.put("poi-car-parking", R.string.car_parking);
            TYPE_NAME_MAP.put("poi-motor-parking", R.string.motor_parking);
            TYPE_NAME_MAP.put("poi-pickup-point", R.string.pickup_point);
            TYPE_NAME_MAP.put("poi-wc-baby", R.string.wc_baby);
            TYPE_NAME_MAP.put("poi-ostomate-toilet", R.string.poi_ostomate_toilet); // OSTOMATE TOILETS
            TYPE_NAME_MAP.put("poi-vehicle-charging-station", R.string.poi_vehicle_charging_station); // VEHICLE CHARGING STATIONS

            TYPE_NAME_MAP.put("poi-e-locker", R.string.e_locker);
            TYPE_NAME_MAP.put("poi-handicap-wc", R.string.handicap_wc);
            TYPE_NAME_MAP.put("poi-makeup", R.string.make_up_room);
        }
    }

    /*
     *  This class to store list string id for Admin's Category of POI
     */
    public static class POI_CATEGORY_NAME {
        /**
         * Keys are category display strings with spaces, commas, ampersands and apostrophes,
         * matched exactly and case-sensitively; "vna" is the one lower-case key. Some keys share a
         * resource: "Foods" and "Food" give R.string.poi_food, "Entrance" and "Exit" both give
         * R.string.entrance, and "Drinks" reuses R.string.drinking from POI_TYPE_NAME.
         */
        public static final Map<String, Integer> CATEGORY_POI_NAME = new HashMap<>();

        static {
            CATEGORY_POI_NAME.put("Accessories", R.string.poi_accessories);
            CATEGORY_POI_NAME.put("Auto", R.string.poi_auto);
            CATEGORY_POI_NAME.put("Cards, Books, Gifts & Stationery", R.string.poi_card_books);
            CATEGORY_POI_NAME.put("Children's & Infant Fashions", R.string.poi_children_fashions);
            CATEGORY_POI_NAME.put("Department Stores", R.string.poi_department);
            CATEGORY_POI_NAME.put("Electronics", R.string.poi_electronics);
            CATEGORY_POI_NAME.put("Entertainment", R.string.poi_entertainment);
            CATEGORY_POI_NAME.put("Foods", R.string.poi_food);
            CATEGORY_POI_NAME.put("Food", R.string.poi_food);
            CATEGORY_POI_NAME.put("Fashions", R.string.poi_fashions);
            CATEGORY_POI_NAME.put("Health, Bath & Beauty", R.string.poi_beauty);
            CATEGORY_POI_NAME.put("Home Furnishings", R.string.poi_furnishings);
            CATEGORY_POI_NAME.put("Jewelry & Watches", R.string.poi_jewelry);
            CATEGORY_POI_NAME.put("Luggage", R.string.poi_luggage);
            CATEGORY_POI_NAME.put("Men's Fashions", R.string.poi_men_fashions);
            CATEGORY_POI_NAME.put("Women's Fashions", R.string.poi_women_fashions);
            CATEGORY_POI_NAME.put("Music & Movies", R.string.poi_music);
            CATEGORY_POI_NAME.put("Photography & Printing", R.string.poi_photography);
            CATEGORY_POI_NAME.put("Restaurants", R.string.poi_restaurants);
            CATEGORY_POI_NAME.put("Seasonal & Holiday Items", R.string.poi_seasonal);
            CATEGORY_POI_NAME.put("Services", R.string.poi_services);
            CATEGORY_POI_NAME.put("Shoes & Footwear", R.string.poi_shoes);
            CATEGORY_POI_NAME.put("Specialty", R.string.poi_specialty);
            CATEGORY_POI_NAME.put("Sporting Goods", R.string.poi_sporting);
            CATEGORY_POI_NAME.put("Sunglasses and Eyewear", R.string.poi_sunglasses);
            CATEGORY_POI_NAME.put("Teen's Fashions", R.string.poi_teen_fashions);
            CATEGORY_POI_NAME.put("Toys & Games", R.string.poi_toys_games);
            CATEGORY_POI_NAME.put("vna", R.string.vna);
            CATEGORY_POI_NAME.put("Entrance", R.string.entrance);
            CATEGORY_POI_NAME.put("Exit", R.string.entrance);

            CATEGORY_POI_NAME.put("Shoes & Bags", R.string.shoes_bags);
            CATEGORY_POI_NAME.put("Games", R.string.games);
            CATEGORY_POI_NAME.put("Gifts & Stationery", R.string.gifts_stationery);
            CATEGORY_POI_NAME.put("Drinks", R.string.drinking);
        }
    }

    /*
     *  This class to store list drawable id for Admin's Category of POI
     */
    public static class POI_CATEGORY_ICON {
        /**
         * Covers 15 of the categories named in POI_CATEGORY_NAME, so a category such as "Auto" or
         * "Luggage" has a name but get returns null for its icon. All fashion categories share
         * R.drawable.poi_fashions, and "Restaurants", "Foods" and "Food" share
         * R.drawable.poi_food_new.
         */
        public static final Map<String, Integer> TYPE_ICON_MAP = new HashMap<>();

        static {
            TYPE_ICON_MAP.put("Accessories", R.drawable.poi_accessories);
            TYPE_ICON_MAP.put("Children's & Infant Fashions", R.drawable.poi_fashions);
            TYPE_ICON_MAP.put("Electronics", R.drawable.poi_electrics);
            TYPE_ICON_MAP.put("Foods", R.drawable.poi_food_new);
            TYPE_ICON_MAP.put("Food", R.drawable.poi_food_new);
            TYPE_ICON_MAP.put("Fashions", R.drawable.poi_fashions);
            TYPE_ICON_MAP.put("Health, Bath & Beauty", R.drawable.poi_beauty);
            TYPE_ICON_MAP.put("Home Furnishings", R.drawable.poi_furnishings);
            TYPE_ICON_MAP.put("Jewelry & Watches", R.drawable.poi_jewelry);
            TYPE_ICON_MAP.put("Men's Fashions", R.drawable.poi_fashions);
            TYPE_ICON_MAP.put("Women's Fashions", R.drawable.poi_fashions);
            TYPE_ICON_MAP.put("Restaurants", R.drawable.poi_food_new);
            TYPE_ICON_MAP.put("Shoes & Footwear", R.drawable.poi_shoes);
            TYPE_ICON_MAP.put("Sporting Goods", R.drawable.poi_sporting);
            TYPE_ICON_MAP.put("Teen's Fashions", R.drawable.poi_fashions);
        }
    }

    /**
     * Four kinds as ints from 1 to 4; no other value is named here.
     */
    public class DEAL_EVENT_TYPE {
        public static final int DEAL = 1;
        public static final int EVENT = 2;
        public static final int DEAL_VENUE = 3;
        public static final int EVENT_VENUE = 4;
    }

    /*
     *  This class store some constant for routing, drawing line
     */
    public class Route {
        /**
         * Plain double and float values with no unit fixed here; OUTDOOR_NODE_RADIUS and
         * MIN_DISTANCE_BETWEEN_NODE are separate constants that both hold 5, so changing one
         * leaves the other unchanged.
         */
        public static final double OUTDOOR_NODE_RADIUS = 5;
        public static final double DISTANCE_BETWEEN_OUTDOOR_NODE = 50;
        public static final double MIN_DISTANCE_BETWEEN_NODE = 5;
        public static final float CIRCLE_RADIUS = 1.6f;
    }

    /*
     *  This class to store enum support for Type of Stair
     */
    public enum StairType {
        /**
         * Has only two constants, while the stair icon maps below also accept "Staircase";
         * StairType.fromString("Staircase") therefore throws IllegalArgumentException even though
         * an icon exists for that name.
         */
        Elevator,
        Escalator;

        public static StairType fromString(String value) {
            return StairType.valueOf(value);
        }
    }

    /*
     *  This class to store the mapping for parse response
     */
    public static class STAIR_TYPE_ICON {
        /**
         * Each stair kind is reachable by two spellings, a display name such as "Elevator" or a
         * POI type key such as "poi-elevator", both leading to the same drawable; any other
         * spelling returns null.
         */
        public static final Map<String, Integer> STAIR_TYPE_ICON_MAP = new HashMap<>();

        static {
            STAIR_TYPE_ICON_MAP.put("Elevator", R.drawable.ic_move_elevator);
            STAIR_TYPE_ICON_MAP.put("Escalator", R.drawable.ic_move_escalator);
            STAIR_TYPE_ICON_MAP.put("Staircase", R.drawable.ic_move_stair);
            STAIR_TYPE_ICON_MAP.put("poi-staircase", R.drawable.ic_move_stair);
            STAIR_TYPE_ICON_MAP.put("poi-elevator", R.drawable.ic_move_elevator);
            STAIR_TYPE_ICON_MAP.put("poi-escalator", R.drawable.ic_move_escalator);
        }
    }

    /*
     *  This class to store the mapping for parse response
     */
    public static class STAIR_TYPE {
        /**
         * Keys are strings, so a numeric id must be converted to a String before lookup; get with
         * an Integer 9 returns null, because an Integer never equals a String. Worked path: "17"
         * gives "poi-staircase", which gives R.drawable.ic_move_stair in STAIR_TYPE_ICON and
         * R.drawable.ic_move_stair_active here below.
         */
        public static final Map<String, String> STAIR_TYPE_MAP = new HashMap<>();

        static {
            STAIR_TYPE_MAP.put("9", "poi-elevator");
            STAIR_TYPE_MAP.put("11", "poi-escalator");
            STAIR_TYPE_MAP.put("17", "poi-staircase");
        }
    }

    /*
     *  This class to store the mapping for parse response
     */
    public static class STAIR_TYPE_ICON_ACTIVE {
        /**
         * Same six keys as STAIR_TYPE_ICON.STAIR_TYPE_ICON_MAP with the active drawables; when a
         * stair kind is added, add it to both maps so normal and active lookups stay in step.
         */
        public static final Map<String, Integer> STAIR_TYPE_ICON_MAP = new HashMap<>();

        static {
            STAIR_TYPE_ICON_MAP.put("Elevator", R.drawable.ic_move_elevator_active);
            STAIR_TYPE_ICON_MAP.put("Escalator", R.drawable.ic_move_escalator_active);
            STAIR_TYPE_ICON_MAP.put("Staircase", R.drawable.ic_move_stair_active);
            STAIR_TYPE_ICON_MAP.put("poi-staircase", R.drawable.ic_move_stair_active);
            STAIR_TYPE_ICON_MAP.put("poi-elevator", R.drawable.ic_move_elevator_active);
            STAIR_TYPE_ICON_MAP.put("poi-escalator", R.drawable.ic_move_escalator_active);
        }
    }

    /*
     *  This class to store the mapping for parse response
     */
    public static class FLOOR_NAME_AEON {
        /**
         * Keys are the exact floor labels "GF", "1F" to "6F", "RF" and "Basement"; any other
         * label, such as "7F" or "B1", returns null, so callers need a fallback before using the
         * result as a string resource id.
         */
        public static final Map<String, Integer> FLOOR_NAME_AEON_MAP = new HashMap<>();

        static {
            FLOOR_NAME_AEON_MAP.put("GF", R.string.fg);
            FLOOR_NAME_AEON_MAP.put("1F", R.string.f1);
            FLOOR_NAME_AEON_MAP.put("2F", R.string.f2);
            FLOOR_NAME_AEON_MAP.put("3F", R.string.f3);
            FLOOR_NAME_AEON_MAP.put("4F", R.string.f4);
            FLOOR_NAME_AEON_MAP.put("5F", R.string.f5);
            FLOOR_NAME_AEON_MAP.put("6F", R.string.f6);
            FLOOR_NAME_AEON_MAP.put("RF", R.string.fr);
            FLOOR_NAME_AEON_MAP.put("Basement", R.string.b1);
        }
    }

    /*
     *  This class to store the mapping for parse response
     */
    public static class AIRPORT_CODE_LIST {
        /**
         * Keys are upper-case three-letter codes, so get("sha") returns null while get("SHA")
         * returns the Long. The holder class and its map share one name, so the map is read as
         * AIRPORT_CODE_LIST.AIRPORT_CODE_LIST, and unboxing a missing code's null into a long
         * throws NullPointerException.
         */
        public static final Map<String, Long> AIRPORT_CODE_LIST = new HashMap<>();

        static {
            AIRPORT_CODE_LIST.put("SHA", 1641L); // SHANGHAI-HONGQIAO INTL
            AIRPORT_CODE_LIST.put("PEK", 712L); // BEIJING CAPITAL INTL
            AIRPORT_CODE_LIST.put("BEY", 1668L); // BEIRUT-RAFIC HARIRI INTL
            AIRPORT_CODE_LIST.put("IST", 1163L); // ISTANBUL-ATATURK INTL
            AIRPORT_CODE_LIST.put("JED", 1666L); // JEDDAH-ABDULAZIZ INTL
            AIRPORT_CODE_LIST.put("MSP", 1074L); // MINNEAPOLIS/ST. PAUL INTL
            AIRPORT_CODE_LIST.put("IAD", 1107L); // WASHINGTON-DULLES INTL
            AIRPORT_CODE_LIST.put("HKG", 705L); // HONG KONG INTL
            AIRPORT_CODE_LIST.put("SIN", 704L); // SINGAPORE INTL
            AIRPORT_CODE_LIST.put("SVO", 1003L); // MOSCOW-SHEREMETYEVO INTL
            AIRPORT_CODE_LIST.put("LAX", 1027L); // LOS ANGELES INTL
            AIRPORT_CODE_LIST.put("HAN", 685L); // HANOI NOI BAI INTL
            AIRPORT_CODE_LIST.put("FCO", 1228L); // ROME-FIUMICINO
            AIRPORT_CODE_LIST.put("JFK", 1036L); // NEW YORK-JFK
            AIRPORT_CODE_LIST.put("AMS", 1164L); // AMSTERDAM-SCHIPHOL
            AIRPORT_CODE_LIST.put("EZE", 1332L); // BUENOS AIRES-EZEIZA
            AIRPORT_CODE_LIST.put("YVR", 1294L); // VANCOUVER
            AIRPORT_CODE_LIST.put("MEX", 1293L); // MEXICO CITY
            AIRPORT_CODE_LIST.put("FRA", 1165L); // FRANKFURT-MAIN
            AIRPORT_CODE_LIST.put("DXB", 707L); // DUBAI INTL, UNITED ARAB EMIRATES
            AIRPORT_CODE_LIST.put("DTW", 1121L); // DETROIT METRO
            AIRPORT_CODE_LIST.put("LHR", 1161L); // LONDON-HEATHROW
            AIRPORT_CODE_LIST.put("RUH", 1002L); // RIYADH
            AIRPORT_CODE_LIST.put("PRG", 1549L); // PRAHA - RUZYNE INTL
            AIRPORT_CODE_LIST.put("SYD", 991L); // SYDNEY
            AIRPORT_CODE_LIST.put("NRT", 711L); // TOKYO NARITA INTL
            AIRPORT_CODE_LIST.put("CGK", 709L); // JAKARTA SOEKARNO-HATTA INTL
            AIRPORT_CODE_LIST.put("ICN", 710L); // SEOUL INCHEON
            AIRPORT_CODE_LIST.put("MAD", 1226L); // MADRID-BARAJAS
            AIRPORT_CODE_LIST.put("PVG", 1117L); // SHANGHAI-PUDONG INTL
            AIRPORT_CODE_LIST.put("XMN", 1634L); // XIAMEN
            AIRPORT_CODE_LIST.put("GRU", 1330L); // SAO PAULO
            AIRPORT_CODE_LIST.put("CDG", 1162L); // PARIS-CHARLES DE GAULLE
            AIRPORT_CODE_LIST.put("ATL", 1034L); // ATLANTA INTL
            AIRPORT_CODE_LIST.put("SCL", 1626L); // SANTIAGO
            AIRPORT_CODE_LIST.put("SGN", 1351L); // HO CHI MINH CITY-TAN SON NHAT
            AIRPORT_CODE_LIST.put("OTP", 1637L); // BUCURESTI-HENRI COANDA INTL
            AIRPORT_CODE_LIST.put("NBO", 1664L); // NAIROBI JOMO KENYATTA INTL
            AIRPORT_CODE_LIST.put("TPE", 708L); // TAIWAN TAOYUAN INTL
        }
    }

    /*
     *  This class to store the object types of app links
     */
    public class APP_LINK_OBJECT_PARAMS {
        /**
         * Object type strings compared case-sensitively, so "poiOnSubVenue" and "subVenue" must be
         * matched exactly; a type string not listed here has no constant in this holder.
         */
        public static final String TYPE_FIND_ROUTER = "findRouter";
        public static final String TYPE_POI = "poi";
        public static final String TYPE_POI_ON_SUB_VENUE = "poiOnSubVenue";
        public static final String TYPE_SUB_VENUE = "subVenue";
        public static final String TYPE_VENUE = "venue";
    }

}
