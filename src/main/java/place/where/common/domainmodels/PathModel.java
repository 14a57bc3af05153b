package place.where.common.domainmodels;

import androidx.annotation.Keep;

import ef.c_2;

/**
 * Fields are package-private and have no accessors here, so only same-package code reads or writes
 * them.
 */
@Keep
public class PathModel {
    @c_2(value = "pathid")
    int id;

    @c_2(value = "pathlevel")
    int level;

    @c_2(value = "pathvenue")
    String venueName;

    /**
     * The corner coordinates are single strings and are not parsed in this class.
     */
    @c_2(value = "pathtopleftlatlong")
    String topLeftLatLong;

    @c_2(value = "pathbottomrightlatlong")
    String bottomRightLatLong;

    @c_2(value = "pathmappdfurl")
    String floorPlanUrl;

    @c_2(value = "pathmapwidthmeter")
    float mapWidth;

    @c_2(value = "pathmapheightmeter")
    float mapHeight;
}
