/*
 * Floor-plan path record that Gson fills from JSON: an id, level, venue name, corner coordinates
 * as strings, plan URL and map size. The fields have no accessors, so only reflection or
 * same-package code reads them.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PathModel {
    @SerializedName(value = "pathid")
    int id;

    @SerializedName(value = "pathlevel")
    int level;

    @SerializedName(value = "pathvenue")
    String venueName;

    @SerializedName(value = "pathtopleftlatlong")
    String topLeftLatLong;

    @SerializedName(value = "pathbottomrightlatlong")
    String bottomRightLatLong;

    @SerializedName(value = "pathmappdfurl")
    String floorPlanUrl;

    @SerializedName(value = "pathmapwidthmeter")
    float mapWidth;

    @SerializedName(value = "pathmapheightmeter")
    float mapHeight;
}
