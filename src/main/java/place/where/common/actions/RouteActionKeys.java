/*
 * Constants for routes: Object-typed keys and String-typed result and action names, each equal to
 * its own field name. The class is instantiable through its implicit constructor, but every member
 * is static.
 */
package place.where.common.actions;

public class RouteActionKeys {
    /**
     * Typed Object, so reading it as a String needs a cast, though the value itself is a String.
     */
    public static final Object KEY_ROUTE_LIST = "KEY_ROUTE_LIST";

    public static final String ROUTE_FOUND = "ROUTE_FOUND";
    public static final String ROUTE_NOT_FOUND = "ROUTE_NOT_FOUND";
    public static final String OUTDOOR_ROUTE_FOUND = "OUTDOOR_ROUTE_FOUND";
    public static final String OUTDOOR_ROUTE_NOT_FOUND = "OUTDOOR_ROUTE_NOT_FOUND";
    public static final String ACTION_FIND_ROUTE_OFFLINE = "ACTION_FIND_ROUTE_OFFLINE";
    public static final Object KEY_OUTDOOR_ROUTE_LIST = "KEY_OUTDOOR_ROUTE_LIST";
    public static final Object KEY_OUTDOOR_NODE_LIST = "KEY_OUTDOOR_NODE_LIST";
    public static final String ACTION_CLEAR_ROUTE = "ACTION_CLEAR_ROUTE";
    public static final String ACTION_CHOOSE_FROM_POI_ON_MAP = "ACTION_CHOOSE_FROM_POI_ON_MAP";
    public static final String ACTION_CHOOSE_DEST_POI_ON_MAP = "ACTION_CHOOSE_DEST_POI_ON_MAP";
    public static final String ACTION_CLEAR_ROUTE_DATA = "ACTION_CLEAR_ROUTE_DATA";
    public static final String ACTION_CLEAR_DIRECTION_DATA = "ACTION_CLEAR_DIRECTION_DATA";
    public static final String ACTION_READ_ROUTE_FROM_ASSET_COMPLETE = "ACTION_READ_ROUTE_FROM_ASSET_COMPLETE";
}
