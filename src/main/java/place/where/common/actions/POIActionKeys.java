/*
 * Shared String constants for points of interest: keys typed as String or Object, and action names
 * typed String. Fields of an interface are implicitly public, static and final, so callers read
 * them by name without an instance.
 */
package place.where.common.actions;

public interface POIActionKeys {

    /**
     * Its text is "key-name" rather than the constant's own name, so code matching the literal
     * "KEY_POI_NAME" would miss it.
     */
    String KEY_POI_NAME = "key-name";
    /**
     * Declared as Object though the value is a String, so a caller needing String methods must
     * cast, while equals still matches the same text.
     */
    Object KEY_POI_POSITION = "key_position";
    Object KEY_POI_LIST = "KEY_POI_LIST";
    Object KEY_POI_PARENT = "KEY_POI_PARENT";
    Object KEY_POI = "KEY_POI";
    Object KEY_POI_TYPE = "KEY_POI_TYPE";
    Object KEY_POI_ID = "KEY_POI_ID";
    Object KEY_POI_CATEGORY = "KEY_POI_CATEGORY";
    Object KEY_DROP_PIN = "KEY_DROP_PIN";
    Object KEY_IS_LONG_CLICK = "KEY_IS_LONG_CLICK";
    String ACTION_FILTER_POI_BY_CATEGORY = "ACTION_FILTER_POI_BY_CATEGORY";
    String ACTION_FILTER_POI_BY_TYPE = "ACTION_FILTER_POI_BY_TYPE";
    String ACTION_FILTER_POI_BY_NAME = "ACTION_FILTER_POI_BY_NAME";
    String ACTION_FILTER_CATEGORIED_POI_BY_NAME = "ACTION_FILTER_CATEGORIED_POI_BY_NAME";
    String ACTION_SEARCH_EXHIBITORS = "ACTION_SEARCH_EXHIBITORS";
    String ACTION_GET_POI_BY_ID = "ACTION_GET_POI_BY_ID";
    String ACTION_SWAP_POI = "ACTION_SWAP_POI";
    String ACTION_CHOOSE_POI_FROM = "ACTION_CHOOSE_POI_FROM";
    String ACTION_CHOOSE_POI_TO = "ACTION_CHOOSE_POI_TO";
    String ACTION_CHOOSE_POI_FROM_TO_COMPLETE = "ACTION_CHOOSE_POI_FROM_TO_COMPLETE";
    String ACTION_CLEAR_DEST_POI = "ACTION_CLEAR_DEST_POI";
    String ACTION_CLEAR_FROM_POI = "ACTION_CLEAR_FROM_POI";
    String ACTION_FIND_NEAREST_POI = "ACTION_FIND_NEAREST_POI";
    String ACTION_READ_POI_FROM_ASSEST_COMPLETE = "ACTION_READ_POI_FROM_ASSEST_COMPLETE";
    String KEY_POI_FROM = "KEY_POI_FROM";
    String KEY_POI_TO = "KEY_POI_TO";
    String ACTION_FIND_ROUTE = "ACTION_FIND_ROUTE";
}
