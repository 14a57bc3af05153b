/*
 * Constants for venues: keys typed Object or String, then String action names, several of which
 * come in outcome pairs such as SUCCEED and FAILED or SUCCESS and FAIL. Every member is static, so
 * the empty public constructor yields an instance with no state. Within this class each value is
 * distinct, and all but one equal their own field name.
 */
package place.where.common.actions;

public class VenueActionKeys {
    /**
     * Keys from here to KEY_WALL_ID are typed Object, except KEY_VENUE_TYPE and KEY_PARKING. The
     * values are still Strings, so code needing a String must cast, while equals against matching
     * text still succeeds.
     */
    public static final Object KEY_VENUE_LIST = "KEY_VENUE_LIST";
    public static final Object KEY_VENUE_NAME = "KEY_VENUE_NAME";
    public static final Object KEY_VENUE = "KEY_VENUE";
    public static final Object KEY_SUB_VENUE = "KEY_SUB_VENUE";
    public static final Object KEY_FLOOR = "KEY_FLOOR";
    public static final String KEY_VENUE_TYPE = "KEY_VENUE_TYPE";
    /**
     * Unlike every other constant here, the text differs from the field name: it is
     * "LAST_VENUE_ID", so a lookup by the literal "VENUE_ID" would not match.
     */
    public static final Object VENUE_ID = "LAST_VENUE_ID";
    public static final Object KEY_MAP_LOCATION = "KEY_MAP_LOCATION";
    public static final Object KEY_SHOULD_SHOW_POI = "KEY_SHOULD_SHOW_POI";
    public static final Object KEY_TMP_VENUE = "KEY_TMP_VENUE";
    public static final Object KEY_SPEAKER_LIST = "KEY_SPEAKER_LIST";
    /**
     * One of the two String-typed keys, usable where a String parameter is required without a
     * cast.
     */
    public static final String KEY_PARKING = "KEY_PARKING";
    public static final Object KEY_SUB_VENUE_ID = "KEY_SUB_VENUE_ID";
    public static final Object WALL_POST_MODEL = "WALL_POST_MODEL";
    public static final Object KEY_WALL_MODEL_LIST = "KEY_WALL_MODEL_LIST";
    public static final Object KEY_WALL_ID = "KEY_WALL_ID";

    /**
     * Action names run from here to ACTION_CLEAR_DEST_VENUE. Several carry a source such as
     * FROM_DB or FROM_MEM in the name and have a matching _SUCCEED name alongside, and the text of
     * each equals its field name.
     */
    public static final String ACTION_GET_NEARBY_VENUES_FROM_DB = "ACTION_GET_NEARBY_VENUES_FROM_DB";
    public static final String ACTION_GET_NEARBY_VENUES_SUCCEED = "ACTION_GET_NEARBY_VENUES_SUCCEED";
    public static final String ACTION_GET_VENUE_INFO_FROM_DB = "ACTION_GET_VENUE_INFO_FROM_DB";
    public static final String ACTION_GET_VENUE_INFO_FROM_MEM = "ACTION_GET_VENUE_INFO_FROM_MEM";
    public static final String ACTION_GET_VENUE_INFO_FROM_MEM_BY_ID = "ACTION_GET_VENUE_INFO_FROM_MEM_BY_ID";
    public static final String ACTION_GET_VENUE_INFO_SUCCEED = "ACTION_GET_VENUE_INFO_SUCCEED";
    public static final String ACTION_GET_VENUE_INFO_SUCCEED_LOAD_PATH = "ACTION_GET_VENUE_INFO_SUCCEED_LOAD_PATH";
    public static final String ACTION_GET_VENUE_BY_ID = "ACTION_GET_VENUE_BY_ID";
    public static final String ACTION_GET_EXHIBITORS_FROM_MEM = "ACTION_GET_EXHIBITORS_FROM_MEM";
    public static final String ACTION_VIEW_FLOOR_SUB_VENUE = "ACTION_VIEW_FLOOR_SUB_VENUE";
    public static final String ACTION_VIEW_INDOOR_SUB_VENUE = "ACTION_VIEW_INDOOR_SUB_VENUE";
    public static final String ACTION_VIEW_INDOOR_SUB_VENUE_SELECTED = "ACTION_VIEW_INDOOR_SUB_VENUE_SELECTED";
    public static final String ACTION_MANUAL_SELECT_VENUE = "ACTION_MANUAL_SELECT_VENUE";
    public static final String ACTION_MANUAL_SELECT_VENUE_PARENT = "ACTION_MANUAL_SELECT_VENUE_PARENT";
    public static final String ACTION_GET_COMPLEX_VENUE_LIST = "ACTION_GET_COMPLEX_VENUE_LIST";
    public static final String ACTION_GET_CURRENT_VENUE = "ACTION_GET_CURRENT_VENUE";
    public static final String ACTION_GET_NEW_WALL_POST_SUCCEED = "ACTION_GET_NEW_WALL_POST_SUCCEED";
    public static final String ACTION_GET_LOAD_MORE_WALL_POST_SUCCEED = "ACTION_GET_LOAD_MORE_WALL_POST_SUCCEED";
    public static final String ACTION_GET_COMMENT_OF_POST_SUCCEED = "ACTION_GET_COMMENT_OF_POST_SUCCEED";
    /**
     * The error names for comments and likes are separate Strings from the general
     * ACTION_API_ERROR and ACTION_API_TIMEOUT_ERROR below, so a check against one does not match
     * the others.
     */
    public static final String ACTION_COMMENT_ON_POST_ERROR = "ACTION_COMMENT_ON_POST_ERROR";
    public static final String ACTION_LIKE_POST_ERROR = "ACTION_LIKE_POST_ERROR";
    public static final String ACTION_CREATE_COMMENT_SUCCEED = "ACTION_CREATE_COMMENT_SUCCEED";
    public static final String ACTION_CREATE_POST_SUCCEED = "ACTION_CREATE_POST_SUCCEED";
    public static final String ACTION_API_ERROR = "ACTION_API_ERROR";
    public static final String ACTION_API_TIMEOUT_ERROR = "ACTION_API_TIMEOUT_ERROR";
    public static final String ACTION_SELECT_AND_GO_INTO_VENUE = "ACTION_SELECT_AND_GO_INTO_VENUE";
    public static final String ACTION_SEARCH_FILTERED_VENUE_BY_NAME = "ACTION_SEARCH_FILTERED_VENUE_BY_NAME";
    public static final String ACTION_SEARCH_ALL_VENUE_BY_NAME = "ACTION_SEARCH_ALL_VENUE_BY_NAME";
    public static final String ACTION_GET_POI_INFO_SUCCEED = "ACTION_GET_POI_INFO_SUCCEED";
    public static final String ACTION_FILTER_INDOOR_VENUE_BY_TYPE = "ACTION_FILTER_INDOOR_VENUE_BY_TYPE";
    public static final String ACTION_SWAP_VENUE = "ACTION_SWAP_VENUE";
    public static final String ACTION_GET_SPEAKERS_SUCCEED = "ACTION_GET_SPEAKERS_SUCCEED";
    public static final String ACTION_CLEAR_FROM_VENUE = "ACTION_CLEAR_FROM_VENUE";
    public static final String ACTION_CLEAR_DEST_VENUE = "ACTION_CLEAR_DEST_VENUE";

    /**
     * A second group of action names, for choosing, clearing and listing venues and their points
     * of interest.
     */
    public static final String ACTION_FIND_AVAILABLE_VENUE = "ACTION_FIND_AVAILABLE_VENUE";
    public static final String ACTION_CHOOSE_VENUE_FROM = "ACTION_CHOOSE_VENUE_FROM";
    public static final String ACTION_CHOOSE_VENUE_TO = "ACTION_CHOOSE_VENUE_TO";
    public static final String ACTION_CLEAR_CURRENT_VENUE = "ACTION_CLEAR_CURRENT_VENUE";
    public static final String ACTION_EXIT_SUB_VENUE = "ACTION_EXIT_SUB_VENUE";
    public static final String ACTION_GET_RECENT_VENUES = "ACTION_GET_RECENT_VENUES";
    public static final String ACTION_GET_ALL_POIS_OF_VENUE = "ACTION_GET_ALL_POIS_OF_VENUE";
    public static final String ACTION_GET_ALL_POIS_EXCEPT_LANDMARK = "ACTION_GET_ALL_POIS_EXCEPT_LANDMARK";
    public static final String ACTION_READ_VENUE_FROM_ASSEST_COMPLETE = "ACTION_READ_VENUE_FROM_ASSEST_COMPLETE";
    /**
     * Lacks the ACTION_ prefix the names around it use, but is a String action name of the same
     * form, so search by its full text when tracing its use.
     */
    public static final String GET_PARKING_DATA = "GET_PARKING_DATA";
    public static final String ACTION_GET_WALL_BY_ID = "ACTION_GET_WALL_BY_ID";
    public static final String ACTION_DOWNLOAD_DATA_COMPLETE = "ACTION_DOWNLOAD_DATA_COMPLETE";
    public static final String ACTION_DOWNLOAD_DATA_ERROR = "ACTION_DOWNLOAD_DATA_ERROR";
    public static final String ACTION_UPDATE_DOWNLOAD_STATUS = "ACTION_UPDATE_DOWNLOAD_STATUS";
    /**
     * Download outcomes come as _SUCCEED and _FAILED pairs for walking paths and backgrounds, but
     * the logo download has only a _SUCCEED name, so there is no separate failure name to check
     * for it.
     */
    public static final String ACTION_DOWNLOAD_WALKING_PATH_OF_CURRENT_VENUE_SUCCEED = "ACTION_DOWNLOAD_WALKING_PATH_OF_CURRENT_VENUE_SUCCEED";
    public static final String ACTION_DOWNLOAD_WALKING_PATH_OF_CURRENT_VENUE_FAILED = "ACTION_DOWNLOAD_WALKING_PATH_OF_CURRENT_VENUE_FAILED";
    public static final String ACTION_DOWNLOAD_BACKGROUND_OF_CURRENT_VENUE_SUCCEED = "ACTION_DOWNLOAD_BACKGROUND_OF_CURRENT_VENUE_SUCCEED";
    public static final String ACTION_DOWNLOAD_BACKGROUND_OF_CURRENT_VENUE_FAILED = "ACTION_DOWNLOAD_BACKGROUND_OF_CURRENT_VENUE_FAILED";
    public static final String ACTION_DOWNLOAD_WALKING_PATH_OF_OUTDOOR_VENUE_SUCCEED = "ACTION_DOWNLOAD_WALKING_PATH_OF_OUTDOOR_VENUE_SUCCEED";
    public static final String ACTION_DOWNLOAD_WALKING_PATH_OF_OUTDOOR_VENUE_FAILED = "ACTION_DOWNLOAD_WALKING_PATH_OF_OUTDOOR_VENUE_FAILED";
    public static final String ACTION_DOWNLOAD_POI_LOGOS_OF_FLOOR_SUCCEED = "ACTION_DOWNLOAD_POI_LOGOS_OF_FLOOR_SUCCEED";

    /**
     * The two outcomes of a key check, spelled SUCCESS and FAIL rather than the SUCCEED and FAILED
     * used above, so matching must use these exact constants.
     */
    public static final String ACTION_VERIFY_PRIVATE_KEY_SUCCESS = "ACTION_VERIFY_PRIVATE_KEY_SUCCESS";
    public static final String ACTION_VERIFY_PRIVATE_KEY_FAIL = "ACTION_VERIFY_PRIVATE_KEY_FAIL";

    /**
     * Does nothing and sets no field; every member is static, so the constants can be read through
     * the class name without creating an instance.
     */
    public VenueActionKeys(){

    }
}
