package place.where.common.actions;

/**
 * Data keys of the map's camera events.
 */
public interface EventActionKeys {
    String KEY_CAMERA_CHANGE = "KEY_CAMERA_CHANGE";
    String KEY_LAT_LNG_BOUND = "KEY_LAT_LNG_BOUND";
}
