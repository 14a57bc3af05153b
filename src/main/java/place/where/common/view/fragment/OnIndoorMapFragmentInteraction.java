package place.where.common.view.fragment;

/**
 * Calls from IndoorMapFragment to the activity that hosts it.
 */
public interface OnIndoorMapFragmentInteraction {
    void onIndoorMapFragmentPaused();

    void onIndoorMapFragmentResumed();

    void onCloseRoutingClick();

    void gotoSelectVenueActivity();
}
